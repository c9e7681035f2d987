/*
 * A block with a three-quarter-height box that is neither a full nor an opaque cube, holds an
 * EnchantingTableBlockEntity, and emits particles when bookshelves stand nearby. On the server,
 * activation hands the block entity to the player's onItemUse. Placement copies an item's custom
 * hover name onto the block entity. Only the bottom face reports a solid shape.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class EnchantmentTableBlock extends BlockContainer
{
    /**
     * Full width and depth, 0.75 high.
     */
    protected static final AxisAlignedBox SHAPE = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 0.75D, 1.0D);

    protected EnchantmentTableBlock()
    {
        super(BlockProperties.ROCK, MapColor.RED);
        this.setLightOpacity(0);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public AxisAlignedBox getBoundingBox(BlockState blockState, BlockAccess source, BlockPos pos)
    {
        return SHAPE;
    }

    @Override
    public boolean isFullCube(BlockState state)
    {
        return false;
    }

    @Override
    public void randomDisplayTick(BlockState stateIn, World worldIn, BlockPos pos, Random rand)
    {
        super.randomDisplayTick(stateIn, worldIn, pos, rand);

        for (int i = -2; i <= 2; ++i)
        {
            for (int j = -2; j <= 2; ++j)
            {
                // Skips the inner 3x3: for rows i = -1..1 the column jumps from -2 straight to 2,
                // so only the 16 cells of the 5x5 ring around the table are visited.
                if (i > -2 && i < 2 && j == -1)
                {
                    j = 2;
                }

                // Each ring cell gets a 1-in-16 chance on every display tick.
                if (rand.nextInt(16) == 0)
                {
                    // Checks the table's own level (k = 0) and one block above it (k = 1).
                    for (int k = 0; k <= 1; ++k)
                    {
                        BlockPos blockpos = pos.addInt(i, k, j);

                        if (worldIn.getBlockState(blockpos).getBlock() == Blocks.BOOKSHELF)
                        {
                            // The cell halfway to the shelf, found by integer division toward
                            // zero, must be air. For example, i = 2, j = -1 tests offset (1, 0,
                            // 0). A blocked gap stops the check of the upper level for this cell.
                            if (!worldIn.isAirBlock(pos.addInt(i / 2, 0, j / 2)))
                            {
                                break;
                            }

                            // Particles start two blocks above the table centre, with a velocity
                            // built from the shelf offset (i, k, j) plus random fractions.
                            worldIn.spawnParticle(EnumParticleTypes.ENCHANTMENT_TABLE, pos.getX() + 0.5D, pos.getY() + 2.0D, pos.getZ() + 0.5D, i + rand.nextFloat() - 0.5D, k - rand.nextFloat() - 1.0F, j + rand.nextFloat() - 0.5D);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean isOpaqueCube(BlockState state)
    {
        return false;
    }

    @Override
    public EnumBlockRenderType getRenderType(BlockState state)
    {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public BlockEntity createNewTileEntity(World worldIn, int meta)
    {
        return new EnchantingTableBlockEntity();
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, AbstractPlayer playerIn, Hand hand, Direction facing, float hitX, float hitY, float hitZ)
    {
        // The client side only reports the click as handled; the block entity is passed to the
        // player only on the server.
        if (worldIn.isRemote)
        {
            return true;
        }
        else
        {
            BlockEntity tileentity = worldIn.getTileEntity(pos);

            if (tileentity instanceof EnchantingTableBlockEntity)
            {
                playerIn.onItemUse((EnchantingTableBlockEntity)tileentity);
            }

            return true;
        }
    }

    @Override
    public void onBlockPlacedBy(World worldIn, BlockPos pos, BlockState state, BaseLivingEntity placer, ItemStack stack)
    {
        super.onBlockPlacedBy(worldIn, pos, state, placer, stack);

        if (stack.hasCustomHoverName())
        {
            BlockEntity tileentity = worldIn.getTileEntity(pos);

            if (tileentity instanceof EnchantingTableBlockEntity)
            {
                ((EnchantingTableBlockEntity)tileentity).setCustomName(stack.getHoverName());
            }
        }
    }

    @Override
    public FaceShape getBlockFaceShape(BlockAccess worldIn, BlockState state, BlockPos pos, Direction face)
    {
        return face == Direction.DOWN ? FaceShape.SOLID : FaceShape.UNDEFINED;
    }
}
