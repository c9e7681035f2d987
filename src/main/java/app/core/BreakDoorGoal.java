/*
 * Drives a villager to farmland: it picks soil whose block above is either a fully grown crop to
 * break or air to plant into, walks there, and acts once. canUse refreshes the two permissions
 * from the villager's inventory state when the cooldown has run out. isValidTarget, as the
 * destination test, records the chosen action in doorProgress, and canContinueToUse and tick then
 * read it. Each visit ends by clearing the action and setting a 10-tick cooldown, so the next
 * search starts fresh.
 */
package app.core;

import net.minecraft.world.World;

public class BreakDoorGoal extends MoveToBlockGoal
{
    private final Villager mob4;
    /** Whether the villager may place crops above empty soil. */
    private boolean canBreakWood;
    /** Whether the villager may harvest fully grown crops. */
    private boolean canBreakIron;
    /** Chosen action: 0 harvests, 1 plants, -1 none chosen yet. */
    private int doorProgress;

    public BreakDoorGoal(Villager villager, double speedIn)
    {
        super(villager, speedIn, 16);
        this.mob4 = villager;
    }

    /**
     * Returns whether execution should begin. You can also read and cache any state necessary for execution in this
     * method as well.
     */
    @Override
    public boolean canUse()
    {
        // Permissions and the chosen action are only reset once the cooldown is over; while it
        // runs, the earlier values are kept for super.canUse.
        if (this.cooldown <= 0)
        {
            // With the mobGriefing game rule off, the goal does not start once the cooldown is
            // over.
            if (!this.mob4.world.getGameRules().getBoolean("mobGriefing"))
            {
                return false;
            }

            this.doorProgress = -1;
            this.canBreakWood = this.mob4.hasFoodItems();
            this.canBreakIron = this.mob4.wantsMoreItems();
        }

        return super.canUse();
    }

    @Override
    public boolean canContinueToUse()
    {
        // Stops as soon as tick clears the action to -1, so one visit performs at most one harvest
        // or planting.
        return this.doorProgress >= 0 && super.canContinueToUse();
    }

    /**
     * Updates the task
     */
    @Override
    public void tick()
    {
        super.tick();
        // Looks at the centre of the block above the target, where the crop is or will be placed.
        this.mob4.getLookHelper().lookAt((double)this.targetPos.getX() + 0.5D, (double)(this.targetPos.getY() + 1), (double)this.targetPos.getZ() + 0.5D, 10.0F, (float)this.mob4.getMaxSpawnedInChunk());

        if (this.isReachedTarget())
        {
            World world = this.mob4.world;
            BlockPos blockpos = this.targetPos.up();
            BlockState iblockstate = world.getBlockState(blockpos);
            Block block = iblockstate.getBlock();

            // The crop is checked again on arrival, and a mature one is broken with drops.
            if (this.doorProgress == 0 && block instanceof CropBlock4 && ((CropBlock4)block).isMaxAge(iblockstate))
            {
                world.destroyBlock(blockpos, true);
            }
            else if (this.doorProgress == 1 && iblockstate.getMaterialInfo() == BlockProperties.AIR)
            {
                StackInventory inventorybasic = this.mob4.getInventory2();

                // Plants from the first slot, in slot order, that holds one of the four seed
                // items, and stops after one seed; slots with other items are skipped.
                for (int i = 0; i < inventorybasic.getSize(); ++i)
                {
                    ItemStack itemstack = inventorybasic.getStack(i);
                    boolean flag = false;

                    if (!itemstack.isEmpty())
                    {
                        if (itemstack.getItem() == Items.cropItemA)
                        {
                            world.setBlockState(blockpos, Blocks.cropBlockA.getDefaultState(), 3);
                            flag = true;
                        }
                        else if (itemstack.getItem() == Items.cropItemB)
                        {
                            world.setBlockState(blockpos, Blocks.cropBlockB.getDefaultState(), 3);
                            flag = true;
                        }
                        else if (itemstack.getItem() == Items.cropItemC)
                        {
                            world.setBlockState(blockpos, Blocks.cropBlockC.getDefaultState(), 3);
                            flag = true;
                        }
                        else if (itemstack.getItem() == Items.cropItemD)
                        {
                            world.setBlockState(blockpos, Blocks.cropBlockD.getDefaultState(), 3);
                            flag = true;
                        }
                    }

                    if (flag)
                    {
                        itemstack.shrink(1);

                        if (itemstack.isEmpty())
                        {
                            inventorybasic.setStack(i, ItemStack.EMPTY);
                        }

                        break;
                    }
                }
            }

            // Runs in both modes, even when nothing was broken or planted, so a wasted trip still
            // costs the cooldown.
            this.doorProgress = -1;
            this.cooldown = 10;
        }
    }

    /**
     * Return true to set given position as destination
     */
    @Override
    protected boolean isValidTarget(World worldIn, BlockPos pos)
    {
        BlockState iblockstate = worldIn.getBlockState(pos);
        Block block = iblockstate.getBlock();

        if (block == Blocks.soilBlock)
        {
            pos = pos.up();
            iblockstate = worldIn.getBlockState(pos);
            block = iblockstate.getBlock();

            // Harvest wins over planting on the same spot and is only allowed while no action is
            // chosen or harvest already is; once a mode is set, positions fit only for the other
            // mode are rejected. Example: with both permissions true and doorProgress -1, a mature
            // crop sets 0, after which empty soil returns false.
            if (block instanceof CropBlock4 && ((CropBlock4)block).isMaxAge(iblockstate) && this.canBreakIron && (this.doorProgress == 0 || this.doorProgress < 0))
            {
                this.doorProgress = 0;
                return true;
            }

            if (iblockstate.getMaterialInfo() == BlockProperties.AIR && this.canBreakWood && (this.doorProgress == 1 || this.doorProgress < 0))
            {
                this.doorProgress = 1;
                return true;
            }
        }

        return false;
    }
}
