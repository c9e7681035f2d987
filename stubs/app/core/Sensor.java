// Stand-in for the game's guardian: a hostile water mob with a wander goal.
package app.core;

import net.minecraft.world.World;

public class Sensor extends HostileMob {
   public Sensor(World world) {
      super(world);
   }

   protected WanderPathNavigate wander;
   public float animationScale;
   public float prevAnimationScale;
   public float spikesAnimation;
   public float prevSpikesAnimation;
   public float tailAnimation;
   public float prevTailAnimation;
   private BaseLivingEntity beamTarget;

   public float getSpikesAnimation(float partialTicks) {
      return this.prevSpikesAnimation + (this.spikesAnimation - this.prevSpikesAnimation) * partialTicks;
   }

   public float getTailAnimation(float partialTicks) {
      return this.prevTailAnimation + (this.tailAnimation - this.prevTailAnimation) * partialTicks;
   }

   public void setBeamTarget(BaseLivingEntity target) {
      this.beamTarget = target;
   }

   public boolean hasTarget() {
      return this.beamTarget != null;
   }

   public BaseLivingEntity getTarget() {
      return this.beamTarget;
   }

   public int getAttackDuration() {
      return 80;
   }

   /**
    * Gives null here, where the game's guardian gives its flop sound.
    */
   protected SoundEvent getFlopSound() {
      return null;
   }
}
