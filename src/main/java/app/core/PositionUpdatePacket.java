package app.core;

import java.io.IOException;

/**
 * Adds three double override coordinates ahead of the SettingsPacket fields. Both constructors set
 * doubleOverrideEnabled.
 */
public class PositionUpdatePacket extends SettingsPacket
{
    public PositionUpdatePacket()
    {
		doubleOverrideEnabled = true;
    }

    public PositionUpdatePacket(double overrideXValueIn, double overrideYValueIn, double overrideZValueIn, boolean enabledIn)
    {
        overrideXValue = overrideXValueIn;
        overrideYValue = overrideYValueIn;
        overrideZValue = overrideZValueIn;
        enabled = enabledIn;
		doubleOverrideEnabled = true;
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void encode(PacketBuffer buf) throws IOException
    {
        // The three doubles come before the base fields on the wire; the order must match decode.
        overrideXValue = buf.readDouble();
        overrideYValue = buf.readDouble();
        overrideZValue = buf.readDouble();
        super.encode(buf);
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void decode(PacketBuffer buf) throws IOException
    {
        buf.writeDouble(overrideXValue);
        buf.writeDouble(overrideYValue);
        buf.writeDouble(overrideZValue);
        super.decode(buf);
    }
}
