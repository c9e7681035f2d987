/*
 * Accepts only riding horses whose isBred returns true; null and any other entity fail the
 * instanceof check.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public final class ReadyEntityFilter implements Predicate<Entity>
{
    ReadyEntityFilter() {}

    @Override
    public boolean apply(@Nullable Entity entity)
    {
        return entity instanceof AbstractRidingHorse && ((AbstractRidingHorse)entity).isBred();
    }
}
