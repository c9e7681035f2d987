/*
 * Rock block whose drops, fortune bonus and experience depend on which registered ore instance it
 * is, matched by identity against the Blocks constants. The fortune rule and the experience rule
 * both apply only when getItemDropped returns something other than the block's own item.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class OreBlock2 extends Block
{
    public OreBlock2()
    {
        this(Material.ROCK.getMapColor());
    }

    public OreBlock2(MapColor color)
    {
        super(Material.ROCK, color);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
	public Item getItemDropped(BlockState state, Random rand, int fortune)
    {
        // Coal, diamond, lapis, emerald and quartz ores drop their items, and any other instance
        // drops itself.
        return this == Blocks.COAL_ORE ? Items.COAL : (this == Blocks.DIAMOND_ORE ? Items.DIAMOND : (this == Blocks.LAPIS_ORE ? Items.LAPIS : (this == Blocks.EMERALD_ORE ? Items.EMERALD : (this == Blocks.QUARTZ_ORE ? Items.QUARTZ : Item.getItemFromBlock(this)))));
    }

    @Override
	public int getQuantityDropped(Random random)
    {
        // Lapis drops 4 to 8 items; every other instance drops one.
        return this == Blocks.LAPIS_ORE ? 4 + random.nextInt(5) : 1;
    }

    @Override
	public int getQuantityDroppedWithBonus(int fortune, Random rand)
    {
        // The bonus applies only to instances that drop an item other than themselves, checked
        // using the first valid state.
        if (fortune > 0 && Item.getItemFromBlock(this) != this.getItemDropped(this.getStateContainer().getValidStates().iterator().next(), rand, fortune))
        {
            // The multiplier ranges from 1 to fortune + 1, weighted toward 1: fortune 2 draws -1
            // to 2, which clamps to 0, giving multipliers 1, 1, 2 and 3.
            int i = rand.nextInt(fortune + 2) - 1;

            if (i < 0)
            {
                i = 0;
            }

            return this.getQuantityDropped(rand) * (i + 1);
        }
        else
        {
            return this.getQuantityDropped(rand);
        }
    }

    @Override
	public void dropXpOnBlockBreak(World worldIn, BlockPos pos, BlockState state, float chance, int fortune)
    {
        super.dropXpOnBlockBreak(worldIn, pos, state, chance, fortune);

        // Coal gives 0 to 2, diamond and emerald 3 to 7, lapis and quartz 2 to 5, and any other
        // instance 0.
        if (this.getItemDropped(state, worldIn.rand, fortune) != Item.getItemFromBlock(this))
        {
            int i = 0;

            if (this == Blocks.COAL_ORE)
            {
                i = MathHelper.getInt(worldIn.rand, 0, 2);
            }
            else if (this == Blocks.DIAMOND_ORE)
            {
                i = MathHelper.getInt(worldIn.rand, 3, 7);
            }
            else if (this == Blocks.EMERALD_ORE)
            {
                i = MathHelper.getInt(worldIn.rand, 3, 7);
            }
            else if (this == Blocks.LAPIS_ORE)
            {
                i = MathHelper.getInt(worldIn.rand, 2, 5);
            }
            else if (this == Blocks.QUARTZ_ORE)
            {
                i = MathHelper.getInt(worldIn.rand, 2, 5);
            }

            this.dropExperience(worldIn, pos, i);
        }
    }

    @Override
	public ItemStack createTileEntity(World world, BlockPos pos, BlockState state)
    {
        // Returns a new ItemStack of this block.
        return new ItemStack(this);
    }

    @Override
	public int getColorValue(BlockState state)
    {
        // Lapis reports the blue dye metadata, and every other instance reports 0.
        return this == Blocks.LAPIS_ORE ? DyeColor.BLUE.getMeta() : 0;
    }
}
