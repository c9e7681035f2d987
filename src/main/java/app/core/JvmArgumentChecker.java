// The client's helper that turns coded bits into a number: the value is hidden, so it refuses.
package app.core;

public class JvmArgumentChecker {
   public static double bitsToDouble(long bits, int mode) {
      throw new UnsupportedOperationException("the value is hidden");
   }
}
