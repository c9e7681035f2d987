/*
 * Item property that reports bow draw progress in seconds while the entity's active item is a bow,
 * and 0 otherwise or when there is no entity.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class TimeFactorProperty implements WorldCostRule {
   final CrossbowItem source;

   @Override
   public float getCost(ItemStack stack, @Nullable World world, @Nullable LivingEntity entity) {
      // Elapsed ticks are the stack's use duration minus the remaining use count. Example: a
      // duration of 100 and a count of 60 give 40 / 20 = 2.0.
      return entity == null ? 0.0F : (entity.getActiveItemStack().getItem() != Items.BOW ? 0.0F : (float)(stack.getUseDuration() - entity.getItemUseCount()) / 20.0F);
   }

   TimeFactorProperty(CrossbowItem source) {
      this.source = source;
   }
}
