/*
 * Tracks advancement criteria that react to an item stack and a count, all owned by one player's
 * advancement progress. notifyListeners tests every registered entry, then grants the criterion of
 * each entry that matched.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class EventListenerSet {
	private final PlayerAdvancements manager;
	/**
	 * A hash set, so adding an entry that is already present has no effect.
	 */
	private final Set<TypedEntry<FilteredCondition>> listeners = Sets.newHashSet();

	public EventListenerSet(PlayerAdvancements manager) {
		this.manager = manager;
	}
	
	public boolean isEmpty() {
		return listeners.isEmpty();
	}
	public void addListener(TypedEntry<FilteredCondition> entry) {
		listeners.add(entry);
	}
	public void removeListener(TypedEntry<FilteredCondition> entry) {
		listeners.remove(entry);
	}

	public void notifyListeners(ItemStack stack, int count) {
		// The match list is created only on the first match and stays null when nothing matches.
		// Granting runs after the loop finishes, so no criterion is granted while the set is being
		// iterated.
		List<TypedEntry<FilteredCondition>> list = null;
		for (TypedEntry<FilteredCondition> entry : listeners) {
			if (entry.getValue().test(stack, count)) {
				if(list == null) {
					list = Lists.newArrayList();
				}
				list.add(entry);
			}
		}
		if (list != null) {
			for (TypedEntry<FilteredCondition> entry : list) {
				entry.grantCriterion(manager);
			}
		}
	}
}
