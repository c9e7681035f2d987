// Stand-in for the game's resolved sound: the file it plays and its own volume and pitch.
package app.core;

public class SoundEntry {
   private final String name;
   private final float volume;
   private final float pitch;

   public SoundEntry(String name, float volume, float pitch) {
      this.name = name;
      this.volume = volume;
      this.pitch = pitch;
   }

   public String getName() {
      return this.name;
   }

   public float getVolume() {
      return this.volume;
   }

   public float getPitch() {
      return this.pitch;
   }
}
