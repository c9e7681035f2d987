// Stand-in for the game's sit goal of a tamed animal: while sitting is asked for, the animal stays sat and still.
package app.core;

public class DefendTargetTask extends Goal {
   private final TameableCreature tameable;
   private boolean sitting;

   public DefendTargetTask(TameableCreature tameable) {
      this.tameable = tameable;
   }

   @Override
   public boolean shouldExecute() {
      return this.tameable.isTamed() && !this.tameable.isInWater() && this.tameable.onGround && this.sitting;
   }

   @Override
   public void start() {
      this.tameable.getNavigator().clearPath();
      this.tameable.setSitting(true);
   }

   public void setSitting(boolean sitting) {
      this.sitting = sitting;
   }

   public void setAllowSearch(boolean sitting) {
      this.setSitting(sitting);
   }
}
