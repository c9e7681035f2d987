// Stand-in for the game's chat component holding an entity selector pattern.
package app.core;

public class SelectorComponent extends ConfigNode {
   private final String pattern;

   public SelectorComponent(String pattern) {
      this.pattern = pattern;
   }

   public String getPattern() {
      return this.pattern;
   }

   @Override
   public String getText() {
      return this.pattern;
   }
}
