// Stand-in for the spider's goal of targeting a kind of entity, which it does only in the dark.
package app.core;

public class NightTargetGoal<T extends BaseLivingEntity> extends Goal {
   protected final MobEntity mob;
   protected final Class<T> targetClass;

   public NightTargetGoal(MobEntity mob, Class<T> targetClass) {
      this.mob = mob;
      this.targetClass = targetClass;
   }

   @Override
   public boolean shouldExecute() {
      return this.mob.getBrightness() < 0.5F && super.shouldExecute();
   }
}
