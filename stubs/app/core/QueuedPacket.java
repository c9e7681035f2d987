// Stand-in for the game's queued outbound packet: the packet and the listeners to add once it is written.
package app.core;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public class QueuedPacket {
   final PacketCodec<?> packet;
   final GenericFutureListener<? extends Future<? super Void>>[] listeners;

   @SuppressWarnings("unchecked")
   public QueuedPacket(PacketCodec<?> packet, GenericFutureListener<? extends Future<? super Void>>... listeners) {
      this.packet = packet;
      this.listeners = listeners;
   }
}
