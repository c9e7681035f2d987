// Stand-in for the game's written-book tag check: a book tag must hold a list of page strings, each
// at most 32767 characters long.
package app.core;

public class BookTagValidator {
   public static boolean isValidBookTag(CompoundTag tag) {
      if (tag == null || !tag.contains("pages", 9)) {
         return false;
      }
      NbtList pages = tag.getList("pages", 8);
      for (int i = 0; i < pages.size(); ++i) {
         String page = pages.getStringAt(i);
         if (page == null || page.length() > 32767) {
            return false;
         }
      }
      return true;
   }
}
