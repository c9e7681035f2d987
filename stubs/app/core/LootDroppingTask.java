// Stand-in for the game's villager goal of looking at another villager nearby now and then.
package app.core;

import java.util.List;

public class LootDroppingTask extends Goal {
   private final Villager villager;
   private Villager other;
   private int lookTime;

   public LootDroppingTask(Villager villager) {
      this.villager = villager;
      this.setMutexFlags(3);
   }

   @Override
   public boolean canUse() {
      if (this.villager.getRandom().nextFloat() >= 0.02F) {
         return false;
      }
      List<Villager> near = this.villager.world.getEntitiesWithinAABB(Villager.class, this.villager.getEntityBoundingBox().grow(3.0D, 1.0D, 3.0D));
      for (Villager candidate : near) {
         if (candidate != this.villager) {
            this.other = candidate;
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean canContinueToUse() {
      return this.lookTime > 0 && this.other.isAlive();
   }

   @Override
   public void start() {
      this.lookTime = 40 + this.villager.getRandom().nextInt(40);
   }

   @Override
   public void tick() {
      this.villager.getLookHelper().setLookPositionWithEntity(this.other, 10.0F, 30.0F);
      --this.lookTime;
   }
}
