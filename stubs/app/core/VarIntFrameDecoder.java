// Stand-in for the game's frame splitter: cuts the stream into frames by their var-int length prefix.
package app.core;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;

import java.util.List;

public class VarIntFrameDecoder extends ByteToMessageDecoder {
   @Override
   protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
      in.markReaderIndex();
      byte[] prefix = new byte[3];

      for (int i = 0; i < prefix.length; i++) {
         if (!in.isReadable()) {
            in.resetReaderIndex();
            return;
         }

         prefix[i] = in.readByte();
         if (prefix[i] >= 0) {
            int length = new PacketBuffer(io.netty.buffer.Unpooled.wrappedBuffer(prefix)).readVarInt();
            if (in.readableBytes() < length) {
               in.resetReaderIndex();
            } else {
               out.add(in.readBytes(length));
            }

            return;
         }
      }

      throw new CorruptedFrameException("length wider than 21-bit");
   }
}
