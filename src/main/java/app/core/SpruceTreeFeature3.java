/*
 * Grows a spruce tree: a log trunk under a stepped square canopy of non-decaying spruce leaves.
 * generate first picks the height, the bare-trunk length and the widest canopy radius. It then
 * checks that every block in the trunk column and canopy volume passes canPlaceOn and that grass
 * or dirt lies below. Only after both checks does it place anything, laying leaves from the top
 * down and then the trunk. A failed check returns false with nothing placed.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class SpruceTreeFeature3 extends AbstractPlaceBlock
{
    private static final BlockState trunkState = Blocks.LOG.getDefaultState().withValue(WoodBlock.VARIANT, WoodType.SPRUCE);
    private static final BlockState leavesState = Blocks.LEAVES.getDefaultState().withValue(BlockSapling.variantProperty, WoodType.SPRUCE).withValue(TransparentLeafBlock.CHECK_DECAY, Boolean.valueOf(false));

    public SpruceTreeFeature3()
    {
        super(false);
    }

    @Override
    public boolean generate(World worldIn, Random random, BlockPos position)
    {
        // i is the total height, 7 to 11.
        int i = random.nextInt(5) + 7;
        // j is how many layers above the base have no leaves, either i-3 or i-4. k is the number
        // of layers above that.
        int j = i - random.nextInt(2) - 3;
        int k = i - j;
        // l is the widest canopy radius, from 1 to k+1, so at most 5.
        int l = 1 + random.nextInt(k + 1);

        // The tree plus one block above its top must fit between y 1 and 256.
        if (position.getY() >= 1 && position.getY() + i + 1 <= 256)
        {
            boolean flag = true;

            for (int i1 = position.getY(); i1 <= position.getY() + 1 + i && flag; ++i1)
            {
                int j1 = 1;

                // Below height j only the trunk column is checked. From j up, a full square of
                // radius l is checked, which is wider than the narrower top layers.
                if (i1 - position.getY() < j)
                {
                    j1 = 0;
                }
                else
                {
                    j1 = l;
                }

                MutableBlockPos blockpos$mutableblockpos = new MutableBlockPos();

                for (int l1 = position.getX() - j1; l1 <= position.getX() + j1 && flag; ++l1)
                {
                    for (int l2 = position.getZ() - j1; l2 <= position.getZ() + j1 && flag; ++l2)
                    {
                        if (i1 < 0 || i1 >= 256)
                        {
                            flag = false;
                        }
                        else if (!canPlaceOn(worldIn.getBlockState(blockpos$mutableblockpos.setPos(l1, i1, l2)).getBlock()))
                        {
                            flag = false;
                        }
                    }
                }
            }

            if (!flag)
            {
                return false;
            }
            else
            {
                Block block1 = worldIn.getBlockState(position.down()).getBlock();

                // The ground must be grass or dirt, and the tree must fit below y 256 with one
                // block to spare.
                if ((block1 == Blocks.GRASS || block1 == Blocks.DIRT) && position.getY() < 256 - i - 1)
                {
                    placeDefaultBlock(worldIn, position.down());
                    int j2 = 0;

                    for (int k1 = position.getY() + i; k1 >= position.getY() + j; --k1)
                    {
                        for (int i2 = position.getX() - j2; i2 <= position.getX() + j2; ++i2)
                        {
                            int k2 = i2 - position.getX();

                            for (int i3 = position.getZ() - j2; i3 <= position.getZ() + j2; ++i3)
                            {
                                int l3 = i3 - position.getZ();

                                // Skips the four corners of every ring wider than 0, so each layer
                                // is a square with its corners cut off.
                                if ((Math.abs(k2) != j2 || Math.abs(l3) != j2 || j2 <= 0))
                                {
                                    BlockPos blockpos = new BlockPos(i2, k1, i3);

                                    // Leaves go only where the current state's isTransparentBlock
                                    // is false.
                                    if (!worldIn.getBlockState(blockpos).isTransparentBlock())
                                    {
                                        placeBlockWithFlags(worldIn, blockpos, leavesState);
                                    }
                                }
                            }
                        }

                        // The radius grows by one per layer going down, capped at l, and shrinks
                        // by one for the lowest leaf layer. With i = 8, j = 5 and l = 2, layers
                        // y+8..y+5 get radii 0, 1, 2, 1.
                        if (j2 >= 1 && k1 == position.getY() + j + 1)
                        {
                            --j2;
                        }
                        else if (j2 < l)
                        {
                            ++j2;
                        }
                    }

                    // Trunk is i-1 blocks tall, so the top two leaf layers have no log. Only air
                    // or leaves are replaced.
                    for (int l2 = 0; l2 < i - 1; ++l2)
                    {
                        // The height loop stops at i-2, so the trunk tops out two layers below the
                        // canopy peak.
                        Material blockprops = worldIn.getBlockState(position.up(l2)).getMaterialInfo();

                        if (blockprops == BlockProperties.AIR || blockprops == BlockProperties.LEAVES)
                        {
                            placeBlockWithFlags(worldIn, position.up(l2), trunkState);
                        }
                    }

                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
        else
        {
            return false;
        }
    }
}
