package app.core;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GoalManager {
	private static final Logger LOGGER = LogManager.getLogger();
	private final Set<GoalEntry> goals = Sets.newLinkedHashSet();
	private final Set<GoalEntry> runningGoals = Sets.newLinkedHashSet();
	private final SectionProfiler profiler;
	private int tickCount;
	private int tickRate = 3;
	private int disabledFlags;

	public GoalManager(SectionProfiler profiler) {
		this.profiler = profiler;
	}

	public void addGoal(int priority, Goal goal) {
		this.goals.add(new GoalEntry(this, priority, goal));
	}

	public void removeGoal(Goal goal) {
		Iterator<GoalEntry> iterator = this.goals.iterator();

		while (iterator.hasNext()) {
			GoalEntry goalEntry = iterator.next();
			Goal g = goalEntry.goal;
			if (g == goal) {
				if (goalEntry.running) {
					goalEntry.running = false;
					goalEntry.goal.stop();
					this.runningGoals.remove(goalEntry);
				}

				iterator.remove();
				return;
			}
		}

	}

	public void tick() {
		this.profiler.push("goalSetup");
		if (this.tickCount++ % this.tickRate == 0) {
			Iterator goalIterator = this.goals.iterator();

			while (goalIterator.hasNext()) {
				GoalEntry entry = (GoalEntry) goalIterator.next();
				if (entry.running) {
					if (!this.canStart(entry) || !this.canContinue(entry)) {
						entry.running = false;
						entry.goal.stop();
						this.runningGoals.remove(entry);
					}
				} else if (this.canStart(entry) && entry.goal.canUse()) {
					entry.running = true;
					entry.goal.start();
					this.runningGoals.add(entry);
				}
			}
		} else {
			Iterator runningIterator = this.runningGoals.iterator();

			while (runningIterator.hasNext()) {
				GoalEntry entry = (GoalEntry) runningIterator.next();
				if (!this.canContinue(entry)) {
					entry.running = false;
					entry.goal.stop();
					runningIterator.remove();
				}
			}
		}

		this.profiler.pop();
		if (!this.runningGoals.isEmpty()) {
			this.profiler.push("goalTick");

			GoalEntry running;
			for (Iterator tickIterator = this.runningGoals.iterator(); tickIterator.hasNext();
					running.goal.tick()) {
				running = (GoalEntry) tickIterator.next();
			}

			this.profiler.pop();
		}

	}

	private boolean canContinue(GoalEntry entry) {
		return entry.goal.canContinueToUse();
	}

	private boolean canStart(GoalEntry entry) {
		if (this.runningGoals.isEmpty()) {
			return true;
		} else if (this.hasDisabledFlag(entry.goal.getFlags())) {
			return false;
		} else {
			Iterator iterator = this.runningGoals.iterator();

			GoalEntry other;
			do {
				if (!iterator.hasNext()) {
					return true;
				}

				other = (GoalEntry) iterator.next();
				if (other != entry) {
					if (entry.priority >= other.priority) {
						if (!this.areCompatible(entry, other)) {
							return false;
						}
					} else if (!other.goal.isInterruptable()) {
						return false;
					}
				}
			} while (true);
		}
	}

	private boolean areCompatible(GoalEntry first, GoalEntry second) {
		return (first.goal.getFlags() & second.goal.getFlags()) == 0;
	}

	public boolean hasDisabledFlag(int flags) {
		return (this.disabledFlags & flags) > 0;
	}

	public void addDisabledFlags(int flags) {
		this.disabledFlags |= flags;
	}

	public void removeDisabledFlags(int flags) {
		this.disabledFlags &= ~flags;
	}

	public void setDisabledFlag(int flags, boolean enabled) {
		if (enabled) {
			this.removeDisabledFlags(flags);
		} else {
			this.addDisabledFlags(flags);
		}

	}
}
