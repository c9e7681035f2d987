/*
 * Look-at goal for a mob. Each check starts with a random roll against chance, then picks the
 * nearest matching player or entity in range. Once started, the goal runs for a random 40 to 79
 * ticks, turning the mob's gaze to the target's eyes every tick. It stops when the target dies,
 * leaves range or the countdown reaches zero. shouldExecute must succeed before start, tick or
 * canContinueToUse run, since those read target without a null check.
 */
package app.core;

import com.google.common.base.Predicates;

import net.minecraft.entity.Entity;

public class EntityAIBase extends Goal {
   protected MobEntity mob;
   protected Entity target;
   protected float maxDistance;
   private int cooldown;
   /**
    * Per-check start probability; the three-argument constructor fixes it at 0.02, a 2% roll each
    * time shouldExecute runs.
    */
   private final float chance;
   protected Class<? extends Entity> targetClass;

   public EntityAIBase(MobEntity mob, Class<? extends Entity> targetClass, float maxDistance) {
      this.mob = mob;
      this.targetClass = targetClass;
      this.maxDistance = maxDistance;
      this.chance = 0.02F;
      // Claims mutex bit 2, so this goal never runs alongside other goals that claim the same bit.
      this.setMutexBits(2);
   }

   public EntityAIBase(MobEntity mob, Class<? extends Entity> targetClass, float maxDistance, float chance) {
      this.mob = mob;
      this.targetClass = targetClass;
      this.maxDistance = maxDistance;
      this.chance = chance;
      this.setMutexBits(2);
   }

   @Override
   public boolean shouldExecute() {
      // nextFloat is in [0, 1), so with chance 0.02 about one check in fifty gets past this line.
      if (this.mob.getRandom().nextFloat() >= this.chance) {
         return false;
      } else {
         if (this.mob.getAttackTarget() != null) {
            this.target = this.mob.getAttackTarget();
         }

         // Players are found by distance alone. Other classes are searched in the mob's box, grown
         // by maxDistance sideways and only 3 blocks up and down.
         if (this.targetClass == AbstractPlayer.class) {
            this.target = this.mob.world.findNearestPlayer(this.mob.posX, this.mob.posY, this.mob.posZ, (double)this.maxDistance, Predicates.and(EntityPredicates.IS_ENTITY_VALID, EntityPredicates.isNotRidingWith(this.mob)));
         } else {
            this.target = this.mob.world.findNearestEntity(this.targetClass, this.mob.getEntityBoundingBox().grow((double)this.maxDistance, 3.0D, (double)this.maxDistance), this.mob);
         }

         return this.target != null;
      }
   }

   @Override
   public boolean canContinueToUse() {
      if (!this.target.isAlive()) {
         return false;
      } else if (this.mob.getDistanceSqToEntity(this.target) > (double)(this.maxDistance * this.maxDistance)) {
         return false;
      } else {
         return this.cooldown > 0;
      }
   }

   @Override
   public void start() {
      // nextInt(40) gives 0..39, so the goal lasts 40 to 79 ticks.
      this.cooldown = 40 + this.mob.getRandom().nextInt(40);
   }

   @Override
   public void stop() {
      // Clears the reference so a dead or distant target is not held between runs.
      this.target = null;
   }

   @Override
   public void tick() {
      this.mob.getLookHelper().setLookPosition(this.target.posX, this.target.posY + (double)this.target.getEyeHeight(), this.target.posZ, (float)this.mob.getPortalCooldown(), (float)this.mob.getMaxSpawnedInChunk());
      --this.cooldown;
   }
}
