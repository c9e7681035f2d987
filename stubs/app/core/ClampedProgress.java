// Stand-in for the game's "damage" item property: the share of durability used, from 0 to 1.
package app.core;

import net.minecraft.world.World;

public class ClampedProgress implements WorldCostRule {
   @Override
   public float getCost(ItemStack stack, World world, LivingEntity entity) {
      return MathHelper.clamp((float)stack.getDamageValue() / (float)stack.getMaxDamage(), 0.0F, 1.0F);
   }
}
