// Stand-in for the game's block that comes as a single or a double kind.
package app.core;

public abstract class VariantBlock extends Block {
   protected VariantBlock() {
      super(Material.STONE);
   }

   public abstract boolean isDouble();
}
