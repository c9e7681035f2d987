/*
 * Pairs a packet codec with the future listeners to notify for it; the static getters just return
 * those two fields. createEmptyList returns an immutable empty list whatever size is, and
 * roundFloat returns Math.round(a) regardless of sig, so 2.5f gives 3 and -2.5f gives -2.
 */
package app.core;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.util.Collections;
import java.util.List;

public class QueuedPacket2 {
   public PacketCodec<?> packet;
   public GenericFutureListener<? extends Future<? super Void>>[] listeners;

   public static GenericFutureListener[] getListeners(QueuedPacket2 queuedPacket) {
      return queuedPacket.listeners;
   }

   public static List createEmptyList(short size) {
      return Collections.emptyList();
   }

   public static PacketCodec getPacket(QueuedPacket2 queuedPacket) {
      return queuedPacket.packet;
   }

   public static int roundFloat(float a, int sig) {
      return Math.round(a);
   }

   public QueuedPacket2(PacketCodec packet, GenericFutureListener... listeners) {
      this.packet = packet;
      this.listeners = listeners;
   }
}
