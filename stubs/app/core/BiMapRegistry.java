// Stand-in for the game's id registry: each value has a key and a numeric id, looked up both ways.
package app.core;

import com.google.common.collect.HashBiMap;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BiMapRegistry<K, V> extends Registry2<K, V> {
   private final Map<Integer, V> byId = new java.util.HashMap<>();
   private final Map<V, Integer> ids = new java.util.IdentityHashMap<>();
   private final List<V> ordered = Lists.newArrayList();
   private HashBiMap<K, V> keys;

   @Override
   protected Map<K, V> createMap() {
      this.keys = HashBiMap.create();
      return this.keys;
   }

   public void register(int id, K key, V value) {
      this.byId.put(id, value);
      this.ids.put(value, id);
      this.ordered.add(value);
      this.put(key, value);
   }

   @Override
   public void put(K key, V value) {
      // forcePut silently moves a value held under another key; the game's registry throws.
      this.keys.forcePut(key, value);
   }

   public int getId(V value) {
      Integer id = this.ids.get(value);
      return id == null ? -1 : id;
   }

   public V getById(int id) {
      return this.byId.get(id);
   }

   public V getByIndex(int index) {
      return this.ordered.get(index);
   }

   public int size() {
      return this.ordered.size();
   }

   public K getKey(V value) {
      return this.keys.inverse().get(value);
   }

   public K getNameForObject(V value) {
      return this.getKey(value);
   }

   @Override
   public Iterator<V> iterator() {
      // Registration order, not id order as in the game.
      return this.ordered.iterator();
   }
}
