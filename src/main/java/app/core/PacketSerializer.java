package app.core;

import java.io.IOException;

/**
 * Generic contract to write, read and copy values and find holders by id.
 */
public interface PacketSerializer<T>
{
    void write(PacketBuffer buf, T value);

    T read(PacketBuffer buf) throws IOException;

    TypeHolder<T> getSerializer(int id);

    T copy(T value);
}
