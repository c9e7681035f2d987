/*
 * Sends an optional block state as one var-int state id, with 0 meaning absent. read maps 0 back
 * to absent and any other id through Block.getStateById. A present state whose id is 0 is written
 * the same way as absent.
 */
package app.core;

import com.google.common.base.Optional;

import java.io.IOException;

public final class OptionalBlockStateSerializer implements PacketSerializer<Optional<BlockState>>
{
    OptionalBlockStateSerializer()
    {
    }

    @Override
    public void write(PacketBuffer buf, Optional<BlockState> value)
    {
        if (value.isPresent())
        {
            buf.writeVarInt(Block.getStateId(value.get()));
        }
        else
        {
            buf.writeVarInt(0);
        }
    }

    @Override
    public Optional<BlockState> read(PacketBuffer buf) throws IOException
    {
        int i = buf.readVarInt();
        return i == 0 ? Optional.absent() : Optional.of(Block.getStateById(i));
    }

    @Override
    public TypeHolder<Optional<BlockState>> getSerializer(int id)
    {
        return new TypeHolder<Optional<BlockState>>(id, this);
    }

    @Override
    public Optional<BlockState> copy(Optional<BlockState> value)
    {
        // Returns the same Optional instance; Guava Optionals cannot be changed.
        return value;
    }
}
