/*
 * Carries the data needed to spawn a player entity on the other side: id, UUID, name, block
 * position and horizontal facing. The player constructor fills it from a live player, while the
 * empty constructor leaves it to be filled from a buffer. setTarget hands the packet to a
 * handler's visit method.
 */
package app.core;

import java.io.IOException;
import java.util.UUID;

public class SpawnEntityPacket implements PacketCodec<PacketHandler3> {
    private int entityId;
    private UUID uniqueId;
    private BlockPos position;
    private Direction type;
    private String name;

    public SpawnEntityPacket() {}

    public SpawnEntityPacket(PlayerRef player) {
        this.entityId = player.getEntityId();
        this.uniqueId = player.getUniqueID();
        this.position = player.getPosition();
        this.type = player.direction;
        this.name = player.profile.name;
    }

    @Override
    public void encode(PacketBuffer buffer) throws IOException {
        // Fields are read as a var-int id, a UUID, a name limited to NAME_MAX, a block position
        // and an unsigned byte turned into a horizontal Direction. This order must match the write
        // order below.
        this.entityId = buffer.readVarInt();
        this.uniqueId = buffer.readUuid();
        this.name = buffer.readString(PacketStrings.NAME_MAX);
        this.position = buffer.readBlockPos();
        this.type = Direction.getHorizontal(buffer.readUnsignedByte());
    }

    @Override
    public void decode(PacketBuffer buffer) throws IOException {
        // Writes the same five fields in the same order as they are read, with the facing sent as
        // its horizontal index in one byte.
        buffer.writeVarInt(entityId);
        buffer.writeUuid(uniqueId);
        buffer.writeString(name);
        buffer.writeBlockPos(position);
        buffer.writeByte(type.getHorizontalIndex());
    }

    @Override
    public void setTarget(PacketHandler3 handler) {
        handler.visit(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public UUID getUniqueId() {
        return this.uniqueId;
    }

    public BlockPos getPosition() {
        return this.position;
    }

    public Direction getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }
}
