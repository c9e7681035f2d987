// Stand-in for the error thrown when a model's parents loop back on themselves.
package app.core;

public class RuntimeFailure extends RuntimeException {
   public RuntimeFailure() {
      super("Model parent chain loops");
   }
}
