// Stand-in for the game's entity move-and-look packet: the move as three shorts, then yaw, pitch and on-ground.
package app.core;

import java.io.IOException;

/**
 * encode reads these fields from the buffer and decode writes them, each after the base part, in
 * one order.
 */
public class CompactPositionPacket extends EntityRelativeMovePacket {
   public CompactPositionPacket() {
      this.rotated = true;
   }

   public CompactPositionPacket(int entityId, long x, long y, long z, byte yaw, byte pitch, boolean onGround) {
      super(entityId);
      this.sizeX = (int)x;
      this.sizeY = (int)y;
      this.sizeZ = (int)z;
      this.primaryByte = yaw;
      this.secondaryByte = pitch;
      this.flag = onGround;
      this.rotated = true;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      super.encode(buf);
      this.sizeX = buf.readShort();
      this.sizeY = buf.readShort();
      this.sizeZ = buf.readShort();
      this.primaryByte = buf.readByte();
      this.secondaryByte = buf.readByte();
      this.flag = buf.readBoolean();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      super.decode(buf);
      buf.writeShort(this.sizeX);
      buf.writeShort(this.sizeY);
      buf.writeShort(this.sizeZ);
      buf.writeByte(this.primaryByte);
      buf.writeByte(this.secondaryByte);
      buf.writeBoolean(this.flag);
   }
}
