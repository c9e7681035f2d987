/*
 * Tests an entity's yaw against an inclusive range of whole degrees. The yaw is floored, wrapped
 * by MathHelper.wrapDegrees and compared with the bounds fixed at construction, and a null entity
 * always fails.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public final class EntityTickRangePredicate implements Predicate<Entity> {
    final int lowerBound;
    final int upperBound;

    EntityTickRangePredicate(int lower, int upper) {
        this.lowerBound = lower;
        this.upperBound = upper;
    }

    @Override
    public boolean apply(@Nullable Entity entity) {
        if (entity == null) {
            return false;
        }
        else {
            int i = MathHelper.wrapDegrees(MathHelper.floorFloat(entity.rotationYaw));

            // A lower bound above the upper bound means the range wraps around
            if (this.lowerBound > this.upperBound) {
                // With bounds 170 and -170, a yaw of 175 or -175 passes and 0 fails.
                return i >= this.lowerBound || i <= this.upperBound;
            }
            else {
                return i >= this.lowerBound && i <= this.upperBound;
            }
        }
    }
}
