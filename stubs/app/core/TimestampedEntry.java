// Stand-in for the game's subtitle row: a caption, where its sound was last heard, and when.
package app.core;

import net.minecraft.client.Minecraft;

public class TimestampedEntry {
   private final String name;
   private long timestamp;
   private Vec3 value;

   public TimestampedEntry(VoiceOverlay overlay, String name, Vec3 value) {
      this.name = name;
      this.value = value;
      this.timestamp = Minecraft.getSystemTime();
   }

   public String getName() {
      return this.name;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   public Vec3 getValue() {
      return this.value;
   }

   /** Moves the entry to where the sound was heard again, and restarts its time. */
   public void setValue(Vec3 value) {
      this.value = value;
      this.timestamp = Minecraft.getSystemTime();
   }
}
