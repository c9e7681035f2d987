// The client's helper that turns coded bits into a number: the value is hidden, so it refuses.
package app.core;

public class DoubleBits {
   public static double longBitsToDoubleValue(long bits, int mode) {
      throw new UnsupportedOperationException("the value is hidden");
   }
}
