// Stand-in for the game's slab block item: places a half slab, or the double slab on a matching half.
package app.core;

public class HalfSlabBlock extends BlockItem {
   public HalfSlabBlock(Block block, Block halfSlab, Block doubleSlab) {
      super(block);
   }
}
