// Stand-in for the game's search tree and its key: entries with a name each; a search lists those
// whose lowercased name contains the query.
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReloadableRegistry<T> {
   public static final ReloadableRegistry<ItemStack> PRIMARY_KEY = new ReloadableRegistry<>();
   private final List<T> entries = new ArrayList<>();
   private final List<String> names = new ArrayList<>();

   public void add(T entry, String name) {
      this.entries.add(entry);
      this.names.add(name.toLowerCase(Locale.ROOT));
   }

   public List<T> search(String query) {
      List<T> found = new ArrayList<>();
      for (int i = 0; i < this.entries.size(); ++i) {
         if (this.names.get(i).contains(query)) {
            found.add(this.entries.get(i));
         }
      }
      return found;
   }
}
