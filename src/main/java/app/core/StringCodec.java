// The client's helper that turns a coded literal into a number: the value is hidden, so it refuses.
package app.core;

public class StringCodec {
   public static int decodeInt(String coded, int radix, char mode) {
      throw new UnsupportedOperationException("the value is hidden");
   }
}
