// The client's chat event: a line the player is about to send; a listener may change it or cancel it.
package app.core;

public class DebugArgumentChecker extends ToggleableBase {
   public String text;

   public DebugArgumentChecker(String text) {
      this.text = text;
   }

   public String getText() {
      return this.text;
   }
}
