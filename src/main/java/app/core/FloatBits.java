// The client's helper that turns coded bits into a number: the value is hidden, so it refuses.
package app.core;

public class FloatBits {
   public static float toFloat(int bits, char mode) {
      throw new UnsupportedOperationException("the value is hidden");
   }
}
