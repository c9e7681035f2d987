// The client's helper that applies a coded math operation: the operation is hidden, so it refuses.
package app.core;

public class NumberUtil {
   public static double applyMathOperation(double a, double b, int operation) {
      throw new UnsupportedOperationException("the value is hidden");
   }
}
