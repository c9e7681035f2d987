/*
 * Guava predicate that accepts an entity when its distance to a fixed centre point is at most a
 * fixed maximum.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

/**
 * Predicate for whether an entity is within a certain range of a position.
 */
public final class EntityRangePredicate2 implements Predicate<Entity> {
	final double centerX;
	final double centerY;
	final double centerZ;
	final double maxDistance;

	EntityRangePredicate2(double centerX, double centerY, double centerZ, double maxDistance) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.centerZ = centerZ;
		this.maxDistance = maxDistance;
	}

	@Override
	public boolean apply(@Nullable Entity entity) {
		// A null entity is rejected; the bound is inclusive, so an entity exactly maxDistance away
		// passes.
		return entity != null && entity.getDistance (centerX, centerY, centerZ) <= maxDistance;
	}
}
