/*
 * Carries an int id with Difficulty, GameType and WorldType values. encode reads the fields from a
 * buffer, decode writes them in the same order, and setTarget passes the message to the handler's
 * visit method.
 */
package app.core;

import java.io.IOException;

public class StackUpdateMessage implements PacketCodec<PacketHandler3> {
    private int id;
    private Difficulty category;
    private GameType tier;
    private WorldType effect;

    public StackUpdateMessage(){}

    /**
     * The parameter order puts effect before tier, which differs from the field order.
     */
    public StackUpdateMessage(int id, Difficulty category, WorldType effect, GameType tier){
        this.id = id;
        this.category = category;
        this.tier = tier;
        this.effect = effect;
    }

    @Override
    public void setTarget(PacketHandler3 handler) {
        handler.visit(this);
    }

    @Override
    public void encode(PacketBuffer buf) throws IOException {
        // The read order of int, unsigned byte, unsigned byte and string must match the write
        // order in decode.
        id = buf.readInt();
        category = Difficulty.fromId(buf.readUnsignedByte());
        tier = GameType.byId(buf.readUnsignedByte());
        // Names longer than 16 characters are rejected by the read.
        effect = WorldType.fromName(buf.readString(16));
        // Unknown names fall back to the default type
        if(effect == null) effect = WorldType.DEFAULT;
    }

    @Override
    public void decode(PacketBuffer buf) throws IOException {
        buf.writeInt(id);
        buf.writeByte(category.getId());
        buf.writeByte(tier.getId());
        buf.writeString(effect.getName());
    }

    public int getId() {
        return id;
    }

    public Difficulty getCategory() {
        return category;
    }

    public GameType getTier() {
        return tier;
    }

    public WorldType getEffect() {
        return effect;
    }
}
