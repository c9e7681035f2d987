// The client's helper that turns a coded literal into a number: the value is hidden, so it refuses.
package app.core;

public class NumberParser {
   public static int parse(String coded, int radix, int mode) {
      throw new UnsupportedOperationException("the value is hidden");
   }
}
