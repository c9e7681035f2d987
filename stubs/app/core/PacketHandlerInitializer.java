// Stand-in for the game's set-up of an in-process channel: the connection is its only handler.
package app.core;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

public class PacketHandlerInitializer extends ChannelInitializer<Channel> {
   private final NetworkConnection connection;

   public PacketHandlerInitializer(NetworkConnection connection) {
      this.connection = connection;
   }

   @Override
   protected void initChannel(Channel channel) {
      channel.pipeline().addLast("packet_handler", this.connection);
   }
}
