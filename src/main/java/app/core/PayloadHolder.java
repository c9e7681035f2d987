/*
 * Carries a single Hand value for a packet: encode reads it from the buffer into the field, decode
 * writes the field back out, and setTarget passes the holder to the handler's handleEventAlpha.
 */
package app.core;

import java.io.IOException;

public class PayloadHolder implements PacketCodec<PacketHandler2> {

    private Hand value;

    public PayloadHolder() {

    }

    public PayloadHolder(Hand value) {
        this.value = value;
    }

    @Override
    public void encode(PacketBuffer buf) throws IOException {
        value = buf.readEnum(Hand.class);
    }

    @Override
    public void decode(PacketBuffer buf) throws IOException {
        buf.writeEnum(this.value);
    }

    @Override
    public void setTarget(PacketHandler2 handler) {
        handler.handleEventAlpha(this);
    }

    public Hand getValue() {
        return value;
    }
}
