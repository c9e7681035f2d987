/*
 * Accepts any rail shape, null included, except the four corner shapes. PoweredRailBlock uses it
 * to limit its SHAPE property.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public final class NonDiagonalShapePredicate implements Predicate<RailShape>
{
	NonDiagonalShapePredicate() {}

	@Override
	public boolean apply(@Nullable RailShape input)
	{
		return input != RailShape.NORTH_EAST && input != RailShape.NORTH_WEST && input != RailShape.SOUTH_EAST && input != RailShape.SOUTH_WEST;
	}
}
