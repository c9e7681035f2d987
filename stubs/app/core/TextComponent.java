// Stand-in for the game's plain-text chat component.
package app.core;

public class TextComponent extends ConfigNode {
   private final String text;

   public TextComponent(String text) {
      this.text = text;
   }

   @Override
   public String getText() {
      return this.text;
   }
}
