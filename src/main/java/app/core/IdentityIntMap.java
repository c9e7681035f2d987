/*
 * Maps objects, by identity, to int values in an open-addressing table. Keys are compared with ==
 * and their slot comes from System.identityHashCode. A parallel array, keysByValue, holds the
 * reverse mapping so that get can look up a key from its value. add takes the lowest unused value
 * and passes it to put, which grows the table through rehash before inserting. Iteration walks
 * keysByValue, so keys come out in ascending value order.
 */
package app.core;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;

import java.util.Arrays;
import java.util.Iterator;

import javax.annotation.Nullable;

/**
 * Set that associates a number to each added element. 
 */
public class IdentityIntMap<K>
	implements ValueIterable<K>
{
	private static final Object EMPTY = null;
	private K[]keys;
	private int[] values;
	private K[]keysByValue;
	private int nextFree;
	private int count;


	public IdentityIntMap(int expectedSize)
	{
		// Compensate capacity to match load factor
		expectedSize = (int)(expectedSize/0.8f);
		// An expected size of 10 gives a table of 12 slots, because 10/0.8 is 12.5 and the cast
		// truncates it.
		this.keys = (K[]) new Object[expectedSize];
		this.values = new int[expectedSize];
		this.keysByValue = (K[]) new Object[expectedSize];
	}

	public int getValueOf(@Nullable K key){
		// findKeySlot gives -1 for an absent key and valueAt passes that through, so -1 means the
		// key is not present.
		return valueAt(findKeySlot(key, hashSlot(key)));
	}
	
	public @Nullable K get(int index){
		// A value outside the array yields null instead of throwing.
		return (index>=0&&index<keysByValue.length) ? keysByValue[index] : null;
	}

	private int valueAt(int slot)
	{
		return slot==-1 ? -1 : values[slot];
	}

	public int add(K key){
		final int index;
		put(key, index = nextFreeIndex());
		return index;
	}

	private int nextFreeIndex()
	{
		// Skips values that are already taken, including values set directly through put. The
		// result can equal keysByValue.length, and put then grows the arrays to cover it.
		while (nextFree<keysByValue.length&&keysByValue[nextFree]!=null)
			nextFree++;
		return nextFree;
	}

	private void rehash(int newCapacity)
	{
		K[]oldKeys = keys;
		int[] oldValues = values;
		keys = (K[]) new Object[newCapacity];
		values = new int[newCapacity];
		keysByValue = (K[]) new Object[newCapacity];
		// Both counters restart at zero because each reinsertion through put rebuilds them.
		nextFree = 0;
		count = 0;

		for (int i = 0;i<oldKeys.length;i++)
		{
			if (oldKeys[i]!=null)
				put(oldKeys[i], oldValues[i]);
		}
	}

	public void put(K key, int value)
	{
		// Growth must make room for one more entry and must also cover the value as an index. With
		// 12 slots the threshold is 9.6, so the tenth entry forces a rehash to 24 slots.
		int required = Math.max(value, count+1);
		if (required>=keys.length*0.8f)
		{
			int capacity = keys.length<<1;
			// The value indexes keysByValue, so capacity keeps doubling until it is past the
			// value.
			while (capacity<=value)
				capacity<<=1;
			rehash(capacity);
		}
		int i= findEmptySlot(hashSlot(key));
		keys[i]= key;
		values[i]= value;
		keysByValue[value]= key;
		count++;
		if (value==nextFree) nextFree++;
	}

	private int hashSlot(@Nullable K x)
	{
		return (MathHelper.hash(System.identityHashCode(x))
				&0x7fffffff)%keys.length;
	}

	private int findKeySlot(@Nullable K key, int index)
	{
		// Probes forward from the hash slot, then wraps to the start of the array. An empty slot
		// ends the search, since insertion always fills the first empty slot along the chain.
		for (int i = index;i<keys.length;i++)
		{
			if (keys[i]==key)
				return i;
			if (keys[i]==EMPTY)
				return -1;
		}
		for (int i = 0;i<index;i++)
		{
			if (keys[i]==key)
				return i;
			if (keys[i]==EMPTY)
				return -1;
		}
		return -1;
	}

	private int findEmptySlot(int index)
	{
		for (int i = index;i<keys.length;i++)
		{
			if (keys[i]==EMPTY)
				return i;
		}
		for (int i = 0;i<index;i++)
		{
			if (keys[i]==EMPTY)
				return i;
		}
		throw new RuntimeException("Overflowed :(");
	}

	@Override
	public Iterator<K> iterator()
	{
		return Iterators.filter(
				Iterators.forArray(keysByValue),
				Predicates.notNull());
	}

	public void clear()
	{
		Arrays.fill(keys, null);
		Arrays.fill(keysByValue, null);
		nextFree = 0;
		count = 0;
	}
	
	public int size()
	{
		return count;
	}
}
