// Stand-in for the game's sound packet: a sound played at a place.
package app.core;

import java.io.IOException;

public class PlaySoundPacket implements PacketCodec<PacketHandler3> {
   private SoundEvent sound;
   private SoundCategory category;
   private double x;
   private double y;
   private double z;
   private float volume;
   private float pitch;

   public PlaySoundPacket() {
   }

   public PlaySoundPacket(SoundEvent sound, SoundCategory category, double x, double y, double z, float volume, float pitch) {
      this.sound = sound;
      this.category = category;
      this.x = x;
      this.y = y;
      this.z = z;
      this.volume = volume;
      this.pitch = pitch;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.sound = new SoundEvent(buf.readResourceLocation());
      this.category = buf.readEnum(SoundCategory.class);
      this.x = buf.readDouble();
      this.y = buf.readDouble();
      this.z = buf.readDouble();
      this.volume = buf.readFloat();
      this.pitch = buf.readFloat();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeResourceLocation(this.sound.getSoundName());
      buf.writeEnum(this.category);
      // Positions go out as doubles here; the game's sound packets send each as an int holding the
      // coordinate times eight.
      buf.writeDouble(this.x);
      buf.writeDouble(this.y);
      buf.writeDouble(this.z);
      buf.writeFloat(this.volume);
      buf.writeFloat(this.pitch);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
