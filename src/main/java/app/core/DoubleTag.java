/*
 * Tag holding one double. It is written and read through DataOutput and DataInput, and its integer
 * getters floor the value toward negative infinity.
 */
package app.core;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends Tag 
{
    private double data;

    /**
     * The package-private constructor leaves data at 0.0 until read fills it.
     */
    DoubleTag() {}
    public DoubleTag(double data)
    {
        this.data = data;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeDouble(this.data);
    }

    @Override
    void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException
    {
        // Charges a fixed 128 to the size tracker before the value is read.
        sizeTracker.addReadBytes(128L);
        this.data = input.readDouble();
    }

    @Override
    public byte getId()
    {
        return 6;
    }

    @Override
    public String toString()
    {
        // For example, 1.5 prints as 1.5d.
        return this.data + "d";
    }

    @Override
    public DoubleTag copy()
    {
        return new DoubleTag(this.data);
    }

    @Override
    public boolean equals(Object other)
    {
        return super.equals(other) && this.data == ((DoubleTag)other).data;
    }

    @Override
    public int hashCode()
    {
    	// Folds the 64-bit pattern into an int the same way Double.hashCode does, then XORs in the
    	// superclass hash.
    	long i = Double.doubleToLongBits(this.data);
        return super.hashCode() ^ (int)(i ^ i >>> 32);
    }

    @Override
    public long getLong()
    {
        // Floors rather than truncates: -1.5 gives -2.
        return (long)Math.floor(this.data);
    }

    @Override
    public int getInt()
    {
        return MathHelper.floor(this.data);
    }

    @Override
    public short getShort()
    {
        // Keeps the low 16 bits of the floored value. For example, 65537.7 floors to 65537, and
        // the mask turns that into 1.
        return (short)(MathHelper.floor(this.data) & 65535);
    }

    @Override
    public byte getByte()
    {
        // Keeps the low 8 bits of the floored value. For example, 257.0 gives 1, and 200.0 gives
        // (byte) -56.
        return (byte)(MathHelper.floor(this.data) & 255);
    }

    @Override
    public double getDouble()
    {
        return this.data;
    }

    @Override
    public float getFloat()
    {
        // The narrowing cast can lose precision, and values beyond the float range become
        // infinity.
        return (float)this.data;
    }
}
