package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

/**
 * Matches entities whose pitch, wrapped and floored, lies between minimum and maximum with both ends
 * inclusive. A null entity never matches.
 */
public final class EntityRangePredicate implements Predicate<Entity> {
    final int minimum;
    final int maximum;

    EntityRangePredicate(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public boolean apply(@Nullable Entity entity) {
        if (entity == null) {
            return false;
        } else {
            int angle = MathHelper.floor(MathHelper.wrapDegrees(entity.rotationPitch));
            // a minimum above the maximum means the range wraps around
            if (this.minimum > this.maximum) {
                // E.g. minimum 170 and maximum -170 accept 175 and -175 but not 0.
                return angle >= this.minimum || angle <= this.maximum;
            } else {
                return angle >= this.minimum && angle <= this.maximum;
            }
        }
    }
}
