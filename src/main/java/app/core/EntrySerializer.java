/*
 * Serializes BlockPos values for data parameters: write and read use the buffer's block-position
 * methods, and getSerializer binds an index to this serializer.
 */
package app.core;

import java.io.IOException;

public final class EntrySerializer implements PacketSerializer<BlockPos> {

    EntrySerializer() {
    }

    @Override
    public void write(final PacketBuffer buf, final BlockPos value) {
        buf.writeBlockPos(value);
    }

    @Override
    public BlockPos read(final PacketBuffer buf) throws IOException {
        return buf.readBlockPos();
    }

    @Override
    public DataParameter<BlockPos> getSerializer(final int index) {
        return new DataParameter<BlockPos>(index, this);
    }

    /**
     * Returns the same instance; no copy is made.
     */
    @Override
    public BlockPos copy(final BlockPos value) {
        return value;
    }

}
