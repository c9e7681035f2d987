package app.core;

/**
 * Callback contract for handling JSON data packets and timestamp packets.
 */
public interface HandlerListener extends DebuggerDetector2
{
    void handleJsonData(JsonDataPacket packetIn);

    void handleTimestamp(TimestampPacket packetIn);
}
