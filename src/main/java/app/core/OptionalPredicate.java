/*
 * Guava predicate that accepts an entity when its isPlayerSpawned method returns true; the owner
 * is stored but not read.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class OptionalPredicate implements Predicate<EndermiteEntity> {
	final ItemFilter owner;

	OptionalPredicate(ItemFilter owner) {
		this.owner = owner;
	}

	@Override
	public boolean apply(@Nullable EndermiteEntity entity) {
		return entity.isPlayerSpawned();
	}
}
