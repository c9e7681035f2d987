// Stand-in for the game's sponge variant namer.
package app.core;

public class SpongeNamer extends StringArrayTranslator {
   public SpongeNamer() {
      super("dry", "wet");
   }
}
