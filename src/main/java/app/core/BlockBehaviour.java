/*
 * Declares the queries and transforms a block state answers: material, light opacity and emission,
 * solidity, render type, flammability, redstone power, hardness, collision and selection boxes,
 * ray tracing, offset and face shape. Methods with no parameters describe the state by itself.
 * Those given a BlockAccess or World and a BlockPos can depend on the block's surroundings.
 * rotate, mirror and getActualState each yield a BlockState.
 */
package app.core;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public interface BlockBehaviour
{
    Material getMaterialInfo();

    boolean isTransparentBlock();

    boolean canEntityDestroy(Entity entity);

    int getLightOpacity();

    int getLightValue();

    boolean isFullCube();

    boolean isReplaceable();

    MapColor getBoundingBox(BlockAccess worldIn, BlockPos pos);

    /**
     * Rotation and Mirror values have switch labels in RotationSwitchMaps3.
     */
    BlockState rotate(Rotation rotation);

    BlockState mirror(Mirror mirror);

    boolean isOpaqueCube();

    boolean isNormalCube();

    EnumBlockRenderType getRenderType();

    int getFlammability(BlockAccess worldIn, BlockPos pos);

    float getSlipperiness();

    boolean isSolid();

    boolean isAir();

    boolean canProvidePower();

    int getWeakPower(BlockAccess worldIn, BlockPos pos, Direction side);

    boolean hasTileEntity();

    int getLightLevel(World worldIn, BlockPos pos);

    float getBlockHardness(World worldIn, BlockPos pos);

    /**
     * Unlike getBlockHardness, this also takes the player, so the result can differ from one
     * player to another.
     */
    float getPlayerRelativeBlockHardness(AbstractPlayer player, World worldIn, BlockPos pos);

    int getStrongPower(BlockAccess worldIn, BlockPos pos, Direction side);

    EnumBlockRenderType getBlockRenderType();

    BlockState getActualState(BlockAccess worldIn, BlockPos pos);

    AxisAlignedBox getCollisionBoundingBox(World worldIn, BlockPos pos);

    boolean canConnectRedstone(BlockAccess world, BlockPos pos, Direction side);

    boolean isSideSolid();

    @Nullable AxisAlignedBox getSelectedBoundingBox(BlockAccess worldIn, BlockPos pos);

    void addCollisionBoxesToList(World worldIn, BlockPos pos, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, Entity entityIn, boolean isActualState);

    AxisAlignedBox getCollisionBox(BlockAccess worldIn, BlockPos pos);

    RayTraceResult collisionRayTrace(World worldIn, BlockPos pos, Vec3 start, Vec3 end);

    boolean isSideSolidFace();

    Vec3 getOffset(BlockAccess access, BlockPos pos);

    boolean isBurning();

    FaceShape getBlockFaceShape(BlockAccess worldIn, BlockPos pos, Direction face);
}
