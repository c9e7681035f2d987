/*
 * Holds one particle message: a particle type, a boolean, seven floats, a count and a
 * type-dependent int array. encode fills every field from a PacketBuffer and decode writes them
 * back in the same order (type id, boolean, seven floats, count, then var-ints), so the two must
 * stay in step. The number of trailing var-ints always comes from the type's getArgumentCount, not
 * from the array length. setTarget passes the object to a PacketHandler3 through visit.
 */
package app.core;

import java.io.IOException;

public class ArcData implements PacketCodec<PacketHandler3>
{

    private EnumParticleTypes type;
    private float valueA;
    private float valueB;
    private float valueC;
    private float valueD;
    private float valueE;
    private float valueF;
    private float valueG;
    private int count;
    private boolean flag;
    private int[] values;

    public ArcData()
    {

    }

    /**
     * The varargs values become the array decode writes from, so it must hold at least
     * getArgumentCount entries for the chosen type or decode fails on the array index.
     */
    public ArcData(EnumParticleTypes type, boolean flag, float x, float y, float z, float dx, float dy, float dz, float velocity, int count, int... values)
    {
        this.type = type;
        this.flag = flag;
        this.valueA = x;
        this.valueB = y;
        this.valueC = z;
        this.valueD = dx;
        this.valueE = dy;
        this.valueF = dz;
        this.valueG = velocity;
        this.count = count;
        this.values = values;
    }

    @Override
    public void encode(PacketBuffer buffer) throws IOException
    {
        this.type = EnumParticleTypes.byId(buffer.readInt());

        // An id that byId cannot resolve falls back to BARRIER, so the argument count read below
        // comes from a non-null type.
        if(this.type == null)
        {
            this.type = EnumParticleTypes.BARRIER;
        }

        this.flag = buffer.readBoolean();
        this.valueA = buffer.readFloat();
        this.valueB = buffer.readFloat();
        this.valueC = buffer.readFloat();
        this.valueD = buffer.readFloat();
        this.valueE = buffer.readFloat();
        this.valueF = buffer.readFloat();
        this.valueG = buffer.readFloat();
        this.count = buffer.readInt();

        // The array is sized by the type, so a type with zero arguments gives an empty array and
        // reads no var-ints.
        int i = this.type.getArgumentCount();
        this.values = new int[i];

        for (int j = 0; j < i; ++j)
        {
            this.values[j] = buffer.readVarInt();
        }
    }

    @Override
    public void decode(PacketBuffer buffer) throws IOException
    {
        buffer.writeInt(this.type.getId());
        buffer.writeBoolean(this.flag);
        buffer.writeFloat(this.valueA);
        buffer.writeFloat(this.valueB);
        buffer.writeFloat(this.valueC);
        buffer.writeFloat(this.valueD);
        buffer.writeFloat(this.valueE);
        buffer.writeFloat(this.valueF);
        buffer.writeFloat(this.valueG);
        buffer.writeInt(this.count);

        int i = this.type.getArgumentCount();

        for (int j = 0; j < i; ++j)
        {
            buffer.writeVarInt(this.values[j]);
        }
    }

    public EnumParticleTypes getType()
    {
        return this.type;
    }

    public boolean isFlag()
    {
        return this.flag;
    }

    /**
     * The first three getters widen the stored floats to double; the rest return float.
     */
    public double getValueA()
    {
        return this.valueA;
    }

    public double getValueB()
    {
        return this.valueB;
    }

    public double getValueC()
    {
        return this.valueC;
    }

    public float getValueD()
    {
        return this.valueD;
    }

    public float getValueE()
    {
        return this.valueE;
    }

    public float getValueF()
    {
        return this.valueF;
    }

    public float getValueG()
    {
        return this.valueG;
    }

    public int getCount()
    {
        return this.count;
    }

    public int[] getValues()
    {
        return this.values;
    }

    @Override
    public void setTarget(PacketHandler3 handler)
    {
        handler.visit(this);
    }

}
