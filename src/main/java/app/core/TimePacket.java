/*
 * Holds one long time value, moved to and from the buffer as a single long. The no-argument
 * constructor leaves the time at 0 until it is read, and setTarget hands the packet to the
 * handler's visit method.
 */
package app.core;

import java.io.IOException;

public class TimePacket implements PacketCodec<PacketHandler3>
{
    private long time;

    public TimePacket() {}

    public TimePacket(long time)
    {
        this.time = time;
    }

    @Override
    public void setTarget(PacketHandler3 handler)
    {
        handler.visit(this);
    }

    @Override
    public void encode(PacketBuffer buf) throws IOException
    {
        this.time = buf.readLong();
    }

    @Override
    public void decode(PacketBuffer buf) throws IOException
    {
        buf.writeLong(this.time);
    }

    public long getTime()
    {
        return this.time;
    }
}
