/*
 * Network message carrying one long time value. encode reads it from the buffer, decode writes it,
 * and setTarget passes the message to the handler's world-time method.
 */
package app.core;

import java.io.IOException;

public class WorldTimePacket implements PacketCodec<PacketHandler2>
{
    private long time;

    public WorldTimePacket()
    {
    }

    public WorldTimePacket(long timeIn)
    {
        this.time = timeIn;
    }

    @Override
    public void setTarget(PacketHandler2 handler)
    {
        handler.handleWorldTime(this);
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
