// Stand-in for the wither's goal of staying still while it gathers strength after being made: it blocks all other goals then.
package app.core;

public class WitherIdleGoal extends Goal {
   private final WitherBoss wither;

   public WitherIdleGoal(WitherBoss wither) {
      this.wither = wither;
      this.setMutexBits(7);
   }

   @Override
   public boolean shouldExecute() {
      return this.wither.getInvulnerableTicks() > 0;
   }
}
