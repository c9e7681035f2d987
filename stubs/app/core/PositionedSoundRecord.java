// Stand-in for the game's plain positioned sound: a sound event at a place (or everywhere, for the
// master sounds), with its volume and pitch.
package app.core;

public class PositionedSoundRecord extends SoundInstanceBase {
   public PositionedSoundRecord(SoundEvent sound, SoundCategory category, float volume, float pitch, float x, float y, float z) {
      super(sound, category);
      this.volumeScale = volume;
      this.pitchScale = pitch;
      this.posX = x;
      this.posY = y;
      this.posZ = z;
   }

   public static PositionedSoundRecord getRecord(SoundEvent sound, float x, float y, float z) {
      return new PositionedSoundRecord(sound, SoundCategory.RECORDS, 4.0F, 1.0F, x, y, z);
   }

   public static PositionedSoundRecord getMasterRecord(SoundEvent sound, float pitch) {
      PositionedSoundRecord record = new PositionedSoundRecord(sound, SoundCategory.MASTER, 0.25F, pitch, 0.0F, 0.0F, 0.0F);
      record.attenuation = InterpolationType.NONE;
      return record;
   }
}
