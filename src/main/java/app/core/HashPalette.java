/*
 * Assigns block states small integer indices in an identity-keyed map sized for 2^bits entries,
 * handing overflow to the fallback function. The palette is serialized as a varint count followed
 * by each state's varint id, and getSize counts the same bytes.
 */
package app.core;

import javax.annotation.Nullable;

public class HashPalette implements ItemInventory {
    private final IdentityIntMap < BlockState > palette;
    private final IntStateFunction fallback;
    private final int bits;
    
    public HashPalette(final int bitsIn, final IntStateFunction fallbackIn) {
        this.bits = bitsIn;
        this.fallback = fallbackIn;
        this.palette = new IdentityIntMap < BlockState > (1 << bitsIn);
    }
    
    @Override
    public int findSlotFor(final BlockState state) {
        int i = this.palette.getValueOf(state);
        // A result of -1 means the state is not yet present, so it is added.
        if (i == -1) {
            i = this.palette.add(state);
            // With bits 4 the limit is 16, so index 16 goes to the fallback with 5 bits.
            if (i >= 1 << this.bits) {
                i = this.fallback.computeIndex(this.bits + 1, state);
            }
        }
        return i;
    }
    
    @Nullable
    @Override
    public BlockState getStackInSlot(final int indexKey) {
        return this.palette.get(indexKey);
    }
    
    @Override
    public void readFromBuffer(final PacketBuffer buf) {
        // Clearing first makes a read replace the palette rather than extend it.
        this.palette.clear();
        for (int i = buf.readVarInt(), j = 0; j < i; ++j) {
            this.palette.add(Block.getStateById(buf.readVarInt()));
        }
    }
    
    @Override
    public void writeToBuffer(final PacketBuffer buf) {
        final int i = this.palette.size();
        buf.writeVarInt(i);
        for (int j = 0; j < i; ++j) {
            buf.writeVarInt(Block.getStateId(this.palette.get(j)));
        }
    }
    
    @Override
    public int getSize() {
        // Sums varint lengths in the same order writeToBuffer emits them.
        int i = PacketBuffer.getVarIntSize(this.palette.size());
        for (int j = 0; j < this.palette.size(); ++j) {
            i += PacketBuffer.getVarIntSize(Block.getStateId(this.palette.get(j)));
        }
        return i;
    }
}
