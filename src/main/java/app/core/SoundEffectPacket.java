/*
 * Packet carrying a named sound with its category, position, volume and pitch. Coordinates travel
 * as ints scaled by 8, which gives 1/8 block precision. encode reads the fields from the buffer
 * and decode writes them, in the same order.
 */
package app.core;

import java.io.IOException;

import org.apache.commons.lang3.Validate;

public class SoundEffectPacket implements PacketCodec<PacketHandler3>
{
    private String name;
    private SoundCategory category;
    private int x8;
    /**
     * Starts at Integer.MAX_VALUE when the no-argument constructor is used, until the value is
     * read from a buffer.
     */
    private int y8 = Integer.MAX_VALUE;
    private int z8;
    private float volume;
    private float pitch;

    public SoundEffectPacket()
    {
    }

    public SoundEffectPacket(String name, SoundCategory category, double xIn, double yIn, double zIn, float volume, float pitch)
    {
        Validate.notNull(name, "name", new Object[0]);
        this.name = name;
        this.category = category;
        // The cast truncates toward zero: 10.3 gives 82 and reads back as 10.25, and -0.3 gives -2
        // and reads back as -0.25.
        this.x8 = (int)(xIn * 8.0D);
        this.y8 = (int)(yIn * 8.0D);
        this.z8 = (int)(zIn * 8.0D);
        this.volume = volume;
        this.pitch = pitch;
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void encode(PacketBuffer buf) throws IOException
    {
        // Reads the name with a limit of 256 characters; the fields are read in exactly the order
        // that decode writes them.
        this.name = buf.readString(256);
        this.category = buf.readEnum(SoundCategory.class);
        this.x8 = buf.readInt();
        this.y8 = buf.readInt();
        this.z8 = buf.readInt();
        this.volume = buf.readFloat();
        this.pitch = buf.readFloat();
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void decode(PacketBuffer buf) throws IOException
    {
        buf.writeString(this.name);
        buf.writeEnum(this.category);
        buf.writeInt(this.x8);
        buf.writeInt(this.y8);
        buf.writeInt(this.z8);
        buf.writeFloat(this.volume);
        buf.writeFloat(this.pitch);
    }

    public String getName()
    {
        return this.name;
    }

    public SoundCategory getCategory()
    {
        return this.category;
    }

    public double getX()
    {
        // Divides in float before widening, so the result has only float precision.
        return (double)((float)this.x8 / 8.0F);
    }

    public double getY()
    {
        return (double)((float)this.y8 / 8.0F);
    }

    public double getZ()
    {
        return (double)((float)this.z8 / 8.0F);
    }

    public float getVolume()
    {
        return this.volume;
    }

    public float getPitch()
    {
        return this.pitch;
    }

    @Override
    public void setTarget(PacketHandler3 handler)
    {
        handler.visit(this);
    }

}
