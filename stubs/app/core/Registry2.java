// Stand-in for the game's plain registry: a map from key to value, iterable over its values.
package app.core;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Registry2<K, V> implements SimpleMap<K, V> {
   protected final Map<K, V> entries = this.createMap();

   protected Map<K, V> createMap() {
      return Maps.newHashMap();
   }

   @Override
   public V get(K key) {
      return this.entries.get(key);
   }

   @Override
   public void put(K key, V value) {
      this.entries.put(key, value);
   }

   /**
    * Null keys or values are stored as given here; the game's simple registry rejects them.
    */
   public void putObject(K key, V value) {
      this.put(key, value);
   }

   public void register(K key, V value) {
      this.put(key, value);
   }

   @Override
   public Set<K> keys() {
      return this.entries.keySet();
   }

   public boolean containsKey(K key) {
      return this.entries.containsKey(key);
   }

   @Override
   public Iterator<V> iterator() {
      return this.entries.values().iterator();
   }
}
