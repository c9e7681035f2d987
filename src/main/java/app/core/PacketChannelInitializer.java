/*
 * Sets up each new Netty channel for the connection. It turns on TCP_NODELAY where the transport
 * allows it, then builds the pipeline. Inbound packets are decoded as clientbound and outbound
 * packets are encoded as serverbound.
 */
package app.core;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.handler.timeout.ReadTimeoutHandler;

public final class PacketChannelInitializer extends ChannelInitializer<Channel> {
   final NetworkConnection packetHandler;

   @Override
   protected void initChannel(Channel channel) {
      try {
         // Transports without this option throw ChannelException; the failure is ignored so the
         // channel still opens.
         channel.config().setOption(ChannelOption.TCP_NODELAY, Boolean.TRUE);
      } catch (ChannelException e) {
      }

      // Inbound data passes timeout, splitter, decoder, then packet_handler. Outbound writes go
      // from the handler through encoder and then prepender, so the length prefix is added after
      // encoding. The read timeout is 30 seconds.
      channel.pipeline().addLast("timeout", new ReadTimeoutHandler(30)).addLast("splitter", new VarIntFrameDecoder()).addLast("decoder", new PacketDecoder(PacketDirection.CLIENTBOUND)).addLast("prepender", new VarIntLengthEncoder()).addLast("encoder", new PacketEncoder(PacketDirection.SERVERBOUND)).addLast("packet_handler", this.packetHandler);
   }

   PacketChannelInitializer(NetworkConnection connection) {
      this.packetHandler = connection;
   }
}
