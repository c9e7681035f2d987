/*
 * Target-selection goal that, on random calls, finds the nearest entity of one class that the
 * filter accepts and makes it the mob's attack target. shouldExecute stores the candidate in
 * target, and start hands that stored value to setAttackTarget.
 */
package app.core;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public class NearestTargetGoal3<T extends BaseLivingEntity> extends TargetGoal {
    protected final Class<T> targetClass;

    /**
     * Zero or a negative value skips the random gate; otherwise shouldExecute goes on only when
     * nextInt(targetChance) returns 0, so the default of 10 passes about one call in ten.
     */
    private final int targetChance;
    protected final DistanceComparator targetSorter;
    protected final Predicate<? super T> targetSelector;
    protected T target;

    public NearestTargetGoal3(MobEntity creature, Class<T> classTarget, boolean checkSight) {
        this(creature, classTarget, checkSight, false);
    }

    public NearestTargetGoal3(MobEntity creature, Class<T> classTarget, boolean checkSight, boolean nearbyOnly) {
        this(creature, classTarget, 10, checkSight, nearbyOnly, null);
    }

    public NearestTargetGoal3(MobEntity creature, Class<T> classTarget, int chance, boolean checkSight, boolean nearbyOnly, @Nullable Predicate<? super T> targetSelector) {
        super(creature, checkSight, nearbyOnly);
        this.targetClass = classTarget;
        this.targetChance = chance;
        this.targetSorter = new DistanceComparator(creature);
        this.setMutexBits(1);
        // The caller's predicate, possibly null, is wrapped together with this goal in a
        // BlockFilterPredicate, and that wrapper is used for every search.
        this.targetSelector = new BlockFilterPredicate(this, targetSelector);
    }

    @Override
    public boolean shouldExecute() {
        if (this.targetChance > 0 && this.mob.getRandom().nextInt(this.targetChance) != 0) {
            return false;
        }
        else if (this.targetClass == AbstractPlayer.class || this.targetClass == ServerPlayer.class) {
            // Player targets go through findNearestPlayer from eye height, with the follow range
            // for both distance arguments, instead of a box search.
            this.target = (T) this.mob.world.findNearestPlayer(this.mob.posX, this.mob.posY + (double) this.mob.getEyeHeight(), this.mob.posZ, this.getFollowRange(), this.getFollowRange(), new TargetRangeFunction(this), (Predicate<AbstractPlayer>) (Predicate) this.targetSelector);
            return this.target != null;
        }
        else {
            List<T> list = this.mob.world.getEntitiesWithinAABB(this.targetClass, this.getTargetableArea(this.getFollowRange()), this.targetSelector);

            if (list.isEmpty()) {
                return false;
            }
            else {
                // DistanceComparator is built around the mob, so after sorting the first entry is
                // taken as nearest.
                Collections.sort(list, this.targetSorter);
                this.target = list.get(0);
                return true;
            }
        }
    }

    protected AxisAlignedBox getTargetableArea(double targetDistance) {
        // Vertical reach is fixed at 4: a follow range of 35 grows the box by 35 on x and z but
        // only by 4 on y.
        return this.mob.getBoundingBox().inflate(targetDistance, 4.0D, targetDistance);
    }

    @Override
    public void start() {
        this.mob.setAttackTarget(this.target);
        super.start();
    }
}
