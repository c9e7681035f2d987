package app.core;

/**
 * Goal that starts once the entity is expired and runs until tryPickUp on its owner succeeds.
 */
public class PathToTargetGoal extends Goal
{
    private final TimedEntity entity;
    private AbstractPlayer targetPath;
    private boolean finished;

    public PathToTargetGoal(TimedEntity entity)
    {
        this.entity = entity;
    }

    /**
     * Returns whether this goal should begin execution.
     */
    @Override
    public boolean shouldExecute()
    {
        // The owner is cast to AbstractPlayer without a check, so getOwner must return a player or
        // null.
        LivingEntity owner = this.entity.getOwner();
        boolean ownerAvailable = owner != null && !((AbstractPlayer)owner).isSpectator() && !((AbstractPlayer)owner).abilities.flying && !owner.isInWater();
        return !this.entity.isSitting() && ownerAvailable && this.entity.isExpired();
    }

    /**
     * Returns whether this goal should keep running.
     */
    @Override
    public boolean shouldContinueExecuting()
    {
        // Only a successful tryPickUp ends the goal.
        return !this.finished;
    }

    /**
     * Starts executing this goal.
     */
    @Override
    public void startExecuting()
    {
        // The owner is captured once here; later owner changes don't affect this run.
        this.targetPath = (AbstractPlayer)this.entity.getOwner();
        this.finished = false;
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void updateTask()
    {
        // Tries only while the bounding boxes overlap; a failed try repeats on the next tick.
        if (!this.finished && !this.entity.isSitting() && !this.entity.isLeashed() && this.entity.getEntityBoundingBox().intersects(this.targetPath.getEntityBoundingBox()))
        {
            this.finished = this.entity.tryPickUp(this.targetPath);
        }
    }
}
