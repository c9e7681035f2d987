/*
 * A tag holding an array of longs. write emits the length as an int and then each long. read
 * expects the same layout and charges the size tracker before it allocates the array. copy
 * duplicates the array, while equals and hashCode compare by content.
 */
package app.core;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class LongArrayTag extends Tag
{
    /**
     * Set by the constructors or by read; the no-argument constructor leaves it null until read
     * runs.
     */
    private long[] data;

    LongArrayTag()
    {
    }

    public LongArrayTag(long[] data)
    {
        // The array is stored without copying, so later changes by the caller show through this
        // tag.
        this.data = data;
    }

    public LongArrayTag(List<Long> values)
    {
        this(toLongArray(values));
    }

    private static long[] toLongArray(List<Long> values)
    {
        long[] result = new long[values.size()];

        for (int i = 0; i < values.size(); ++i)
        {
            Long value = values.get(i);
            // Null list elements are stored as 0.
            result[i] = value == null ? 0L : value.longValue();
        }

        return result;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeInt(this.data.length);

        for (long value : this.data)
        {
            output.writeLong(value);
        }
    }

    @Override
    void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException
    {
        // The tracker is charged a fixed 192 plus 64 per element, and the charge is made before
        // new long[i] is allocated.
        sizeTracker.addReadBytes(192L);
        int i = input.readInt();
        sizeTracker.addReadBytes(64 * i);
        this.data = new long[i];

        for (int j = 0; j < i; ++j)
        {
            this.data[j] = input.readLong();
        }
    }

    @Override
    public byte getId()
    {
        return (byte)12;
    }

    @Override
    public String toString()
    {
        // Output format: {1, 2} gives "[L;1L,2L]" and an empty array gives "[L;]".
        StringBuilder stringbuilder = new StringBuilder("[L;");

        for (int i = 0; i < this.data.length; ++i)
        {
            if (i != 0)
            {
                stringbuilder.append(',');
            }

            stringbuilder.append(this.data[i]).append('L');
        }

        return stringbuilder.append(']').toString();
    }

    @Override
    public LongArrayTag copy()
    {
        long[] copied = new long[this.data.length];
        System.arraycopy(this.data, 0, copied, 0, this.data.length);
        return new LongArrayTag(copied);
    }

    @Override
    public boolean equals(Object other)
    {
        // The cast runs only after super.equals has returned true, because && short-circuits.
        return super.equals(other) && Arrays.equals(this.data, ((LongArrayTag)other).data);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode() ^ Arrays.hashCode(this.data);
    }
}
