// The client's event for a packet about to be sent; an enabled (cancelled) one is dropped.
package app.core;

public class PacketSendEvent extends ToggleableBase {
   private final PacketCodec<?> packet;

   public PacketSendEvent(PacketCodec<?> packet) {
      this.packet = packet;
   }

   public PacketCodec<?> getPacket() {
      return this.packet;
   }
}
