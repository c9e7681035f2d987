// Stand-in for the game's structure block editing screen.
package app.core;

public class StructureScreen extends BaseScreen {
   private final StructureBlockEntity structure;

   public StructureScreen(StructureBlockEntity structure) {
      this.structure = structure;
   }
}
