// Stand-in for the game's write task that a connection hands to its event loop: switch the state if needed, then write.
package app.core;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public class PacketSendTask implements Runnable {
   private final NetworkConnection connection;
   private final ConnectionState packetState;
   private final ConnectionState channelState;
   private final PacketCodec<?> packet;
   private final GenericFutureListener<? extends Future<? super Void>>[] listeners;

   public PacketSendTask(NetworkConnection connection, ConnectionState packetState, ConnectionState channelState, PacketCodec<?> packet, GenericFutureListener<? extends Future<? super Void>>[] listeners) {
      this.connection = connection;
      this.packetState = packetState;
      this.channelState = channelState;
      this.packet = packet;
      this.listeners = listeners;
   }

   @Override
   public void run() {
      if (this.packetState != this.channelState) {
         this.connection.setConnectionState(this.packetState);
      }

      ChannelFuture future = this.connection.channel.writeAndFlush(this.packet);
      if (this.listeners != null) {
         future.addListeners(this.listeners);
      }

      future.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
   }
}
