// Stand-in for the compass's "angle" item property: the direction the needle points, as a share of a turn.
package app.core;

import net.minecraft.world.World;

public class ClockAngleProperty implements WorldCostRule {
   private final Item item;

   public ClockAngleProperty(Item item) {
      this.item = item;
   }

   @Override
   public float getCost(ItemStack stack, World world, LivingEntity entity) {
      if (entity == null) {
         return 0.0F;
      }
      float yaw = MathHelper.positiveModulo(entity.rotationYaw / 360.0F, 1.0F);
      return MathHelper.positiveModulo(0.5F - yaw, 1.0F);
   }
}
