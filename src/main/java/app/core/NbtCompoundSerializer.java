/*
 * Writes and reads a Direction through the buffer's enum methods and wraps itself in a TypeHolder
 * under the given id.
 */
package app.core;

import java.io.IOException;

public final class NbtCompoundSerializer implements PacketSerializer<Direction>
{
    NbtCompoundSerializer()
    {
    }

    @Override
    public void write(PacketBuffer buf, Direction value)
    {
        buf.writeEnum(value);
    }

    @Override
    public Direction read(PacketBuffer buf) throws IOException
    {
        return buf.readEnum(Direction.class);
    }

    @Override
    public TypeHolder<Direction> getSerializer(int id)
    {
        return new TypeHolder<>(id, this);
    }

    @Override
    public Direction copy(Direction value)
    {
        // Enum constants are shared singletons, so the same instance serves as the copy.
        return value;
    }
}
