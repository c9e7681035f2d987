/*
 * Carries one Hand value. encode reads it as an enum, decode writes it, and setTarget passes the
 * message to handleTileEntityMessage.
 */
package app.core;

import java.io.IOException;

public class TileEntityMessage implements PacketCodec<PacketHandler2> {
    private Hand container;

    /**
     * Leaves container null until encode fills it from a buffer.
     */
    public TileEntityMessage(){}

    public TileEntityMessage(Hand container){
        this.container = container;
    }

    @Override
    public void encode(PacketBuffer buf) throws IOException {
        container = buf.readEnumValue(Hand.class);
    }

    @Override
    public void decode(PacketBuffer buf) throws IOException {
        buf.writeEnumValue(container);
    }

    @Override
    public void setTarget(PacketHandler2 handler) {
        handler.handleTileEntityMessage(this);
    }

    public Hand getContainer(){
        return container;
    }
}
