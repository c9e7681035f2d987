// Stand-in for the game's small string helpers.
package app.core;

public class FormatUtil {
   public static boolean isEmpty(String text) {
      return text == null || text.isEmpty();
   }
}
