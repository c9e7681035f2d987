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
}
