// Stand-in for the game's sandstone variant namer.
package app.core;

public class SandStoneNamer extends StringArrayTranslator {
   public SandStoneNamer() {
      super("default", "chiseled", "smooth");
   }
}
