// Stand-in for the game's AI goal base: keeps the mutex flags; the hook names that goals override
// under their older names are routed to the ones the goal manager calls.
package app.core;

public abstract class Goal {
   private int flags;

   public boolean canUse() {
      return this.shouldExecute();
   }

   public boolean shouldExecute() {
      return this.canBoost();
   }

   public boolean canBoost() {
      return false;
   }

   public boolean canContinueToUse() {
      return this.shouldContinueExecuting();
   }

   public boolean shouldContinueExecuting() {
      return this.continueExecuting();
   }

   public boolean continueExecuting() {
      return this.canContinue();
   }

   public boolean canContinue() {
      return this.canUse();
   }

   public boolean isInterruptable() {
      return true;
   }

   public void start() {
      this.startExecuting();
   }

   public void startExecuting() {
   }

   public void stop() {
      this.resetTask();
   }

   public void resetTask() {
   }

   public void tick() {
      this.updateTask();
      this.updateRotation();
      this.updateSpeed();
      this.applySpeed();
   }

   public void updateTask() {
   }

   public void updateRotation() {
   }

   public void updateSpeed() {
   }

   public void applySpeed() {
   }

   public void setMutexBits(int flags) {
      this.flags = flags;
   }

   public void setFlags(int flags) {
      this.flags = flags;
   }

   public void setControlFlags(int flags) {
      this.flags = flags;
   }

   public void setMutexFlags(int flags) {
      this.flags = flags;
   }

   public int getFlags() {
      return this.flags;
   }
}
