// Stand-in for the game's command block kind, which only players allowed to use commands may break.
package app.core;

public class CommandBlock extends Block {
   public CommandBlock(Material material) {
      super(material);
   }
}
