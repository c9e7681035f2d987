// Stand-in for the game's yellow flower variant namer.
package app.core;

public class FlowerNamer extends StringArrayTranslator {
   public FlowerNamer() {
      super("dandelion");
   }
}
