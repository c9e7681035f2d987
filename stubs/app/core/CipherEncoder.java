// Stand-in for the game's outbound cipher handler.
package app.core;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import javax.crypto.Cipher;

/**
 * Encrypts each outgoing buffer through cipher.update into the output.
 */
public class CipherEncoder extends MessageToByteEncoder<ByteBuf> {
   private final Cipher cipher;

   public CipherEncoder(Cipher cipher) {
      this.cipher = cipher;
   }

   @Override
   protected void encode(ChannelHandlerContext ctx, ByteBuf in, ByteBuf out) throws Exception {
      byte[] data = new byte[in.readableBytes()];
      in.readBytes(data);
      out.writeBytes(this.cipher.update(data));
   }
}
