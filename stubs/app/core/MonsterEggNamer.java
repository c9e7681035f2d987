// Stand-in for the game's monster egg variant namer.
package app.core;

public class MonsterEggNamer extends StringArrayTranslator {
   public MonsterEggNamer() {
      super("stone", "cobble", "brick", "mossybrick", "crackedbrick", "chiseledbrick");
   }
}
