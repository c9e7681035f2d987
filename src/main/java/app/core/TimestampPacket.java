/*
 * Packet carrying one long timestamp: encode reads it from the buffer into the field, decode
 * writes the field back out, and setTarget passes the packet to the listener's handleTimestamp.
 */
package app.core;

import java.io.IOException;

public class TimestampPacket implements PacketCodec<HandlerListener> {
    private long timestamp;

    public TimestampPacket() {
    }

    public TimestampPacket(long timestament) {
        this.timestamp = timestament;
    }

    @Override
    public void encode(PacketBuffer packetBuffer) throws IOException {
        this.timestamp = packetBuffer.readLong();
    }

    @Override
    public void decode(PacketBuffer packetBuffer) throws IOException {
        packetBuffer.writeLong(this.timestamp);
    }

    @Override
    public void setTarget(HandlerListener iClientPlayNetHandler) {
        iClientPlayNetHandler.handleTimestamp(this);
    }
}
