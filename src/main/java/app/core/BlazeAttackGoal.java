/*
 * Runs a blaze's attack each tick while it has a living target. The squared distance to the target
 * picks one of three actions: a melee hit plus a move toward the target, a timed fireball volley,
 * or a direct move when the target is beyond follow range. attackTime counts down every tick and
 * gates both attacks. attackStep tracks the volley cycle, and resetTask clears the flaming flag
 * that the cycle sets.
 */
package app.core;

public class BlazeAttackGoal extends Goal {
   private final Blaze2 blaze;
   private int attackStep;
   private int attackTime;

   public BlazeAttackGoal(Blaze2 blazeIn) {
      blaze = blazeIn;
      setMutexBits(3);
   }

   @Override
   public boolean shouldExecute() {
      BaseLivingEntity target = blaze.getAttackTarget();
      return target != null && target.isAlive();
   }

   @Override
   public void startExecuting() {
      attackStep = 0;
   }

   @Override
   public void resetTask() {
      blaze.setFlaming(false);
   }

   @Override
   public void updateTask() {
      --attackTime;
      BaseLivingEntity target = blaze.getAttackTarget();
      double distanceSq = blaze.getDistanceSq(target);
      // Under 4.0 squared means closer than 2 blocks; melee then repeats at most every 20 ticks.
      if(distanceSq < 4.0D) {
         if(attackTime <= 0) {
            attackTime = 20;
            blaze.attackEntityAsMob(target);
         }

         blaze.getMoveHelper().setMoveTo(target.posX, target.posY, target.posZ, 1.0D);
      } else if(distanceSq < getFollowRange() * getFollowRange()) {
         double dx = target.posX - blaze.posX;
         double dy = target.getBoundingBox().minY + target.height / 2.0F - (blaze.posY + blaze.height / 2.0F);
         double dz = target.posZ - blaze.posZ;
         if(attackTime <= 0) {
            // Cycle: step 1 waits 60 ticks while flaming, and steps 2 to 4 each fire after 6
            // ticks. Step 5 resets to 0 with a 100-tick pause and fires nothing, so each volley is
            // three shots.
            ++attackStep;
            if(attackStep == 1) {
               attackTime = 60;
               blaze.setFlaming(true);
            } else if(attackStep <= 4) {
               attackTime = 6;
            } else {
               attackTime = 100;
               attackStep = 0;
               blaze.setFlaming(false);
            }

            if(attackStep > 1) {
               // Spread grows with the square root of the distance. At 16 blocks, distanceSq is
               // 256; two square roots give 4, and times 0.5 gives 2.0.
               float spread = MathHelper.sqrt(MathHelper.sqrt(distanceSq)) * 0.5F;
               blaze.world.playEvent((AbstractPlayer)null, 1018, new BlockPos((int)blaze.posX, (int)blaze.posY, (int)blaze.posZ), 0);

               for(int i = 0; i < 1; ++i) {
                  SmokeParticle fireball = new SmokeParticle(blaze.world, blaze, dx + blaze.getRandom().nextGaussian() * spread, dy, dz + blaze.getRandom().nextGaussian() * spread);
                  // The launch height is the blaze's mid-height plus 0.5, replacing whatever the
                  // constructor set.
                  fireball.posY = blaze.posY + blaze.height / 2.0F + 0.5D;
                  blaze.world.spawnEntity(fireball);
               }
            }
         }

         blaze.getLookHelper().setLookPositionWithEntity(target, 10.0F, 10.0F);
      } else {
         // Outside follow range the path is dropped and the blaze moves straight at the target.
         blaze.getNavigator().clearPath();
         blaze.getMoveHelper().setMoveTo(target.posX, target.posY, target.posZ, 1.0D);
      }

      super.updateTask();
   }

   private double getFollowRange() {
      AttributeInstance attribute = blaze.getEntityAttribute(AttributeSerializer.followRange);
      // Falls back to 16 when the entity has no follow-range attribute.
      return attribute == null?16.0D:attribute.getCenterX();
   }
}
