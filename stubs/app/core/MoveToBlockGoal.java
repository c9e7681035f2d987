// Stand-in for the game's move-to-block goal: every so often searches the blocks around the mob
// for one that the subclass accepts and walks onto it.
package app.core;

import net.minecraft.world.World;

public abstract class MoveToBlockGoal extends Goal {
   private final MobEntity creature;
   private final double speed;
   private final int searchLength;
   protected int cooldown;
   protected BlockPos targetPos = BlockPos.ZERO;
   private boolean reachedTarget;

   public MoveToBlockGoal(MobEntity creature, double speed, int searchLength) {
      this.creature = creature;
      this.speed = speed;
      this.searchLength = searchLength;
      this.setMutexBits(5);
   }

   @Override
   public boolean canUse() {
      if (this.cooldown > 0) {
         --this.cooldown;
         return false;
      }
      this.cooldown = 200 + this.creature.getRandom().nextInt(200);
      return this.searchForDestination();
   }

   @Override
   public boolean canContinueToUse() {
      // The game also ends this after a time limit; here only an invalid block stops it.
      return this.isValidTarget(this.creature.world, this.targetPos);
   }

   @Override
   public void start() {
      this.creature.getNavigator().tryMoveToXYZ((double)this.targetPos.getX() + 0.5D, (double)(this.targetPos.getY() + 1), (double)this.targetPos.getZ() + 0.5D, this.speed);
   }

   @Override
   public void tick() {
      double x = (double)this.targetPos.getX() + 0.5D;
      double y = (double)(this.targetPos.getY() + 1);
      double z = (double)this.targetPos.getZ() + 0.5D;
      if (this.creature.getDistanceSq(x, y, z) > 1.0D) {
         this.reachedTarget = false;
         // Re-paths each tick; the game does so every 40 ticks.
         this.creature.getNavigator().tryMoveToXYZ(x, y, z, this.speed);
      } else {
         this.reachedTarget = true;
      }
   }

   protected boolean isReachedTarget() {
      return this.reachedTarget;
   }

   private boolean searchForDestination() {
      BlockPos origin = new BlockPos(this.creature);
      // The game searches outward from the mob; this scan takes the first match from a corner.
      for (int dy = -1; dy <= 1; ++dy) {
         for (int dx = -this.searchLength; dx <= this.searchLength; ++dx) {
            for (int dz = -this.searchLength; dz <= this.searchLength; ++dz) {
               BlockPos pos = origin.add(dx, dy, dz);
               if (this.isValidTarget(this.creature.world, pos)) {
                  this.targetPos = pos;
                  return true;
               }
            }
         }
      }
      return false;
   }

   protected abstract boolean isValidTarget(World world, BlockPos pos);
}
