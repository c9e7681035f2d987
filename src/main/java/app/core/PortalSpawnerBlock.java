/*
 * A non-solid, non-collidable block that emits light and is backed by an EndPortalBlockEntity. It
 * drops nothing, gives no pick-block stack and shows black on maps. On each display tick it spawns
 * portal particles, as many as the block entity reports.
 */
package app.core;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class PortalSpawnerBlock extends BlockContainer
{
    protected PortalSpawnerBlock(BlockProperties blockProperties)
    {
        super(blockProperties);
        this.setLightLevel(1.0F);
    }

    @Override
    public BlockEntity createTileEntity(World worldIn, int meta)
    {
        return new EndPortalBlockEntity();
    }

    @Override
    public boolean shouldSideBeRendered(BlockState blockState, BlockAccess blockAccess, BlockPos pos, Direction side)
    {
        // A face is drawn only when the neighbour on that side has no solid side and is not the
        // same block, so a region of these blocks hides its shared inner faces.
        BlockState iblockstate = blockAccess.getBlockState(pos.offset(side));
        Block block = iblockstate.getBlock();
        return !iblockstate.isSideSolid() && block != Blocks.PORTAL_SPAWNER;
    }

    @Override
    @Nullable
    public AxisAlignedBox getCollisionBox(BlockState blockState, BlockAccess world, BlockPos pos)
    {
        // NULL_AABB gives no collision box, so entities pass through.
        return NULL_AABB;
    }

    @Override
    public boolean isFullCube(BlockState blockState)
    {
        return false;
    }

    @Override
    public boolean isOpaqueCube(BlockState blockState)
    {
        return false;
    }

    @Override
    public int quantityDropped(Random random)
    {
        return 0;
    }

    @Override
    public void randomDisplayTick(BlockState blockState, World world, BlockPos pos, Random rand)
    {
        BlockEntity tileentity = world.getTileEntity(pos);

        // No particles appear if the block entity is missing or of another type.
        if (tileentity instanceof EndPortalBlockEntity)
        {
            int i = ((EndPortalBlockEntity)tileentity).getParticleAmount();

            for (int j = 0; j < i; ++j)
            {
                // Each particle starts at a random point inside the block cell, with each velocity
                // component in [-0.25, 0.25).
                double d0 = (double)((float)pos.getX() + rand.nextFloat());
                double d1 = (double)((float)pos.getY() + rand.nextFloat());
                double d2 = (double)((float)pos.getZ() + rand.nextFloat());
                double d3 = ((double)rand.nextFloat() - 0.5D) * 0.5D;
                double d4 = ((double)rand.nextFloat() - 0.5D) * 0.5D;
                double d5 = ((double)rand.nextFloat() - 0.5D) * 0.5D;
                // k is -1 or +1 and picks which face side the particle comes from.
                int k = rand.nextInt(2) * 2 - 1;

                // Half the particles are pinned to a z plane 0.25 from the centre and get a z
                // speed in [0, 2) toward side k. For example, k = 1 at z = 10 gives z = 10.75. The
                // other half do the same along x.
                if (rand.nextBoolean())
                {
                    d2 = (double)pos.getZ() + 0.5D + 0.25D * (double)k;
                    d5 = (double)(rand.nextFloat() * 2.0F * (float)k);
                }
                else
                {
                    d0 = (double)pos.getX() + 0.5D + 0.25D * (double)k;
                    d3 = (double)(rand.nextFloat() * 2.0F * (float)k);
                }

                world.spawnParticle(EnumParticleTypes.PORTAL, d0, d1, d2, d3, d4, d5);
            }
        }
    }

    @Override
    public ItemStack getPickBlock(World world, BlockPos pos, BlockState state)
    {
        return ItemStack.EMPTY;
    }

    @Override
    public MapColor getMapColor(BlockState blockState, BlockAccess world, BlockPos pos)
    {
        return MapColor.BLACK;
    }

    @Override
    public FaceShape getBlockFaceShape(BlockAccess blockAccess, BlockState blockState, BlockPos pos, Direction face)
    {
        return FaceShape.UNDEFINED;
    }
}
