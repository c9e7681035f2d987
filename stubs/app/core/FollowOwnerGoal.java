// Stand-in for the game's villager goal of looking at the player it trades with.
package app.core;

public class FollowOwnerGoal extends Goal {
   private final Villager villager;

   public FollowOwnerGoal(Villager villager) {
      this.villager = villager;
      this.setMutexFlags(2);
   }

   @Override
   public boolean canUse() {
      return this.villager.isTrading();
   }

   @Override
   public void tick() {
      this.villager.getLookHelper().setLookPositionWithEntity(this.villager.getPlayer(), 30.0F, 30.0F);
   }
}
