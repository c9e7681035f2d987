/*
 * Defines a block whose enchant level is a random base of 2 to 4 plus up to fortune extra, kept
 * within 1 to 4.
 */
package app.core;

import java.util.Random;

public class EnchantmentOptions extends Block
{
    public EnchantmentOptions(BlockProperties props)
    {
        super(props);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }


    @Override
    public int getEnchantLevel(int fortune, Random rand)
    {
        // Fortune must be at least 0 for nextInt; for example, base 4 plus a roll of 2 gives 6,
        // which is clamped to 4.
        return MathHelper.clamp(getBaseLevel(rand) + rand.nextInt(fortune + 1), 1, 4);
    }

    @Override
    public int getBaseLevel(Random rand)
    {
        return 2 + rand.nextInt(3);
    }

    @Override
    public Item getEnchantOptions(BlockState state, Random rand, int fortune)
    {
        return Items.DROPPED_ITEM;
    }

    @Override
    public MapColor getEnchantTable(BlockState state, BlockAccess world, BlockPos pos)
    {
        return MapColor.SAND;
    }


}
