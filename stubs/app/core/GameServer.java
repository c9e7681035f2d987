// Stand-in for the game's server as a client reaches it over the network (the host, not rebuilt): it listens on the
// loopback address, answers the handshake and the login as the game's server does (set compression, then login
// success), and in play prints each chat line it receives ("<name> text") and sends a keep-alive every 15 s (the
// system property server.keepAliveMillis, in milliseconds); it keeps nothing else.
package app.core;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.mojang.authlib.GameProfile;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.concurrent.GlobalEventExecutor;
import io.netty.util.concurrent.ScheduledFuture;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

public class GameServer {
   private final int compressionThreshold = 256;
   private final long keepAliveMillis = Long.getLong("server.keepAliveMillis", 15000L);
   private final EventLoopGroup group = new NioEventLoopGroup(1, new ThreadFactoryBuilder().setNameFormat("Netty Server IO #%d").setDaemon(true).build());
   private final ChannelGroup connections = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
   private final Channel channel;

   // Port 0 takes any free port.
   public GameServer(int port) {
      this.channel = new ServerBootstrap().group(this.group).channel(NioServerSocketChannel.class).childHandler(new ChannelInitializer<Channel>() {
         @Override
         protected void initChannel(Channel channel) {
            GameServer.this.connections.add(channel);
            channel.attr(NetworkConnection.PROTOCOL_KEY).set(ConnectionState.HANDSHAKING);
            channel.pipeline().addLast("splitter", new VarIntFrameDecoder()).addLast("decoder", new PacketDecoder(PacketDirection.SERVERBOUND)).addLast("prepender", new VarIntLengthEncoder()).addLast("encoder", new PacketEncoder(PacketDirection.CLIENTBOUND)).addLast("packet_handler", new Connection(channel));
         }
      }).bind(InetAddress.getLoopbackAddress(), port).syncUninterruptibly().channel();
   }

   public InetAddress getAddress() {
      return ((InetSocketAddress)this.channel.localAddress()).getAddress();
   }

   public int getPort() {
      return ((InetSocketAddress)this.channel.localAddress()).getPort();
   }

   // The open connections of the clients.
   public ChannelGroup getConnections() {
      return this.connections;
   }

   // Takes no more clients; once those connected have left (and all they sent is read), stops.
   public void stop() {
      this.channel.close().syncUninterruptibly();
      this.connections.newCloseFuture().awaitUninterruptibly();
      this.group.shutdownGracefully();
   }

   // One client's connection: before play its packets go to the login side, in play only chat is read.
   private class Connection extends SimpleChannelInboundHandler<PacketCodec<?>> implements LoginHandler {
      private final Channel channel;
      private GameProfile profile;

      Connection(Channel channel) {
         this.channel = channel;
      }

      @Override
      protected void channelRead0(ChannelHandlerContext ctx, PacketCodec<?> packet) {
         if (this.channel.attr(NetworkConnection.PROTOCOL_KEY).get() != ConnectionState.PLAY) {
            ((PacketCodec<LoginHandler>)packet).setTarget(this);
         } else if (packet instanceof TextPacket) {
            System.out.println("<" + this.profile.getName() + "> " + ((TextPacket)packet).getText());
         }
      }

      @Override
      public void handleHandshake(HandshakePacket packet) {
         this.channel.attr(NetworkConnection.PROTOCOL_KEY).set(packet.getRequestedState());
      }

      // The set-compression packet goes out uncompressed, everything after it compressed.
      @Override
      public void handleLoginStart(LoginStartPacket packet) {
         this.profile = new GameProfile(AbstractPlayer.getUuidFromProfile(packet.getProfile()), packet.getProfile().getName());
         int threshold = GameServer.this.compressionThreshold;
         this.channel.writeAndFlush(new IntMessage(threshold));
         this.channel.pipeline().addBefore("decoder", "decompress", new DecompressHandler(threshold)).addBefore("encoder", "compress", new CompressHandler(threshold));
         this.channel.writeAndFlush(new ProfilePacket(this.profile));
         this.channel.attr(NetworkConnection.PROTOCOL_KEY).set(ConnectionState.PLAY);
         long interval = GameServer.this.keepAliveMillis;
         ScheduledFuture<?> keepAlive = this.channel.eventLoop().scheduleAtFixedRate(() -> this.channel.writeAndFlush(new TimePacket(System.currentTimeMillis())), interval, interval, TimeUnit.MILLISECONDS);
         this.channel.closeFuture().addListener(future -> keepAlive.cancel(false));
      }

      // The server keeps nothing of a client that has left.
      @Override
      public void handle(ConfigNode reason) {
      }
   }
}
