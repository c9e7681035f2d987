// Stand-in for the game's lazily made event loop group for in-process connections.
package app.core;

import io.netty.channel.local.LocalEventLoopGroup;

public class LocalGroupFactory extends Lazy<LocalEventLoopGroup> {
   @Override
   protected LocalEventLoopGroup create() {
      return new LocalEventLoopGroup(0);
   }
}
