// Stand-in for the game's frame prepender: puts each frame's length before it as a var-int.
package app.core;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class VarIntLengthEncoder extends MessageToByteEncoder<ByteBuf> {
   @Override
   protected void encode(ChannelHandlerContext ctx, ByteBuf msg, ByteBuf out) throws Exception {
      int length = msg.readableBytes();
      out.ensureWritable(PacketBuffer.getVarIntSize(length) + length);
      new PacketBuffer(out).writeVarInt(length);
      out.writeBytes(msg, msg.readerIndex(), length);
   }
}
