/*
 * Serializes a single Byte to and from a packet buffer as one byte.
 */
package app.core;

import java.io.IOException;

public final class ByteSerializer implements PacketSerializer<Byte>
{
    ByteSerializer()
    {
    }

    @Override
    public void write(PacketBuffer buf, Byte value)
    {
        buf.writeByte(value.byteValue());
    }

    @Override
    public Byte read(PacketBuffer buf) throws IOException
    {
        return Byte.valueOf(buf.readByte());
    }

    @Override
    public TypeHolder<Byte> getSerializer(int value)
    {
        return new TypeHolder<Byte>(value, this);
    }

    @Override
    public Byte copy(Byte value)
    {
        // Byte is immutable, so the same instance is returned.
        return value;
    }
}
