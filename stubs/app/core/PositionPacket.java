// Stand-in for the game's spawn-experience-orb packet: where the orb is and what it is worth.
package app.core;

import java.io.IOException;

public class PositionPacket implements PacketCodec<PacketHandler3> {
   private int entityId;
   private double x;
   private double y;
   private double z;
   private int xpValue;

   public PositionPacket() {
   }

   public PositionPacket(ExperienceOrb orb) {
      this.entityId = orb.getEntityId();
      this.x = orb.posX;
      this.y = orb.posY;
      this.z = orb.posZ;
      this.xpValue = orb.xpValue;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readVarInt();
      this.x = buf.readDouble();
      this.y = buf.readDouble();
      this.z = buf.readDouble();
      this.xpValue = buf.readShort();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
      buf.writeDouble(this.x);
      buf.writeDouble(this.y);
      buf.writeDouble(this.z);
      buf.writeShort(this.xpValue);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
