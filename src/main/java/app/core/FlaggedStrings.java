/*
 * Immutable holder for one boolean and two strings, all set once in the constructor.
 */
package app.core;

public class FlaggedStrings {
   public final boolean flag;
   public final String first;
   public final String second;

   public FlaggedStrings(boolean flag, String first, String second) {
      this.flag = flag;
      this.first = first;
      this.second = second;
   }
}
