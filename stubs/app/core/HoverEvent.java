// Stand-in for the game's chat hover event: what hovering over the text shows.
package app.core;

public class HoverEvent {
   private final HoverAction action;
   private final ConfigNode value;

   public HoverEvent(HoverAction action, ConfigNode value) {
      this.action = action;
      this.value = value;
   }

   public HoverAction getAction() {
      return this.action;
   }

   public ConfigNode getValue() {
      return this.value;
   }
}
