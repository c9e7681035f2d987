// The client's helper that applies a coded min/max operation: the operation is hidden, so it refuses.
package app.core;

public class ModuleManager {
   public static float maxOrMin(float a, float b, short operation) {
      throw new UnsupportedOperationException("the value is hidden");
   }
}
