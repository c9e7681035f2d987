// Stand-in for the game's click event of chat text: the kind of click and its value (a command, a link, a page).
package app.core;

public class ActionValue {
   private final ClickAction action;
   private final String value;

   public ActionValue(ClickAction action, String value) {
      this.action = action;
      this.value = value;
   }

   public ClickAction getAction() {
      return this.action;
   }

   public String getValue() {
      return this.value;
   }
}
