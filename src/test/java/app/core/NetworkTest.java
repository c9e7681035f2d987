/*
 * Checks packet serialising and connection plumbing. Fields round-trip through a PacketBuffer,
 * chat text is cut to 256 characters, packets queued on a connection with no channel go out first
 * and in order, and a packet framed and compressed on one embedded channel is decoded on another.
 * Netty's EmbeddedChannel lets each test read outbound and inbound messages directly.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.io.IOException;

import org.junit.Test;

public class NetworkTest {
   @Test
   public void aPacketIsWrittenAndReadBackThroughThePacketBuffer() throws IOException {
      PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
      // The filled packet is given the buffer through decode and the empty one through encode; no
      // bytes are left afterwards, so both sides agree on the layout.
      new PositionRotationPacket(1.5D, 64.0D, -3.25D, 90.0F, 45.0F, true).decode(buffer);
      PositionRotationPacket read = new PositionRotationPacket();
      read.encode(buffer);
      assertEquals(1.5D, read.x, 0.0D);
      assertEquals(64.0D, read.y, 0.0D);
      assertEquals(-3.25D, read.z, 0.0D);
      assertEquals(90.0F, read.pitch, 0.0F);
      assertEquals(45.0F, read.yaw, 0.0F);
      assertTrue(read.override);
      assertEquals(0, buffer.getBuffer().readableBytes());
   }

   @Test
   public void chatLongerThanTheLimitIsCutBeforeItIsSent() throws IOException {
      StringBuilder text = new StringBuilder();
      for (int i = 0; i < 300; i++) {
         // The letters a to z repeat, so character i is 'a' + i mod 26; character 26 is 'a' again.
         text.append((char)('a' + i % 26));
      }
      PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
      new TextPacket(text.toString()).decode(buffer);
      TextPacket read = new TextPacket();
      read.encode(buffer);
      assertEquals(text.substring(0, 256), read.getText());
   }

   @Test
   public void packetsSentBeforeTheChannelOpensGoOutFirstAndInOrder() {
      NetworkConnection connection = new NetworkConnection(PacketDirection.CLIENTBOUND);
      TextPacket first = new TextPacket("first");
      TextPacket second = new TextPacket("second");
      TextPacket third = new TextPacket("third");
      connection.sendPacket(first);
      connection.sendPacket(second);
      EmbeddedChannel channel = new EmbeddedChannel(connection);
      // Attaching the channel alone sends nothing.
      assertNull(channel.readOutbound());
      // The next send flushes the two queued packets ahead of itself.
      connection.sendPacket(third);
      assertSame(first, channel.readOutbound());
      assertSame(second, channel.readOutbound());
      assertSame(third, channel.readOutbound());
   }

   @Test
   public void aPacketSentThroughTheCompressingPipelineIsReadBackOnTheOtherSide() {
      NetworkConnection connection = new NetworkConnection(PacketDirection.CLIENTBOUND);
      EmbeddedChannel client = new EmbeddedChannel(new PacketChannelInitializer(connection));
      // Threshold 0 is set after the pipeline is built; the receiving side decompresses with the
      // same 0.
      connection.setCompressionThreshold(0);
      connection.sendPacket(new TextPacket("hello"));
      ByteBuf frame = client.readOutbound();
      // The receiving side splits frames by their VarInt length, decompresses them, then decodes
      // them as serverbound.
      EmbeddedChannel server = new EmbeddedChannel(new VarIntFrameDecoder(), new DecompressHandler(0), new PacketDecoder(PacketDirection.SERVERBOUND));
      // Set to PLAY before the frame arrives, so decoding happens with that state on the channel.
      server.attr(NetworkConnection.PROTOCOL_KEY).set(ConnectionState.PLAY);
      server.writeInbound(frame);
      assertEquals("hello", ((TextPacket)server.readInbound()).getText());
   }
}
