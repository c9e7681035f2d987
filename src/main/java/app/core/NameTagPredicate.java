/*
 * A Guava predicate that matches entities by tag. A null entity never matches. An empty tag tests
 * whether the entity has no tags at all, and a non-empty tag tests whether the entity has that
 * tag.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public final class NameTagPredicate implements Predicate<Entity>
{
    final String tag;
    final boolean negate;

    NameTagPredicate(String tag, boolean negate)
    {
        this.tag = tag;
        this.negate = negate;
    }

    /**
     * Applies this predicate to the given input.
     */
    @Override
    public boolean apply(@Nullable Entity entity)
    {
        if (entity == null)
        {
            return false;
        }
        else if ("".equals(this.tag))
        {
            // Comparing with != negate acts as an exclusive or: with negate true, an entity with
            // no tags fails, and an entity with any tag passes.
            return entity.getTags().isEmpty() != this.negate;
        }
        else
        {
            return entity.getTags().contains(this.tag) != this.negate;
        }
    }
}
