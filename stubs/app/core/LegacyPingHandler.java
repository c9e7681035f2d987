// Stand-in for the game's handler of the old-style server ping, set up for one server of the list.
package app.core;

import io.netty.channel.ChannelInboundHandlerAdapter;

public class LegacyPingHandler extends ChannelInboundHandlerAdapter {
   private final NoDelayChannelInitializer owner;

   public LegacyPingHandler(NoDelayChannelInitializer owner) {
      this.owner = owner;
   }
}
