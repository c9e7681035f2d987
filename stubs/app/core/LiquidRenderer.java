// Stand-in for the game's liquid renderer: it draws no liquid surface here (reports nothing drawn)
// and has no textures to reload.
package app.core;

public class LiquidRenderer {
   private final BlockColors blockColors;

   public LiquidRenderer(BlockColors blockColors) {
      this.blockColors = blockColors;
   }

   public boolean renderLiquid(BlockAccess world, BlockState state, BlockPos pos, BufferBuilder buffer) {
      return false;
   }

   public void reload() {
   }
}
