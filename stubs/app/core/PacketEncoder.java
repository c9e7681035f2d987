// Stand-in for the game's packet encoder: writes the packet's id in the channel's state, then its contents.
package app.core;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.io.IOException;

public class PacketEncoder extends MessageToByteEncoder<PacketCodec<?>> {
   private final PacketDirection direction;

   public PacketEncoder(PacketDirection direction) {
      this.direction = direction;
   }

   @Override
   protected void encode(ChannelHandlerContext ctx, PacketCodec<?> packet, ByteBuf out) throws Exception {
      Integer id = ctx.channel().attr(NetworkConnection.PROTOCOL_KEY).get().getPacketId(this.direction, packet);
      if (id == null) {
         throw new IOException("Can't serialize unregistered packet");
      }

      PacketBuffer buffer = new PacketBuffer(out);
      buffer.writeVarInt(id);
      // Errors thrown while writing the contents propagate from here, whereas the game's encoder
      // catches them and logs them.
      packet.decode(buffer);
   }
}
