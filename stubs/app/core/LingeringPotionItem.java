// Stand-in for the game's lingering potion: thrown, not drunk.
package app.core;

import net.minecraft.world.World;

public class LingeringPotionItem extends PotionItem {
   public LingeringPotionItem() {
   }

   @Override
   public ActionResult<ItemStack> onItemRightClick(World world, AbstractPlayer player, Hand hand) {
      return new ActionResult<>(ActionResultType.PASS, player.getHeldItemFromHand(hand));
   }
}
