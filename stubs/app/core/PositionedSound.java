// Stand-in for the game's sound played once at a place, or without a place (for the interface).
package app.core;

public class PositionedSound extends SoundInstanceBase {
   public PositionedSound(SoundEvent sound, SoundCategory category, float volume, float pitch, BlockPos pos) {
      this(sound, category, volume, pitch, false, 0, InterpolationType.LINEAR, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F);
   }

   private PositionedSound(SoundEvent sound, SoundCategory category, float volume, float pitch, boolean repeat, int repeatDelay, InterpolationType attenuation, float x, float y, float z) {
      super(sound, category);
      this.volumeScale = volume;
      this.pitchScale = pitch;
      this.repeat = repeat;
      this.repeatDelay = repeatDelay;
      this.attenuation = attenuation;
      this.posX = x;
      this.posY = y;
      this.posZ = z;
   }

   // A sound heard the same everywhere, at full volume.
   public static PositionedSound create(SoundEvent sound, float pitch) {
      return new PositionedSound(sound, SoundCategory.MASTER, 1.0F, pitch, false, 0, InterpolationType.NONE, 0.0F, 0.0F, 0.0F);
   }
}
