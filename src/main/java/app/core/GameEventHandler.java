/*
 * Handler interface with one callback per packet type, extending DebuggerDetector2.
 */
package app.core;

public interface GameEventHandler extends DebuggerDetector2 {
	void handleChunkLoad(EncryptionPacket packet);

	void handleWorldTick(ProfilePacket packet);

	void handleInput(PacketInput packet);

	void handleEntityEvent(IntMessage packet);
}
