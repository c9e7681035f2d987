/*
 * Packet holding a name, an enabled flag and an optional block position. encode fills the fields
 * from a buffer and decode writes them, in the same order: name, flag, presence flag, then the
 * position only when the flag says it is present. setTarget passes the packet to its handler's
 * handleNamedOption.
 */
package app.core;

import java.io.IOException;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class NamedOptionPacket implements PacketCodec<PacketHandler2> {
    private String name;
    private boolean enabled;

    @Nullable
    private BlockPos item;

    /**
     * Creates an empty instance for encode to fill.
     */
    public NamedOptionPacket() {
    }

    public NamedOptionPacket(String name, @Nullable BlockPos item, boolean enabled) {
        this.name = name;
        this.item = item;
        this.enabled = enabled;
    }

    @Override
    public void encode(PacketBuffer buf) throws IOException {
        this.name = buf.readString(32767);
        this.enabled = buf.readBoolean();
        boolean hasItem = buf.readBoolean();
        // Without the presence flag the position keeps its current value, which is null on a fresh
        // instance.
        if (hasItem)
            this.item = buf.readBlockPos();
    }

    @Override
    public void decode(PacketBuffer buf) throws IOException {
        // Cut to 32767 characters, the same limit encode reads with, so the reading side accepts
        // it.
        buf.writeString(StringUtils.substring(this.name, 0, 32767));
        buf.writeBoolean(this.enabled);
        boolean hasItem = (this.item != null);
        buf.writeBoolean(hasItem);
        if (hasItem)
            buf.writeBlockPos(this.item);
    }

    @Override
    public void setTarget(PacketHandler2 handler) {
        handler.handleNamedOption(this);
    }

    public String getName() {
        return this.name;
    }

    @Nullable
    public BlockPos getItem() {
        return this.item;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
