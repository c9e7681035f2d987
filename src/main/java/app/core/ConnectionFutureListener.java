/*
 * Disconnects the stored connection with the stored text component once the watched Netty future
 * completes; operationComplete never checks the future's outcome, so the disconnect runs on
 * success and failure alike.
 */
package app.core;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public class ConnectionFutureListener implements GenericFutureListener<Future<? super Void>> {

	final NetworkConnection networkManager;
	final TextComponent packet;
	final DebuggerDetector2 owner;
	
	ConnectionFutureListener(DebuggerDetector2 self, NetworkConnection networkManager, TextComponent packet) {
		this.owner = self;
		this.networkManager = networkManager;
		this.packet = packet;
	}

	@Override
	public void operationComplete(Future<? super Void> future) throws Exception {
		this.networkManager.disconnect(this.packet);
	}
}
