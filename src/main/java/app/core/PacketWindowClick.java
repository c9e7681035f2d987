package app.core;

import java.io.IOException;

public class PacketWindowClick implements PacketCodec<PacketHandler2> {

    private int windowId;
    private short slotId;
    private boolean confirmed;

    public PacketWindowClick() {
    }

    public PacketWindowClick(int windowId, short slotId, boolean confirmed) {
        this.windowId = windowId;
        this.slotId = slotId;
        this.confirmed = confirmed;
    }

    @Override
    public void setTarget(PacketHandler2 handler) {
        handler.handleWindowClick(this);
    }

    @Override
    public void encode(PacketBuffer buffer) throws IOException
    {
        this.windowId = buffer.readByte();
        this.slotId = buffer.readShort();
        this.confirmed = buffer.readByte() != 0;
    }

    @Override
    public void decode(PacketBuffer buffer) throws IOException
    {
        buffer.writeByte(this.windowId);
        buffer.writeShort(this.slotId);
        buffer.writeByte(this.confirmed ? 1 : 0);
    }

    /**
     * @return Id of the window
     */
    public int getWindowId() {
        return windowId;
    }

    /**
     * @return Id of the slot in window
     */
    public short getSlotId() {
        return slotId;
    }
}
