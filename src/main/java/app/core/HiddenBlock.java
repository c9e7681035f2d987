/*
 * Defines an invisible, non-colliding, non-opaque block that has only a small centred selection
 * shape. It ignores landing and is destroyed when pushed.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class HiddenBlock extends Block {
    /**
     * Spans 0.3 to 0.7 on each axis, a cube 0.4 wide at the centre of the block.
     */
    private static final AxisAlignedBox SMALL_BOX = new AxisAlignedBox(0.3D, 0.3D, 0.3D, 0.7D, 0.7D, 0.7D);

    protected HiddenBlock() {
        super(Material.STRUCTURE_VOID);
    }

    @Override
    public EnumBlockRenderType getRenderType(BlockState state) {
        return EnumBlockRenderType.INVISIBLE;
    }

    @Override
    @Nullable
    public AxisAlignedBox getCollisionShape(BlockState blockState, BlockAccess worldIn, BlockPos pos) {
        // Having no collision box lets entities pass through.
        return NULL_AABB;
    }

    @Override
    public AxisAlignedBox getShape(BlockState blockState, BlockAccess worldIn, BlockPos pos) {
        return SMALL_BOX;
    }

    @Override
    public boolean isFullCube(BlockState state) {
        return false;
    }

    @Override
    public boolean isOpaque(BlockState state) {
        return false;
    }

    @Override
    public float getAmbientOcclusionLightValue(BlockState state) {
        // A value of 1.0 means the block adds no ambient-occlusion darkening to its neighbours.
        return 1.0F;
    }

    @Override
    public void onFall(World worldIn, BlockPos pos, BlockState state, float fallDistance, int dummy) {
    }

    @Override
    public PushReaction getPushReaction(BlockState state) {
        // Pistons break the block instead of moving it.
        return PushReaction.DESTROY;
    }

    @Override
    public FaceShape getBlockFaceShape(BlockAccess worldIn, BlockState blockState, BlockPos pos, Direction faceIn) {
        return FaceShape.UNDEFINED;
    }

}
