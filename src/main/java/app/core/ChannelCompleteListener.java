/*
 * When the channel future completes, copies the server's network compression threshold onto the
 * owning login handler's connection, without checking whether the operation succeeded.
 */
package app.core;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

public class ChannelCompleteListener implements ChannelFutureListener {
   final ServerLoginHandler owner;

   ChannelCompleteListener(ServerLoginHandler owner) {
      this.owner = owner;
   }

   @Override
   public void operationComplete(ChannelFuture future) throws Exception {
      this.owner.connection.setCompressionThreshold(this.owner.server.getNetworkCompressionThreshold());
   }
}
