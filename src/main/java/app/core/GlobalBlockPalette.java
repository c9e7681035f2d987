/*
 * Stands in for a palette by mapping block states straight to their global state ids, so it keeps
 * no entries of its own and writes only a single varint zero.
 */
package app.core;

public class GlobalBlockPalette implements ItemInventory {
    @Override
    public int findSlotFor(BlockState state) {
        int id = Block.STATE_IDS.getId(state);
        // A state with no id (-1) is written as id 0.
        return id == -1 ? 0 : id;
    }

    @Override
    public BlockState getStackInSlot(int indexIn) {
        BlockState state = Block.STATE_IDS.getByValue(indexIn);
        // An id with no state reads back as the default air state.
        return state == null ? Blocks.AIR.getDefaultState() : state;
    }

    @Override
    public void readFromBuffer(PacketBuffer buf) {
        // Reads and discards the single varint that writeToBuffer writes.
        buf.readVarInt();
    }

    @Override
    public void writeToBuffer(PacketBuffer buf) {
        buf.writeVarInt(0);
    }

    @Override
    public int getSize() {
        // Matches the size of the one zero varint that writeToBuffer writes.
        return PacketBuffer.getVarIntSize(0);
    }
}
