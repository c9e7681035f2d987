/*
 * A recipe-book update packet that carries an action, two flags and recipe lists. Recipes travel
 * as integer ids produced by RecipeManager.idOf and are turned back into recipes by
 * RecipeManager.byId. encode fills the fields from a buffer, and decode writes them in the same
 * order. setTarget passes the packet to the handler's visit.
 */
package app.core;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

public class RecipeBookPacket implements PacketCodec<PacketHandler3>
{
    private ChangeType2 action;
    private List<CraftingRecipe> entries;
    /**
     * Present on the wire only for INIT. After reading any other action it keeps its prior value,
     * which is null on a fresh instance.
     */
    private List<CraftingRecipe> secondaryEntries;
    private boolean cleared;
    private boolean reset;

    public RecipeBookPacket()
    {
    }

    public RecipeBookPacket(ChangeType2 actionIn, List<CraftingRecipe> entriesIn, List<CraftingRecipe> secondaryEntriesIn, boolean clearedIn, boolean resetIn)
    {
        this.action = actionIn;
        this.entries = entriesIn;
        this.secondaryEntries = secondaryEntriesIn;
        this.cleared = clearedIn;
        this.reset = resetIn;
    }

    @Override
    public void setTarget(PacketHandler3 handler)
    {
        handler.visit(this);
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void encode(PacketBuffer buf) throws IOException
    {
        this.action = buf.readEnum(ChangeType2.class);
        this.cleared = buf.readBoolean();
        this.reset = buf.readBoolean();
        // Layout: the action enum, cleared, reset, a varint count, then one varint id per recipe.
        int i = buf.readVarInt();
        this.entries = Lists.<CraftingRecipe>newArrayList();

        for (int j = 0; j < i; ++j)
        {
            this.entries.add(RecipeManager.byId(buf.readVarInt()));
        }

        // The second list follows only for INIT. For example, INIT with two entries and three
        // secondaries is the enum, two booleans, 2, two ids, 3, three ids.
        if (this.action == ChangeType2.INIT)
        {
            i = buf.readVarInt();
            this.secondaryEntries = Lists.<CraftingRecipe>newArrayList();

            for (int k = 0; k < i; ++k)
            {
                this.secondaryEntries.add(RecipeManager.byId(buf.readVarInt()));
            }
        }
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void decode(PacketBuffer buf) throws IOException
    {
        buf.writeEnum(this.action);
        buf.writeBoolean(this.cleared);
        buf.writeBoolean(this.reset);
        buf.writeVarInt(this.entries.size());

        for (CraftingRecipe irecipe : this.entries)
        {
            buf.writeVarInt(RecipeManager.idOf(irecipe));
        }

        if (this.action == ChangeType2.INIT)
        {
            // Writing INIT requires secondaryEntries to be set.
            buf.writeVarInt(this.secondaryEntries.size());

            for (CraftingRecipe irecipe1 : this.secondaryEntries)
            {
                buf.writeVarInt(RecipeManager.idOf(irecipe1));
            }
        }
    }

    public List<CraftingRecipe> getEntries()
    {
        return this.entries;
    }

    public List<CraftingRecipe> getSecondaryEntries()
    {
        return this.secondaryEntries;
    }

    public boolean isCleared()
    {
        return this.cleared;
    }

    public boolean isReset()
    {
        return this.reset;
    }

    public ChangeType2 getAction()
    {
        return this.action;
    }
}
