/*
 * Holds a slot number and a CraftingRecipe: encode fills both fields from a buffer, decode writes
 * them in the same order, and setTarget passes the packet to the handler's visit method.
 */
package app.core;

import java.io.IOException;

public class SetSlotPacket2 implements PacketCodec<PacketHandler3>
{
    private int slot;
    private CraftingRecipe stack;

    /**
     * Until encode reads into it, an instance made this way has slot 0 and a null stack.
     */
    public SetSlotPacket2()
    {
    }

    public SetSlotPacket2(int slot, CraftingRecipe stack)
    {
        this.slot = slot;
        this.stack = stack;
    }

    public CraftingRecipe getStack()
    {
        return this.stack;
    }

    public int getSlot()
    {
        return this.slot;
    }

    @Override
    public void encode(PacketBuffer buf) throws IOException
    {
        this.slot = buf.readByte();
        // The recipe crosses the buffer as a variable-length integer id resolved through
        // RecipeManager.
        this.stack = RecipeManager.byId(buf.readVarInt());
    }

    @Override
    public void decode(PacketBuffer buf) throws IOException
    {
        buf.writeByte(this.slot);
        buf.writeVarInt(RecipeManager.idOf(this.stack));
    }

    @Override
    public void setTarget(PacketHandler3 handler)
    {
        handler.visit(this);
    }
}
