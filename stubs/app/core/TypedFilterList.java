// Stand-in for the game's goal of an untamed animal hunting a kind of entity; no behaviour beyond the goal base here.
package app.core;

import com.google.common.base.Predicate;

public class TypedFilterList<T extends BaseLivingEntity> extends Goal {
   protected final TameableCreature tameable;
   protected final Class<T> targetClass;
   protected final boolean checkSight;
   protected final Predicate<? super T> filter;

   public TypedFilterList(TameableCreature tameable, Class<T> targetClass, boolean checkSight, Predicate<? super T> filter) {
      this.tameable = tameable;
      this.targetClass = targetClass;
      this.checkSight = checkSight;
      this.filter = filter;
   }

   @Override
   public boolean shouldExecute() {
      return !this.tameable.isTamed() && super.shouldExecute();
   }
}
