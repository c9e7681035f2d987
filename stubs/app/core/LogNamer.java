// Stand-in for the game's log variant namer.
package app.core;

public class LogNamer extends StringArrayTranslator {
   public LogNamer() {
      super("oak", "spruce", "birch", "jungle");
   }
}
