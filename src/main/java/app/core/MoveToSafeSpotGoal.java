/*
 * Moves a burning mob out of open sky in daytime. shouldExecute checks daylight, fire, sky at the
 * feet and an empty head slot, then picks a covered spot and stores it. start paths there, and the
 * goal lasts while the navigator has a path.
 */
package app.core;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class MoveToSafeSpotGoal extends Goal {
   private final MobEntity mob;
   private double targetX;
   private double targetY;
   private double targetZ;
   private final double speed;
   private final World world;

   public MoveToSafeSpotGoal(MobEntity mob, double speed) {
      this.mob = mob;
      this.speed = speed;
      this.world = mob.world;
      this.setMutexBits(1);
   }

   @Override
   public boolean shouldExecute() {
      if (!this.world.isDaytime()) {
         return false;
      } else if (!this.mob.isBurning()) {
         return false;
      } else if (!this.world.canSeeSky(new BlockPos(this.mob.posX, this.mob.getBoundingBox().minY, this.mob.posZ))) {
         return false;
      } else if (!this.mob.getItemInSlot(EquipmentSlot.HEAD).isEmpty()) {
         return false;
      } else {
         Vec3 spot = this.findSafeSpot();
         if (spot == null) {
            return false;
         } else {
            this.targetX = spot.xCoord;
            this.targetY = spot.yCoord;
            this.targetZ = spot.zCoord;
            return true;
         }
      }
   }

   @Override
   public boolean canContinueToUse() {
      return !this.mob.getNavigator().noPath();
   }

   @Override
   public void start() {
      // The path result is ignored; if no path is set, canContinueToUse ends the goal.
      this.mob.getNavigator().tryMoveTo(this.targetX, this.targetY, this.targetZ, this.speed);
   }

   /** Tries up to ten random nearby positions and returns the first one that qualifies, or null. */
   @Nullable
   private Vec3 findSafeSpot() {
      Random random = this.mob.getRandom();
      BlockPos origin = new BlockPos(this.mob.posX, this.mob.getBoundingBox().minY, this.mob.posZ);

      for (int attempt = 0; attempt < 10; ++attempt) {
         // Offsets range from -10 to 9 in X and Z and from -3 to 2 in Y.
         BlockPos candidate = origin.addInt(random.nextInt(20) - 10, random.nextInt(6) - 3, random.nextInt(20) - 10);
         // A candidate must be hidden from the sky and have a negative path weight.
         if (!this.world.canSeeSky(candidate) && this.mob.getPathWeight(candidate) < 0.0F) {
            // The coordinates are the block's integer corner, not its centre.
            return new Vec3(candidate.getX(), candidate.getY(), candidate.getZ());
         }
      }

      return null;
   }
}
