// Stand-in for the game's result of using an item: the outcome and the stack it leaves.
package app.core;

public class ActionResult<T> {
   private final ActionResultType type;
   private final T result;

   public ActionResult(ActionResultType type, T result) {
      this.type = type;
      this.result = result;
   }

   public ActionResultType getType() {
      return this.type;
   }

   public T getResult() {
      return this.result;
   }
}
