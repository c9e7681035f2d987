// Stand-in for the game's villager goal of standing still while a player trades with it; when the trade ends the customer is let go.
package app.core;

public class PanicGoal extends Goal {
   private final Villager villager;

   public PanicGoal(Villager villager) {
      this.villager = villager;
      this.setMutexFlags(5);
   }

   /** While trading with a player within 16 blocks. */
   @Override
   public boolean canUse() {
      AbstractPlayer customer = this.villager.getPlayer();
      return this.villager.isAlive() && customer != null && this.villager.getDistanceSqToEntity(customer) <= 256.0D;
   }

   @Override
   public void start() {
      this.villager.getNavigator().clearPath();
   }

   @Override
   public void stop() {
      this.villager.setPlayer(null);
   }
}
