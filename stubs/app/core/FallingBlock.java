// Stand-in for the game's falling block base (sand, gravel): whether a block can fall into a space.
package app.core;

public class FallingBlock extends Block {
   /** Set while terrain is generated: blocks then drop straight down instead of spawning a falling entity. */
   public static boolean generating;

   public FallingBlock(BlockProperties materialIn) {
      super(materialIn);
   }

   /** Air, fire and liquids can be fallen through. */
   public static boolean canFallThrough(BlockState state) {
      BlockProperties material = state.getMaterialInfo();
      return state.getBlock() == Blocks.FIRE || material == Material.AIR || material == Material.WATER || material == Material.LAVA;
   }
}
