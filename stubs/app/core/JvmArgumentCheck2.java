// Stand-in for the game's chest-like block item renderer; it keeps the block it was last asked to
// draw (no GL).
package app.core;

public class JvmArgumentCheck2 {
   public Block lastBlock;

   public void renderOverlay(Block block, float partialTicks) {
      this.lastBlock = block;
   }
}
