// Stand-in for the game's child villager goal of playing: runs after another child villager nearby for a while.
package app.core;

import java.util.List;

public class SeekEntityTask extends Goal {
   private final Villager villager;
   private final double speed;
   private Villager friend;
   private int playTime;

   public SeekEntityTask(Villager villager, double speed) {
      this.villager = villager;
      this.speed = speed;
      this.setMutexFlags(1);
   }

   @Override
   public boolean canUse() {
      if (!this.villager.isChild() || this.villager.getRandom().nextInt(400) != 0) {
         return false;
      }
      List<Villager> near = this.villager.world.getEntitiesWithinAABB(Villager.class, this.villager.getEntityBoundingBox().grow(6.0D, 3.0D, 6.0D));
      // Takes the first other child found, where the game's goal picks the nearest child that is
      // not already playing.
      for (Villager candidate : near) {
         if (candidate != this.villager && candidate.isChild()) {
            this.friend = candidate;
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean canContinueToUse() {
      return this.playTime > 0;
   }

   @Override
   public void start() {
      this.playTime = 1000;
   }

   @Override
   public void tick() {
      --this.playTime;
      if (this.villager.getDistanceSqToEntity(this.friend) > 4.0D) {
         this.villager.getNavigator().tryMoveToEntityLiving(this.friend, this.speed);
      }
   }
}
