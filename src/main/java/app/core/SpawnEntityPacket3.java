/*
 * A packet built from a player on the sending side and filled from a buffer on the receiving side.
 * encode reads the fields and the tracked-data entries. decode writes the same fields in the same
 * order, followed by the whole data store. setTarget hands the packet to the handler's visit.
 */
package app.core;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Carries a player's entity id, profile id, position, rotation and tracked data.
 */
public class SpawnEntityPacket3 implements PacketCodec<PacketHandler3>
{
    private int entityId;
    private UUID uniqueId;
    private double x;
    private double y;
    private double z;
    private byte yaw;
    private byte pitch;
    /**
     * Set only by the player constructor; decode needs it, so only an instance built from a player
     * can be written.
     */
    private EntityDataStore dataManager;
    /**
     * Set only by encode, so it stays null on an instance built from a player.
     */
    private List<Property2<?>> dataEntries;

    public SpawnEntityPacket3()
    {
    }

    public SpawnEntityPacket3(AbstractPlayer playerIn)
    {
        this.entityId = playerIn.getEntityId();
        this.uniqueId = playerIn.getGameProfile().getId();
        this.x = playerIn.posX;
        this.y = playerIn.posY;
        this.z = playerIn.posZ;
        // Angles are packed into a byte as 256 steps per turn. Yaw 90 gives 64; yaw 270 gives 192,
        // which the byte cast stores as -64; and 360 wraps to 0.
        this.yaw = (byte)((int)(playerIn.rotationYaw * 256.0F / 360.0F));
        this.pitch = (byte)((int)(playerIn.rotationPitch * 256.0F / 360.0F));
        this.dataManager = playerIn.getDataManager();
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void encode(PacketBuffer buf) throws IOException
    {
        this.entityId = buf.readVarInt();
        this.uniqueId = buf.readUniqueId();
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.yaw = buf.readByte();
        this.pitch = buf.readByte();
        this.dataEntries = EntityDataStore.readEntries(buf);
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void decode(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(this.entityId);
        buf.writeUniqueId(this.uniqueId);
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeByte(this.yaw);
        buf.writeByte(this.pitch);
        this.dataManager.writeAll(buf);
    }

    @Override
    public void setTarget(PacketHandler3 handler)
    {
        handler.visit(this);
    }

    @Nullable
    public List<Property2<?>> getDataEntries()
    {
        return this.dataEntries;
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public UUID getUniqueId()
    {
        return this.uniqueId;
    }

    public double getX()
    {
        return this.x;
    }

    public double getY()
    {
        return this.y;
    }

    public double getZ()
    {
        return this.z;
    }

    public byte getYaw()
    {
        return this.yaw;
    }

    public byte getPitch()
    {
        return this.pitch;
    }
}
