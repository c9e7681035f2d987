/*
 * Holds a player's join or respawn settings and moves them to and from a PacketBuffer: an entity
 * id, a game type sharing a byte with a flag, an int value, a difficulty, a level, a world type
 * and a boolean. encode fills the fields by reading the buffer and decode writes them in the same
 * order, so the two must change together. setTarget hands the packet to a PacketHandler3 visitor.
 */
package app.core;

import java.io.IOException;

public class BlockStatePacket implements PacketCodec<PacketHandler3>
{
    private int entityId;
    private boolean shadeFlag;
    private GameType type;
    private int value;
    private Difficulty mode;
    private int level;
    private WorldType state;
    private boolean enabled;

    public BlockStatePacket()
    {
    }

    public BlockStatePacket(int entityIdIn, GameType typeIn, boolean shadeFlagIn, int valueIn, Difficulty modeIn, int levelIn, WorldType stateIn, boolean enabledIn)
    {
        this.entityId = entityIdIn;
        this.value = valueIn;
        this.mode = modeIn;
        this.type = typeIn;
        this.level = levelIn;
        this.shadeFlag = shadeFlagIn;
        this.state = stateIn;
        this.enabled = enabledIn;
    }

    @Override
    public void encode(PacketBuffer buf) throws IOException
    {
        this.entityId = buf.readInt();
        int i = buf.readUnsignedByte();
        // Bit value 8 of the unsigned byte carries the flag, and clearing it with -9 leaves the
        // game type id, so a byte of 9 gives flag true and id 1.
        this.shadeFlag = (i & 8) == 8;
        i = i & -9;
        this.type = GameType.byId(i);
        this.value = buf.readInt();
        this.mode = Difficulty.fromId(buf.readUnsignedByte());
        this.level = buf.readUnsignedByte();
        // At most 16 characters are read, and a name WorldType does not know falls back to
        // DEFAULT.
        this.state = WorldType.fromName(buf.readString(16));

        if (this.state == null)
        {
            this.state = WorldType.DEFAULT;
        }

        this.enabled = buf.readBoolean();
    }

    @Override
    public void decode(PacketBuffer buf) throws IOException
    {
        buf.writeInt(this.entityId);
        int i = this.type.getId();

        // The flag shares the type byte, so the read side splits them apart only while type ids
        // leave bit value 8 clear.
        if (this.shadeFlag)
        {
            i |= 8;
        }

        buf.writeByte(i);
        buf.writeInt(this.value);
        buf.writeByte(this.mode.getId());
        // Written as one byte and read back unsigned, so only levels 0 to 255 survive the round
        // trip.
        buf.writeByte(this.level);
        buf.writeString(this.state.getName());
        buf.writeBoolean(this.enabled);
    }
    
    @Override
    public void setTarget(PacketHandler3 handler) {
    	handler.visit(this);
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public boolean isShaded()
    {
        return this.shadeFlag;
    }

    public GameType getType()
    {
        return this.type;
    }

    public int getValue()
    {
        return this.value;
    }

    public Difficulty getMode()
    {
        return this.mode;
    }

    public int getLevel()
    {
        return this.level;
    }

    public WorldType getState()
    {
        return this.state;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }
}
