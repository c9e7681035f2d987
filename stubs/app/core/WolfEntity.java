// Stand-in for the game's wolf: an animal that biomes list among their spawns.
package app.core;

import net.minecraft.world.World;

public class WolfEntity extends TameableCreature {
   private boolean angry;
   private float headTilt;
   private float prevHeadTilt;
   private float shake;
   private float prevShake;

   public WolfEntity(World world) {
      super(world);
   }

   public boolean isAngry() {
      return this.angry;
   }

   public void setAngry(boolean angry) {
      this.angry = angry;
   }

   // The head tilt (radians) and the shake progress (0 to 1) move on each set; the getters blend
   // the last two values by the partial tick.
   public void setHeadTilt(float headTilt) {
      this.prevHeadTilt = this.headTilt;
      this.headTilt = headTilt;
   }

   public void setShake(float shake) {
      this.prevShake = this.shake;
      this.shake = shake;
   }

   public float getSitAngle(float partialTicks) {
      return this.prevHeadTilt + (this.headTilt - this.prevHeadTilt) * partialTicks;
   }

   // Each body part lags the shake by its offset; outside 0 to 1 it stands still.
   public float getShakeAngle(float partialTicks, float offset) {
      float progress = this.prevShake + (this.shake - this.prevShake) * partialTicks + offset;
      if (progress <= 0.0F || progress >= 1.0F) {
         return 0.0F;
      }
      return (float)Math.sin(progress * Math.PI) * 0.15F * (float)Math.PI;
   }
}
