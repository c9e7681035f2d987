// Stand-in for the first handler of the client's extra pipeline; it passes everything on.
package app.core;

import io.netty.channel.ChannelInboundHandlerAdapter;

public class PipelineEntryHandler extends ChannelInboundHandlerAdapter {
}
