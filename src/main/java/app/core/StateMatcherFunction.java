/*
 * Turns a BlockMatcher into a BlockState predicate for the stored StateContainer.
 */
package app.core;

import com.google.common.base.Function;
import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class StateMatcherFunction implements Function<BlockMatcher, Predicate<BlockState>> {
	final StateContainer blockStateContainer;
	final CompositePredicate block;

	StateMatcherFunction(CompositePredicate block, StateContainer blockStateContainer) {
		this.block = block;
		this.blockStateContainer = blockStateContainer;
	}

	@Override
	@Nullable
	public Predicate<BlockState> apply(@Nullable BlockMatcher matcher) {
		// A null matcher gives null instead of a predicate.
		return matcher == null ? null : matcher.getPredicate(this.blockStateContainer);
	}
}
