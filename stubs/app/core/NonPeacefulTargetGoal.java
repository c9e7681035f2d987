// Stand-in for the shulker's goal of targeting players, which it does only when the world is not peaceful.
package app.core;

public class NonPeacefulTargetGoal extends Goal {
   protected final ShulkerEntity shulker;

   public NonPeacefulTargetGoal(ShulkerEntity outer, ShulkerEntity shulker) {
      this.shulker = shulker;
   }

   @Override
   public boolean shouldExecute() {
      return this.shulker.world.getDifficulty() != Difficulty.PEACEFUL && super.shouldExecute();
   }
}
