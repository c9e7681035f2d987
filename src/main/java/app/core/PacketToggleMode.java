package app.core;

import java.io.IOException;

public class PacketToggleMode implements PacketCodec<PacketHandler2>
{
    private Difficulty mode;
    private boolean enabled;

    public PacketToggleMode()
    {
    }

    public PacketToggleMode(Difficulty mode, boolean enabled)
    {
        this.mode = mode;
        this.enabled = enabled;
    }

    /**
     * Passes this Packet on to the Net Handler for processing.
     */
    @Override
    public void setTarget(PacketHandler2 handler)
    {
        handler.visit(this);
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void encode(PacketBuffer buf) throws IOException
    {
        // Reads the mode as one unsigned byte, so ids from 0 to 255 map through Difficulty.fromId.
        this.mode = Difficulty.fromId(buf.readUnsignedByte());
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void decode(PacketBuffer buf) throws IOException
    {
        // Writes the mode id as a single byte; it must fit in one byte because encode reads it
        // back unsigned.
        buf.writeByte(this.mode.getId());
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public Difficulty getMode()
    {
        return this.mode;
    }
}
