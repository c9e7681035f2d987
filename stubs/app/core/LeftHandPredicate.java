// Stand-in for the game's "lefthanded" item property: 1 when the holder's main hand is the left.
package app.core;

import net.minecraft.world.World;

public class LeftHandPredicate implements WorldCostRule {
   @Override
   public float getCost(ItemStack stack, World world, LivingEntity entity) {
      return entity != null && entity.getPrimaryHand() != MainHand.RIGHT ? 1.0F : 0.0F;
   }
}
