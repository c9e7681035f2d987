/*
 * Holds an ordered list of integer pairs, together with a base index, a limit, a default value and
 * a stackable flag, all fixed at construction. A lookup by position reads the pair's primary as an
 * id. It reads the secondary as a value, falling back to the default when the secondary is unset.
 */
package app.core;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class SlotSequence implements Marker2 {
	private final List<IntPair> entries;
	private final int baseIndex;
	private final int limit;
	private final int defaultValue;
	private final boolean stackable;

	public SlotSequence(List<IntPair> entries, int baseIndex, int limit, int defaultValue, boolean stackable) {
		this.entries = entries;
		this.baseIndex = baseIndex;
		this.limit = limit;
		this.defaultValue = defaultValue;
		this.stackable = stackable;
	}

	public int getLimit() {
		return this.limit;
	}

	public int getBaseIndex() {
		return this.baseIndex;
	}

	public int size() {
		return this.entries.size();
	}

	public int getDefaultValue() {
		return this.defaultValue;
	}

	public boolean isStackable() {
		return this.stackable;
	}

	private IntPair getEntry(int index) {
		return this.entries.get(index);
	}

	public int getValueAt(int index) {
		IntPair pair = this.getEntry(index);
		// With a default of 0, a pair whose secondary is unset yields 0.
		return pair.isSecondaryUnset() ? this.defaultValue : pair.getSecondary();
	}

	/**
	 * Uses the same test as getValueAt, so this is true exactly when a stored value is returned
	 * instead of the default.
	 */
	public boolean isOccupied(int index) {
		return !this.entries.get(index).isSecondaryUnset();
	}

	public int getId(int index) {
		return this.entries.get(index).getPrimary();
	}

	/**
	 * Builds a new hash set, so a repeated id appears once and list order is lost.
	 */
	public Set<Integer> getIds() {
		Set<Integer> ids = Sets.newHashSet();
		for (IntPair pair : this.entries) {
			ids.add(pair.getPrimary());
		}

		return ids;
	}
}
