/*
 * Pairs a goal with its priority, running flag and owning manager. Equality and hash use only the
 * goal, so two entries for the same goal count as equal even when their priorities differ.
 */
package app.core;

import javax.annotation.Nullable;

public class GoalEntry {

	public final Goal goal;
	public final int priority;
	public boolean running;
	final GoalManager goalSelector;

	public GoalEntry(GoalManager goalSelector, int priority, Goal goal) {
		this.goalSelector = goalSelector;
		this.priority = priority;
		this.goal = goal;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) {
			return true;
		} else {
			return other != null && getClass() == other.getClass() ? goal.equals(((GoalEntry) other).goal) : false;
		}
	}

	@Override
	public int hashCode() {
		return goal.hashCode();
	}
}
