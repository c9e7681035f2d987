// Stand-in for the game's lazily made NIO event loop group for client connections.
package app.core;

import io.netty.channel.nio.NioEventLoopGroup;

public class NioGroupFactory extends Lazy<NioEventLoopGroup> {
   @Override
   protected NioEventLoopGroup create() {
      return new NioEventLoopGroup(0);
   }
}
