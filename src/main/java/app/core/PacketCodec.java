/*
 * Writes and reads state through a PacketBuffer, bound to a target.
 */
package app.core;

import java.io.IOException;

public interface PacketCodec<T extends DebuggerDetector2> {
    void encode(PacketBuffer buf) throws IOException;

    void decode(PacketBuffer buf) throws IOException;

    void setTarget(T target);
}
