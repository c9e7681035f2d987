// The client's helper that turns a coded literal into a number: the value is hidden, so it refuses.
package app.core;

public class ShortDecoder {
   public static int decode(String coded, int radix, short mode) {
      throw new UnsupportedOperationException("the value is hidden");
   }

   public static long decodeLong(String coded, int radix, short mode) {
      throw new UnsupportedOperationException("the value is hidden");
   }
}
