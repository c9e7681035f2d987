package app.core;

import net.minecraft.world.World;

public class PlatformBlock extends Item
{
    public PlatformBlock()
    {
        this.setMaxStackSize(1);
        this.setDamage(238);
        this.setToolClass(CreativeTabs.TOOLS);
    }

    @Override
    public boolean onBlockDestroyed(ItemStack itemStackIn, World worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving)
    {
        // Durability is only spent on the server side.
        if (!worldIn.isRemote)
        {
            itemStackIn.hurtAndBreak(1, entityLiving);
        }

        Block block = state.getBlock();
        // Leaves, webs, tall grass, vines, tripwire and wool always count the break as handled; other
        // blocks fall back to the parent.
        return state.getMaterialInfo() == Material.LEAVES || block == Blocks.WEB || block == Blocks.TALLGRASS || block == Blocks.VINE || block == Blocks.TRIPWIRE || block == Blocks.WOOL ? true : super.onBlockDestroyed(itemStackIn, worldIn, state, pos, entityLiving);
    }

    @Override
    public boolean canHarvestBlock(BlockState blockIn)
    {
        Block block = blockIn.getBlock();
        return block == Blocks.WEB || block == Blocks.REDSTONE_WIRE || block == Blocks.TRIPWIRE;
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state)
    {
        Block block = state.getBlock();
        // Webs and leaves mine at 15, wool at 5, everything else at the parent's speed.
        return block != Blocks.WEB && state.getMaterialInfo() != Material.LEAVES ? (block == Blocks.WOOL ? 5.0F : super.getDestroySpeed(stack, state)) : 15.0F;
    }
}
