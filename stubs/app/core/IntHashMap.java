// Stand-in for the game's map keyed by int.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class IntHashMap<V> {
   private final Map<Integer, V> map = new HashMap<>();

   public V get(int key) {
      return this.map.get(key);
   }

   public void put(int key, V value) {
      this.map.put(key, value);
   }

   public void clear() {
      this.map.clear();
   }

   public void addKey(int key, V value) {
      this.put(key, value);
   }

   public V removeObject(int key) {
      return this.map.remove(key);
   }

   public V lookup(int key) {
      return this.get(key);
   }
}
