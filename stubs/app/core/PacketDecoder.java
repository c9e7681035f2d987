// Stand-in for the game's packet decoder: reads a packet id, makes that packet of the channel's state and fills it.
package app.core;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.io.IOException;
import java.util.List;

public class PacketDecoder extends ByteToMessageDecoder {
   private final PacketDirection direction;

   public PacketDecoder(PacketDirection direction) {
      this.direction = direction;
   }

   @Override
   protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
      if (in.readableBytes() != 0) {
         PacketBuffer buffer = new PacketBuffer(in);
         int id = buffer.readVarInt();
         PacketCodec<?> packet = ctx.channel().attr(NetworkConnection.PROTOCOL_KEY).get().getPacket(this.direction, id);
         if (packet == null) {
            throw new IOException("Bad packet id " + id);
         }

         packet.encode(buffer);
         if (in.readableBytes() > 0) {
            throw new IOException("Packet " + id + " was larger than I expected, found " + in.readableBytes() + " bytes extra whilst reading packet " + id);
         }

         // Unlike the game's decoder, which logs each received packet's state, id and class when
         // debug logging is on, this stub logs nothing.
         out.add(packet);
      }
   }
}
