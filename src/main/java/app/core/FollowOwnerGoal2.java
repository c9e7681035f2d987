/*
 * Drives a tamed creature toward its owner and teleports it beside them when pathing fails. canUse
 * accepts an owner only if one exists, is not a spectator, the creature is not sitting and the
 * owner is at least minDistance away. start saves the creature's water attribute override and
 * zeroes it, and stop restores it and clears the path, so the two must pair up. tick re-paths
 * every 10 ticks and, when no path is found, the creature is free and the owner is 12 or more
 * blocks away, searches a ring of blocks around the owner for a landing spot.
 */
package app.core;

import net.minecraft.world.World;

public class FollowOwnerGoal2 extends Goal {
   private final TameableCreature tameable;
   private LivingEntity owner;
   World world;
   private final double speed;
   private final PathNavigator navigator;
   private int timeToRecalc;
   float maxDistance;
   float minDistance;
   /**
    * Holds the override read in start so stop can put it back after this goal has zeroed it.
    */
   private float savedWaterCost;

   public FollowOwnerGoal2(TameableCreature tameable, double speed, float minDistance, float maxDistance) {
      this.tameable = tameable;
      this.world = tameable.world;
      this.speed = speed;
      this.navigator = tameable.getNavigator();
      this.minDistance = minDistance;
      this.maxDistance = maxDistance;
      this.setControlFlags(3);
      // Only ground or walking navigators are accepted; any other kind fails construction.
      if (!(tameable.getNavigator() instanceof GroundNavigator) && !(tameable.getNavigator() instanceof WalkingNavigator)) {
         throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
      }
   }

   @Override
   public boolean canUse() {
      LivingEntity livingentity = this.tameable.getOwner();
      if (livingentity == null) {
         return false;
      } else if (livingentity instanceof AbstractPlayer && ((AbstractPlayer)livingentity).isSpectator()) {
         return false;
      } else if (this.tameable.isSitting()) {
         return false;
      } else if (this.tameable.getDistanceSq(livingentity) < (double)(this.minDistance * this.minDistance)) {
         return false;
      } else {
         this.owner = livingentity;
         return true;
      }
   }

   @Override
   public boolean canContinueToUse() {
      // Continuing needs a live path, the owner farther than maxDistance (compared squared) and
      // the creature not sitting.
      return !this.navigator.noPath() && this.tameable.getDistanceSq(this.owner) > (double)(this.maxDistance * this.maxDistance) && !this.tameable.isSitting();
   }

   @Override
   public void start() {
      this.timeToRecalc = 0;
      // Read before the override is set to 0, otherwise stop would restore 0.
      this.savedWaterCost = this.tameable.getAttributeOverride(AttributeType.WATER);
      this.tameable.setAttributeOverride(AttributeType.WATER, 0.0F);
   }

   @Override
   public void stop() {
      this.owner = null;
      this.navigator.clearPath();
      this.tameable.setAttributeOverride(AttributeType.WATER, this.savedWaterCost);
   }

   @Override
   public void tick() {
      this.tameable.getLookHelper().lookAt(this.owner, 10.0F, this.tameable.getMaxSpawnedInChunk());
      if (!this.tameable.isSitting()) {
         // start sets the counter to 0, so the first tick re-paths at once and later ticks re-path
         // every 10.
         if (--this.timeToRecalc <= 0) {
            this.timeToRecalc = 10;
            if (!this.navigator.tryMoveToEntity(this.owner, this.speed)) {
               if (!this.tameable.isLeashed() && !this.tameable.isRiding()) {
                  // 144 is 12 squared, so teleporting only happens when the owner is at least 12
                  // blocks away.
                  if (this.tameable.getDistanceSq(this.owner) >= 144.0D) {
                     // i and j are the corner of a 5 by 5 block grid centred on the owner's
                     // column, k the owner's foot level.
                     int i = MathHelper.floor(this.owner.posX) - 2;
                     int j = MathHelper.floor(this.owner.posZ) - 2;
                     int k = MathHelper.floor(this.owner.getBoundingBox().minY);

                     for(int l = 0; l <= 4; ++l) {
                        for(int i1 = 0; i1 <= 4; ++i1) {
                           // Keeps only the outer ring of the grid, 16 cells, skipping the 3 by 3
                           // block around the owner; for example l=2, i1=2 is skipped. The first
                           // cell that qualifies in scan order wins.
                           if ((l < 1 || i1 < 1 || l > 3 || i1 > 3) && this.isTeleportFriendlyBlock(i, j, k, l, i1)) {
                              // Adding 0.5 puts the creature at the centre of the chosen block.
                              this.tameable.setLocationAndAngles((float)(i + l) + 0.5F, k, (float)(j + i1) + 0.5F, this.tameable.rotationYaw, this.tameable.rotationPitch);
                              this.navigator.clearPath();
                              return;
                           }
                        }
                     }

                  }
               }
            }
         }
      }
   }

   /**
    * Arguments come in x, z, y order, matching the call in tick that passes (i, j, k).
    */
   protected boolean isTeleportFriendlyBlock(int x, int z, int y, int offsetX, int offsetZ) {
      BlockPos blockpos = new BlockPos(x + offsetX, y - 1, z + offsetZ);
      BlockState blockstate = this.world.getBlockState(blockpos);
      // The block below must report a SOLID face for Direction.DOWN and pass canEntityDestroy, and
      // the two blocks above it must be air so the creature has room.
      return blockstate.getFaceShape(this.world, blockpos, Direction.DOWN) == FaceShape.SOLID && blockstate.canEntityDestroy(this.tameable) && this.world.isAirBlock(blockpos.up()) && this.world.isAirBlock(blockpos.up(2));
   }
}
