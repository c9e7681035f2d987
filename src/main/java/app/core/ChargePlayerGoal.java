/*
 * Charge phase whose start clears the target and timeout, so setTarget must be called after it.
 * Each reset call then checks progress and returns the owner to the holding pattern when no target
 * is set or the timeout expires.
 */
package app.core;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChargePlayerGoal extends AbstractEffect {
   private static final Logger LOGGER = LogManager.getLogger();
   private Vec3 target;
   private int timeoutCounter;

   public ChargePlayerGoal(EntityLiving dragon) {
      super(dragon);
   }

   @Override
   public void reset() {
      if (this.target == null) {
         LOGGER.warn("Aborting charge player as no target was set.");
         this.owner.getPhaseManager().setPhase(PhaseType.holdingPattern);
      } else if (this.timeoutCounter > 0 && this.timeoutCounter++ >= 10) {
         this.owner.getPhaseManager().setPhase(PhaseType.holdingPattern);
      } else {
         double distanceSq = this.target.squareDistanceTo(this.owner.posX, this.owner.posY, this.owner.posZ);
         // These are squared distances: being closer than 10 or farther than 150, or any
         // collision, starts the timeout.
         if (distanceSq < 100.0 || distanceSq > 22500.0 || this.owner.collidedHorizontally || this.owner.collidedVertically) {
            ++this.timeoutCounter;
         }
      }

   }

   @Override
   public void start() {
      this.target = null;
      this.timeoutCounter = 0;
   }

   public void setTarget(Vec3 target) {
      this.target = target;
   }

   @Override
   public float getSpeed() {
      return 3.0F;
   }

   @Override
   @Nullable
   public Vec3 getTarget() {
      return this.target;
   }

   @Override
   public PhaseType<ChargePlayerGoal> getFactory() {
      return PhaseType.chargingPlayer;
   }
}
