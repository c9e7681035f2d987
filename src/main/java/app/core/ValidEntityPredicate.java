/*
 * Accepts an entity only when it is alive, visible to the outer goal's mob through that mob's
 * senses, and not an ally of that mob.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class ValidEntityPredicate implements Predicate<Entity> {
	final NearestTargetGoal4 outer;

	ValidEntityPredicate(NearestTargetGoal4 outer) {
		this.outer = outer;
	}

	@Override
	public boolean apply(@Nullable Entity entity) {
		return entity.isAlive() && this.outer.mob.getSenses().canSee(entity)
				&& !this.outer.mob.isAlly(entity);
	}
}
