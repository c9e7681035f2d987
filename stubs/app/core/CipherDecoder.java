// Stand-in for the game's inbound cipher handler.
package app.core;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

import javax.crypto.Cipher;

/**
 * Decrypts each incoming buffer through cipher.update and passes the result on.
 */
public class CipherDecoder extends MessageToMessageDecoder<ByteBuf> {
   private final Cipher cipher;

   public CipherDecoder(Cipher cipher) {
      this.cipher = cipher;
   }

   @Override
   protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
      byte[] data = new byte[in.readableBytes()];
      in.readBytes(data);
      out.add(Unpooled.wrappedBuffer(this.cipher.update(data)));
   }
}
