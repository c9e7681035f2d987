/*
 * Moves a mob away when it is not in a safe spot. canUse asks SpawnFinder for a point relative to
 * the mob's flee origin and stores it, which start then reads, so canUse must succeed before start
 * runs. The goal keeps running until the navigator reports it is done.
 */
package app.core;

public class MoveToTargetGoal extends Goal
{
    private final MobEntity mob;
    private double targetX;
    private double targetY;
    private double targetZ;
    private final double speed;

    public MoveToTargetGoal(MobEntity mob, double speed)
    {
        this.mob = mob;
        this.speed = speed;
        this.setFlags(1);
    }

    @Override
    public boolean canUse()
    {
        if (this.mob.isSafeHere())
        {
            return false;
        }
        else
        {
            BlockPos origin = this.mob.getFleeOrigin();
            Vec3 target = SpawnFinder.findSpawnRelative(this.mob, 16, 7, new Vec3(origin.getX(), origin.getY(), origin.getZ()));

            // When no point is found the goal does not start, and the stored target fields keep
            // their earlier values.
            if (target == null)
            {
                return false;
            }
            else
            {
                this.targetX = target.xCoord;
                this.targetY = target.yCoord;
                this.targetZ = target.zCoord;
                return true;
            }
        }
    }

    @Override
    public boolean canContinueToUse()
    {
        return !this.mob.getNavigator().isDone();
    }

    @Override
    public void start()
    {
        this.mob.getNavigator().tryMoveToXYZ(this.targetX, this.targetY, this.targetZ, this.speed);
    }
}
