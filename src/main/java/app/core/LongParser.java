// The client's helper that turns a coded literal into a number: the value is hidden, so it refuses.
package app.core;

public class LongParser {
   public static long parseLongRadix(String coded, int radix, short mode) {
      throw new UnsupportedOperationException("the value is hidden");
   }
}
