// Stand-in for the game's swim goal: a mob in water or lava keeps jumping so that it floats.
package app.core;

public class RandomUseTask extends Goal {
   protected final MobEntity mob;

   public RandomUseTask(MobEntity mob) {
      this.mob = mob;
      this.setMutexBits(4);
   }

   @Override
   public boolean shouldExecute() {
      return this.mob.isInWater() || this.mob.isInLava();
   }

   @Override
   public void updateTask() {
      if (this.mob.getRandom().nextFloat() < 0.8F) {
         this.mob.isJumping = true;
      }
   }
}
