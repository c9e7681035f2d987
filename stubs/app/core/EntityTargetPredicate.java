// Stand-in for the game's dispenser armour target check: a living entity whose slot for the stack is free.
package app.core;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;

public class EntityTargetPredicate implements Predicate<Entity> {
   private final ItemStack stack;

   public EntityTargetPredicate(ItemStack stack) {
      this.stack = stack;
   }

   @Override
   public boolean apply(Entity entity) {
      return entity instanceof LivingEntity && ((LivingEntity)entity).getItemInSlot(MobEntity.getSlotForItemStack(this.stack)).isEmpty();
   }
}
