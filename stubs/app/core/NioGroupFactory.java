// Stand-in for the game's lazily made NIO event loop group for client connections; its threads do not keep the program running.
package app.core;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.nio.NioEventLoopGroup;

public class NioGroupFactory extends Lazy<NioEventLoopGroup> {
   @Override
   protected NioEventLoopGroup create() {
      return new NioEventLoopGroup(0, new ThreadFactoryBuilder().setNameFormat("Netty Client IO #%d").setDaemon(true).build());
   }
}
