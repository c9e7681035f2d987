// Stand-in for the game's small collection helpers.
package app.core;

import java.util.List;

public class SystemUtils {
   public static <T> T lastElement(List<T> list) {
      return list.get(list.size() - 1);
   }
}
