// Stand-in for the game's decompressor: inflates the frames that the other side deflated, passes raw ones on.
package app.core;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.DecoderException;

import java.util.List;
import java.util.zip.Inflater;

public class DecompressHandler extends ByteToMessageDecoder {
   private final Inflater inflater = new Inflater();
   private int threshold;

   public DecompressHandler(int threshold) {
      this.threshold = threshold;
   }

   @Override
   protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
      if (in.readableBytes() != 0) {
         PacketBuffer buffer = new PacketBuffer(in);
         int size = buffer.readVarInt();
         if (size == 0) {
            out.add(in.readBytes(in.readableBytes()));
         } else {
            if (size < this.threshold) {
               throw new DecoderException("Badly compressed packet - size of " + size + " is below server threshold of " + this.threshold);
            }

            // Unlike the game's decoder, which rejects a declared size above its protocol maximum,
            // this stub has no upper check and allocates whatever size arrives.
            byte[] data = new byte[in.readableBytes()];
            in.readBytes(data);
            this.inflater.setInput(data);
            byte[] result = new byte[size];
            this.inflater.inflate(result);
            out.add(Unpooled.wrappedBuffer(result));
            this.inflater.reset();
         }
      }
   }

   public void setCompressionThreshold(int threshold) {
      this.threshold = threshold;
   }
}
