// Stand-in for the last handler of the client's extra pipeline; it passes everything on.
package app.core;

import io.netty.channel.ChannelInboundHandlerAdapter;

public class ClientChannelHandler extends ChannelInboundHandlerAdapter {
}
