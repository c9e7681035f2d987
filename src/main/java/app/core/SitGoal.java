/*
 * AI goal that sends a tamed cat that is not sitting to a nearby free chest, safe block or bed
 * foot and makes it sit there. The base move-to-block goal searches and walks, while this goal
 * picks valid blocks and sets the pose. The cat stands while travelling and sits once the target
 * is reached.
 */
package app.core;

import net.minecraft.world.World;

public class SitGoal extends MoveToBlockGoal
{
    private final CatEntity tamable;

    public SitGoal(CatEntity cat, double speed)
    {
        super(cat, speed, 8);
        this.tamable = cat;
    }

    @Override
    public boolean canUse()
    {
        return this.tamable.isTamed() && !this.tamable.isSitting() && super.canUse();
    }

    @Override
    public void start()
    {
        super.start();
        this.tamable.getAISit().setSitting(false);
    }

    @Override
    public void stop()
    {
        super.stop();
        this.tamable.setSitting(false);
    }

    @Override
    public void tick()
    {
        super.tick();
        // The separate sit command is cleared every tick, so only this goal sets the pose while it
        // runs.
        this.tamable.getAISit().setSitting(false);

        if (!this.isReachedTarget())
        {
            this.tamable.setSitting(false);
        }
        else if (!this.tamable.isSitting())
        {
            this.tamable.setSitting(true);
        }
    }

    @Override
    protected boolean isValidTarget(World worldIn, BlockPos pos)
    {
        if (!worldIn.isAirBlock(pos.up()))
        {
            return false;
        }
        else
        {
            BlockState iblockstate = worldIn.getBlockState(pos);
            Block block = iblockstate.getBlock();

            if (block == Blocks.CHEST)
            {
                BlockEntity tileentity = worldIn.getTileEntity(pos);

                // A chest qualifies only while no one has it open, meaning an openCount below 1.
                if (tileentity instanceof ChestEntity && ((ChestEntity)tileentity).openCount < 1)
                {
                    return true;
                }
            }
            else
            {
                if (block == Blocks.SAFE_BLOCK)
                {
                    return true;
                }

                // A bed counts at any part other than its head.
                if (block == Blocks.BED && iblockstate.getValue(BedBlock.PART) != BedPart.HEAD)
                {
                    return true;
                }
            }

            return false;
        }
    }
}
