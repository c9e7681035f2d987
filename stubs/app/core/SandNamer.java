// Stand-in for the game's sand variant namer.
package app.core;

public class SandNamer extends StringArrayTranslator {
   public SandNamer() {
      super("default", "red");
   }
}
