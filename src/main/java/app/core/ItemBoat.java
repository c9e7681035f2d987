/*
 * Item that, used on a rail block, spawns the entity Input.create builds for its stored
 * MinecartType, centred on that block, and takes one from the held stack. On any non-rail block it
 * fails and keeps the stack. The constructor limits stacks to 1, sets the creative tab and
 * registers one shared dispenser behaviour per item.
 */
package app.core;

import net.minecraft.world.World;

public class ItemBoat extends Item
{
    private static final Transformer DISPENSE_BEHAVIOR = new PlacementFallback();
    private final MinecartType boatType;

	public ItemBoat(MinecartType type)
    {
        this.maxStackSize = 1;
        this.boatType = type;
        this.setToolClass(CreativeTabs.TRANSPORTATION);
        DispenserBlock.BEHAVIOR_REGISTRY.register(this, DISPENSE_BEHAVIOR);
    }

    @Override
    public ActionResultType onItemUse(AbstractPlayer playerIn, World worldIn, BlockPos pos, Hand hand, Direction facing,
    		float hitX, float hitY, float hitZ)
    {
        BlockState iblockstate = worldIn.getBlockState(pos);

        if (!RailBase.isRail(iblockstate))
        {
            return ActionResultType.FAIL;
        }
        else
        {
            ItemStack itemstack = playerIn.getHeldItemFromHand(hand);

            // Only the non-remote side spawns the entity. The stack still shrinks on both sides
            // and SUCCESS is returned either way.
            if (!worldIn.isRemote)
            {
            	// A rail state whose block is not a RailBase falls back to NORTH_SOUTH.
            	RailShape type = iblockstate.getBlock() instanceof RailBase ?
                		iblockstate.getValue((((RailBase)iblockstate.getBlock()).getShapeProperty())) : RailShape.NORTH_SOUTH;
                double d0 = 0.0D;

                // On an ascending rail at y = 64, the entity spawns at 64.5625 instead of 64.0625.
                if (type.isAscending())
                {
                    d0 = 0.5D;
                }

                Input entityboat = Input.create(worldIn, pos.getX() + 0.5D, pos.getY() + 0.0625D + d0, pos.getZ() + 0.5D, this.boatType);

                if (itemstack.hasCustomHoverName())
                {
                    entityboat.setCustomName(itemstack.getHoverName());
                }

                worldIn.spawnEntity(entityboat);
            }

            itemstack.shrink(1);
            return ActionResultType.SUCCESS;
        }
    }

	/**
	 * Package-level static access to the private type.
	 */
	static MinecartType getBoatType(ItemBoat boat)
	{
		return boat.boatType;
	}
}
