package app.core;

import java.io.IOException;

/**
 * Adds three double override coordinates ahead of the SettingsPacket fields. Both constructors set
 * overrideDoubles.
 */
public class PositionUpdatePacket extends SettingsPacket
{
    public PositionUpdatePacket()
    {
		overrideDoubles = true;
    }

    public PositionUpdatePacket(double overrideXValueIn, double overrideYValueIn, double overrideZValueIn, boolean enabledIn)
    {
        x = overrideXValueIn;
        y = overrideYValueIn;
        z = overrideZValueIn;
        override = enabledIn;
		overrideDoubles = true;
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void encode(PacketBuffer buf) throws IOException
    {
        // The three doubles come before the base fields on the wire; the order must match decode.
        x = buf.readDouble();
        y = buf.readDouble();
        z = buf.readDouble();
        super.encode(buf);
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void decode(PacketBuffer buf) throws IOException
    {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        super.decode(buf);
    }
}
