// Stand-in for the game's world border packet: the border's centre and size, sent in full or in part.
package app.core;

import java.io.IOException;

/**
 * Centre and size go out together for every action, while the game's packet writes only the fields
 * that each action needs.
 */
public class BossEventPacket implements PacketCodec<PacketHandler3> {
   private BorderAction action;
   private double centerX;
   private double centerZ;
   private double size;

   public BossEventPacket() {
   }

   public BossEventPacket(IRenderHandler border, BorderAction action) {
      this.action = action;
      this.centerX = (border.getMinX() + border.getMaxX()) / 2.0D;
      this.centerZ = (border.getMinZ() + border.getMaxZ()) / 2.0D;
      this.size = border.getMaxX() - border.getMinX();
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.action = buf.readEnum(BorderAction.class);
      this.centerX = buf.readDouble();
      this.centerZ = buf.readDouble();
      this.size = buf.readDouble();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeEnum(this.action);
      buf.writeDouble(this.centerX);
      buf.writeDouble(this.centerZ);
      buf.writeDouble(this.size);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
