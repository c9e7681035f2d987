// Stand-in for the game's splash potion: thrown, not drunk.
package app.core;

import net.minecraft.world.World;

public class SplashPotionItem extends PotionItem {
   public SplashPotionItem() {
   }

   @Override
   public ActionResult<ItemStack> onItemRightClick(World world, AbstractPlayer player, Hand hand) {
      return new ActionResult<>(ActionResultType.PASS, player.getHeldItemFromHand(hand));
   }
}
