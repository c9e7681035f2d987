// Stand-in for the game's structure block kind, which only players allowed to use commands may break.
package app.core;

public class SignBlock extends Block {
   public SignBlock(Material material) {
      super(material);
   }
}
