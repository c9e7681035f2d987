/*
 * Reserves one BufferUtil slot per BlockRenderLayer when constructed and frees that range on
 * destroy. getEnumSlot maps a layer to its slot.
 */
package app.core;

import net.minecraft.world.World;

public class EnumIndexedTile extends ChunkRender
{
    private final int enumOffset = BufferUtil.allocateRange(BlockRenderLayer.values().length);

    public EnumIndexedTile(World world, RenderGlobal renderGlobal, int index)
    {
        super(world, renderGlobal, index);
    }

    public int getEnumSlot(BlockRenderLayer layer, RenderStateManager state)
    {
        // With enumOffset 40, a disabled layer of ordinal 2 gets slot 42, while an enabled layer
        // gets -1.
        return !state.isEnabled(layer) ? this.enumOffset + layer.ordinal() : -1;
    }

    @Override
    public void destroy()
    {
        super.destroy();
        BufferUtil.freeRange(this.enumOffset, BlockRenderLayer.values().length);
    }
}
