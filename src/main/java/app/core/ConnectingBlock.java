/*
 * Non-opaque block that can hide faces shared with neighbours of the same block. Glass and stained
 * glass get an extra state-sensitive rule, and everything else falls through to the base side
 * check.
 */
package app.core;

public class ConnectingBlock extends Block {
    /**
     * When false, faces touching another block of this same type are always hidden.
     */
    private final boolean allowSameBlockSide;

    protected ConnectingBlock(Material material, boolean allowSameBlockSide) {
        this(material, allowSameBlockSide, material.getMapColor());
    }

    protected ConnectingBlock(Material material, boolean allowSameBlockSide, MapColor mapColor) {
        super(material, mapColor);
        this.allowSameBlockSide = allowSameBlockSide;
    }

    @Override
    public boolean isOpaqueCube(BlockState state) {
        return false;
    }

    @Override
    public boolean shouldSideBeRendered(BlockState state, BlockAccess blockAccess, BlockPos pos, Direction side) {
        BlockPos neighborPos = pos.offset(side);
        BlockState neighborState = blockAccess.getBlockState(neighborPos);
        Block neighborBlock = neighborState.getBlock();
        // For glass, a neighbour with a different state always shows the face, while an identical
        // state of the same block hides it.
        if (this == Blocks.GLASS || this == Blocks.STAINED_GLASS) {
            if (state != neighborState) {
                return true;
            }

            if (neighborBlock == this) {
                return false;
            }
        }

        // Without allowSameBlockSide, same-block faces are culled before the inherited check runs.
        return !this.allowSameBlockSide && neighborBlock == this ? false : super.shouldSideBeRendered(state, blockAccess, pos, side);
    }
}
