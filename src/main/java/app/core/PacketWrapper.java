// The client's event for a packet received; an enabled (cancelled) one is dropped.
package app.core;

public class PacketWrapper extends ToggleableBase {
   private final PacketCodec<?> component;

   public PacketWrapper(PacketCodec<?> component) {
      this.component = component;
   }

   public PacketCodec<?> getComponent() {
      return this.component;
   }
}
