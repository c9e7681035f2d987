// Stand-in for the game's entity list of one chunk section: the entities in it, in the order added.
package app.core;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TypeIndexedSet<T> extends AbstractSet<T> {
   private final List<T> values = new ArrayList<>();

   public boolean add(T value) {
      if (this.values.contains(value)) {
         return false;
      }
      return this.values.add(value);
   }

   public boolean remove(Object value) {
      return this.values.remove(value);
   }

   public Iterator<T> iterator() {
      return this.values.iterator();
   }

   public int size() {
      return this.values.size();
   }
}
