/*
 * Defines a boots enchantment with a maximum level of 2, available only as treasure and not
 * combinable with DEPTH_STRIDER. It also has a static helper that turns still water around a
 * grounded entity into frosted ice. freezeWater scans one block layer below the given position and
 * converts every source water block that has air above it and lies within a circle around the
 * entity. Each new ice block gets a scheduled update.
 */
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FrostWalkerEnchantment extends Enchantment
{
    public FrostWalkerEnchantment(Rarity2 rarityIn, EquipmentSlot... slots)
    {
        super(rarityIn, EnchantmentCategory.ARMOR_FEET, slots);
        setName("frostWalker");
    }
	@Override
    public int getMinEnchantability(int enchantmentLevel)
    {
        // Level 1 needs 10 and level 2 needs 20.
        return enchantmentLevel * 10;
    }
	@Override
    public int getMaxEnchantability(int enchantmentLevel)
    {
        // Gives a 15-point window: 10 to 25 for level 1, 20 to 35 for level 2.
        return this.getMinEnchantability(enchantmentLevel) + 15;
    }
	@Override
    public boolean isTreasure()
    {
        return true;
    }
	@Override
    public int getMaxLevel()
    {
        return 2;
    }
    public static void freezeWater(BaseLivingEntity liv, World worldIn, BlockPos pos, int rl)
    {
        // Does nothing while the entity is airborne.
        if (liv.onGround)
        {
            // The radius is 2 plus the level, capped at 16, so level 2 gives 4.
            float f = Math.min(16, 2 + rl);
            // A single mutable position, reused for every cell's above-block lookup.
            MutableBlockPos abovePos = new MutableBlockPos(0, 0, 0);

            // Both corners are offset by -1 in Y, so only the layer just below pos is scanned.
            for (MutableBlockPos waterPos : BlockPos.getAllInBoxMutable(pos.addDouble((double)(-f), -1.0D, (double)(-f)), pos.addDouble((double)f, -1.0D, (double)f)))
            {
                // Compares squared distances against the entity's position, so the corners of the
                // square are skipped.
                if (waterPos.distanceToCenterSqr(liv.posX, liv.posY, liv.posZ) <= (double)(f * f))
                {
                    abovePos.setPos(waterPos.getX(), waterPos.getY() + 1, waterPos.getZ());
                    BlockState iblockstate1 = worldIn.getBlockState(abovePos);

                    if (iblockstate1.getMaterialInfo() == BlockProperties.AIR)
                    {
                        BlockState iblockstate = worldIn.getBlockState(waterPos);

                        // Level 0 selects source water only, and mayPlace must allow frosted ice
                        // at that spot.
                        if (iblockstate.getMaterialInfo() == BlockProperties.WATER && ((Integer)iblockstate.getValue(LiquidFlowBlock.LEVEL)).intValue() == 0 && worldIn.mayPlace(Blocks.FROSTED_ICE, waterPos, false, Direction.DOWN, (Entity)null))
                        {
                            worldIn.setBlockState(waterPos, Blocks.FROSTED_ICE.getDefaultState());
                            // Schedules an immutable copy of the position, because waterPos is a
                            // mutable position from the iterator. The delay is drawn from 60 to
                            // 120 by MathHelper.getInt.
                            worldIn.scheduleUpdate(waterPos.toImmutable(), Blocks.FROSTED_ICE, MathHelper.getInt(liv.getRandom(), 60, 120));
                        }
                    }
                }
            }
        }
    }
	@Override
    public boolean canApplyTogether(Enchantment ench)
    {
        return super.canApplyTogether(ench) && ench != Enchantments.DEPTH_STRIDER;
    }
}
