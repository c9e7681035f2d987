// Stand-in for the game's compressor: frames at or above the threshold are deflated, each led by its raw size (0 for raw frames).
package app.core;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.util.zip.Deflater;

/**
 * One Deflater and one 8192-byte buffer serve every frame and are reset after each deflated one,
 * so calls must not overlap.
 */
public class CompressHandler extends MessageToByteEncoder<ByteBuf> {
   private final byte[] buffer = new byte[8192];
   private final Deflater deflater = new Deflater();
   private int threshold;

   public CompressHandler(int threshold) {
      this.threshold = threshold;
   }

   @Override
   protected void encode(ChannelHandlerContext ctx, ByteBuf in, ByteBuf out) throws Exception {
      int size = in.readableBytes();
      PacketBuffer buffer = new PacketBuffer(out);
      if (size < this.threshold) {
         buffer.writeVarInt(0);
         out.writeBytes(in);
      } else {
         byte[] data = new byte[size];
         in.readBytes(data);
         buffer.writeVarInt(data.length);
         this.deflater.setInput(data, 0, size);
         this.deflater.finish();

         while (!this.deflater.finished()) {
            int length = this.deflater.deflate(this.buffer);
            out.writeBytes(this.buffer, 0, length);
         }

         this.deflater.reset();
      }
   }

   public void setCompressionThreshold(int threshold) {
      this.threshold = threshold;
   }
}
