// Stand-in for the game's sapling variant namer.
package app.core;

public class SaplingNamer extends StringArrayTranslator {
   public SaplingNamer() {
      super("oak", "spruce", "birch", "jungle", "acacia", "big_oak");
   }
}
