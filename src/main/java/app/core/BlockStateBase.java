/*
 * Lazily caches values derived from this state's block: its numeric id, state index, metadata and
 * registry name. A negative int or a null location marks a value as not yet computed.
 * cycleProperty steps a property to the next allowed value, wrapping around at the end. toString
 * prints the block's registry name followed by the property entries in brackets.
 */
package app.core;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class BlockStateBase implements BlockState {
	private static final Joiner COMMA_JOINER = Joiner.on(',');
	private static final Function<Map.Entry<ValueCodec<?>, Comparable<?>>, String> ENTRY_TO_STRING = new EntryToString();
	/**
	 * The -1 sentinel means a computed result that is itself negative is never kept, so it is
	 * recomputed on every call.
	 */
	private int cachedId = -1;
	private int cachedStateIndex = -1;
	private int cachedMetadata = -1;
	private ResourceLocation cachedLocation = null;

	public int getId() {
		if (this.cachedId < 0) {
			this.cachedId = Block.getIdFromBlock(this.getBlock());
		}

		return this.cachedId;
	}

	public int getStateIndex() {
		if (this.cachedStateIndex < 0) {
			this.cachedStateIndex = Block.getStateId(this);
		}

		return this.cachedStateIndex;
	}

	public int getMetadata() {
		if (this.cachedMetadata < 0) {
			this.cachedMetadata = this.getBlock().getVariantMeta(this);
		}

		return this.cachedMetadata;
	}

	public ResourceLocation getRegistryName() {
		if (this.cachedLocation == null) {
			this.cachedLocation = Block.registry.getNameForObject(this.getBlock());
		}

		return this.cachedLocation;
	}

	public ImmutableTable<ValueCodec<?>, Comparable<?>, BlockState> getPropertyTable() {
		return null;
	}

	@Override
	public <T extends Comparable<T>> BlockState cycleProperty(ValueCodec<T> property) {
		return this.withValue(property, nextElement(property.getAllowedValues(), getValue(property)));
	}

	/**
	 * Returns the element after currentValue in iteration order and wraps to the first at the end;
	 * for [a, b, c] and c it gives a. If currentValue is absent, the loop consumes the iterator
	 * and the final next() throws NoSuchElementException.
	 */
	protected static <T> T nextElement(Collection<T> values, T currentValue) {
		Iterator<T> iterator = values.iterator();

		while (iterator.hasNext()) {
			if (iterator.next().equals(currentValue)) {
				if (iterator.hasNext()) {
					return iterator.next();
				}

				return values.iterator().next();
			}
		}

		return iterator.next();
	}

	@Override
	public String toString() {
		StringBuilder stringbuilder = new StringBuilder();
		stringbuilder.append(Block.registry.getNameForObject(this.getBlock()));

		// A state with no properties prints as the bare name, without empty brackets.
		if (!this.getValues().isEmpty()) {
			stringbuilder.append("[");
			COMMA_JOINER.appendTo(stringbuilder, Iterables.transform(this.getValues().entrySet(), ENTRY_TO_STRING));
			stringbuilder.append("]");
		}

		return stringbuilder.toString();
	}
}
