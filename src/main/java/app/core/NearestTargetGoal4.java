/*
 * AI goal that moves a mob to a spot away from an entity of a given class. shouldExecute searches
 * a box around the mob, takes the first matching entity, asks SpawnFinder for a position relative
 * to it and plans a path there. It accepts only a spot at least as far from that entity as the mob
 * already is. The target and path fields carry state from shouldExecute into updateTask and
 * updateSpeed, and resetTask clears the target.
 */
package app.core;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

import net.minecraft.entity.Entity;

public class NearestTargetGoal4<T extends Entity> extends Goal
{
    /**
     * Extra filter built around this goal, combined with the caller's predicate in shouldExecute.
     */
    private final Predicate<Entity> targetFilter = new ValidEntityPredicate(this);
    protected MobEntity mob;
    private final double nearSpeed;
    private final double farSpeed;
    protected T target;
    private final float maxDistance;
    private NavPath path;
    private final PathNavigator navigator;
    private final Class<T> targetClass;
    private final Predicate<? super T> predicate;

    public NearestTargetGoal4(MobEntity creature, Class<T> targetClass, float maxDistance, double nearSpeedIn, double farSpeedIn)
    {
        this(creature, targetClass, Predicates.alwaysTrue(), maxDistance, nearSpeedIn, farSpeedIn);
    }

    public NearestTargetGoal4(MobEntity creature, Class<T> targetClass, Predicate<? super T> predicate, float maxDistance, double nearSpeedIn, double farSpeedIn)
    {
        this.mob = creature;
        this.targetClass = targetClass;
        this.predicate = predicate;
        this.maxDistance = maxDistance;
        this.nearSpeed = nearSpeedIn;
        this.farSpeed = farSpeedIn;
        this.navigator = creature.getNavigator();
        // Goals whose mutex bits overlap this one's are not run at the same time.
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute()
    {
        // The box grows by maxDistance horizontally and by 3 vertically, and candidates must be
        // non-spectators passing both filters.
        List<T> list = this.mob.world.getEntitiesWithinAABB(this.targetClass, this.mob.getEntityBoundingBox().inflate((double)this.maxDistance, 3.0D, (double)this.maxDistance), Predicates.and(new Predicate[] {EntityPredicates.NOT_SPECTATOR, this.targetFilter, this.predicate}));

        if (list.isEmpty())
        {
            return false;
        }
        else
        {
            // The first entry of the returned list is taken; no sorting by distance happens here.
            this.target = list.get(0);
            Vec3 vec3d = SpawnFinder.findSpawnOffset(this.mob, 16, 7, new Vec3(this.target.posX, this.target.posY, this.target.posZ));

            // A null result means no usable position was found, so the goal does not start.
            if (vec3d == null)
            {
                return false;
            }
            else if (this.target.getDistanceSq(vec3d.xCoord, vec3d.yCoord, vec3d.zCoord) < this.target.getDistanceSqToEntity(this.mob))
            {
                return false;
            }
            else
            {
                // Reached only when the spot is no closer to the target than the mob is; e.g. mob
                // 3 blocks from the target and spot 5 blocks away passes, since 25 ≥ 9.
                this.path = this.navigator.getPathToPos(vec3d.xCoord, vec3d.yCoord, vec3d.zCoord);
                // A null path means the spot can't be reached, so the goal stays idle.
                return this.path != null;
            }
        }
    }

    @Override
    public boolean shouldContinueExecuting()
    {
        // The goal runs until the navigator has finished or dropped its path.
        return !this.navigator.noPath();
    }

    @Override
    public void updateTask()
    {
        this.navigator.tryMoveToPath(this.path, this.nearSpeed);
    }

    @Override
    public void resetTask()
    {
        this.target = null;
    }

    @Override
    public void updateSpeed()
    {
        // 49 is 7 squared, so within 7 blocks farSpeed is used and beyond that nearSpeed; e.g.
        // squared distance 36 picks farSpeed.
        if (this.mob.getDistanceSqToEntity(this.target) < 49.0D)
        {
            this.mob.getNavigator().setSpeed(this.farSpeed);
        }
        else {
            this.mob.getNavigator().setSpeed(this.nearSpeed);
        }
    }
}
