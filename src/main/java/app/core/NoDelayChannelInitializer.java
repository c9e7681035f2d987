/*
 * Prepares a new client channel for a server ping: it turns off Nagle batching, then adds the
 * legacy ping handler. The handler receives this initializer and can read the server, address and
 * data held in its fields.
 */
package app.core;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;

public class NoDelayChannelInitializer extends ChannelInitializer<Channel> {
	final ServerAddress3 packetHandler;
	final ServerData protocolFactory;
	final ServerPinger server;

	NoDelayChannelInitializer(ServerPinger server, ServerAddress3 address, ServerData data) {
		this.server = server;
		this.packetHandler = address;
		this.protocolFactory = data;
	}

	@Override
	protected void initChannel(Channel channel) throws Exception {
		try {
			// ChannelException is ignored, so a channel that refuses TCP_NODELAY is still set up.
			channel.config().setOption(ChannelOption.TCP_NODELAY, true);
		} catch (ChannelException ignored) {
		}

		channel.pipeline().addLast(new LegacyPingHandler(this));
	}
}
