// Stand-in for the game's keyed map interface: look-up, store and the key set.
package app.core;

import java.util.Set;

public interface SimpleMap<K, V> extends Iterable<V> {
   V get(K key);

   void put(K key, V value);

   Set<K> keys();
}
