/*
 * A packet built on the entity relative-move packet that carries two bytes and a flag, with
 * rotated always set true; the bytes and flag follow the superclass fields in this order.
 */
package app.core;

import java.io.IOException;

public class PacketWithBytes extends EntityRelativeMovePacket {
    /**
     * The no-argument form also sets rotated, because its fields are filled from a buffer
     * afterwards.
     */
    public PacketWithBytes() {
        this.rotated = true;
    }

    public PacketWithBytes(int windowId, byte b1, byte b2, boolean update) {
        super(windowId);
        this.primaryByte = b1;
        this.secondaryByte = b2;
        this.rotated = true;
        this.flag = update;
    }

    @Override
    public void encode(PacketBuffer data) throws IOException {
        super.encode(data);
        this.primaryByte = data.readByte();
        this.secondaryByte = data.readByte();
        this.flag = data.readBoolean();
    }

    @Override
    public void decode(PacketBuffer data) throws IOException {
        super.decode(data);
        data.writeByte(this.primaryByte);
        data.writeByte(this.secondaryByte);
        data.writeBoolean(this.flag);
    }
}
