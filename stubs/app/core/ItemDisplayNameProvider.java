// Stand-in for the game's planks variant namer.
package app.core;

public class ItemDisplayNameProvider extends StringArrayTranslator {
   public ItemDisplayNameProvider() {
      super("oak", "spruce", "birch", "jungle", "acacia", "big_oak");
   }
}
