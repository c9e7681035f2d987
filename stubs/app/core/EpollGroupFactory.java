// Stand-in for the game's lazily made epoll event loop group for client connections.
package app.core;

import io.netty.channel.epoll.EpollEventLoopGroup;

public class EpollGroupFactory extends Lazy<EpollEventLoopGroup> {
   @Override
   protected EpollEventLoopGroup create() {
      return new EpollEventLoopGroup(0);
   }
}
