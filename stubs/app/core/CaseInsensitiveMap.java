// Stand-in for the game's map with string keys that ignores the keys' case.
package app.core;

import java.util.TreeMap;

public class CaseInsensitiveMap<V> extends TreeMap<String, V> {
   public CaseInsensitiveMap() {
      super(String.CASE_INSENSITIVE_ORDER);
   }
}
