// Stand-in for the game's block state storage of a 16x16x16 chunk section: each cell keeps its state's index in the
// section's palette, a hash palette of 4 bits that widens as states come in, and the global palette past 8 bits.
// Air until set.
package app.core;

public class BlockStorage implements IntStateFunction {
   private static final ItemInventory GLOBAL_PALETTE = new GlobalBlockPalette();
   private ItemInventory palette;
   private int[] indexes;

   public BlockStorage() {
      this.setBits(4);
   }

   private static int index(int x, int y, int z) {
      return y << 8 | z << 4 | x;
   }

   // A fresh palette and cells of index 0, which is air.
   private void setBits(int bits) {
      this.palette = bits <= 8 ? new HashPalette(bits, this) : GLOBAL_PALETTE;
      this.palette.findSlotFor(Blocks.AIR.getDefaultState());
      this.indexes = new int[4096];
   }

   // The palette is full: every cell moves to a wider one, and the state that did not fit gets its index there.
   @Override
   public int computeIndex(int bits, BlockState state) {
      ItemInventory oldPalette = this.palette;
      int[] oldIndexes = this.indexes;
      this.setBits(bits);
      for (int i = 0; i < oldIndexes.length; ++i) {
         BlockState old = oldPalette.getStackInSlot(oldIndexes[i]);
         if (old != null) {
            this.indexes[i] = this.palette.findSlotFor(old);
         }
      }
      return this.palette.findSlotFor(state);
   }

   public BlockState getState(int x, int y, int z) {
      BlockState state = this.palette.getStackInSlot(this.indexes[index(x, y, z)]);
      return state == null ? Blocks.AIR.getDefaultState() : state;
   }

   public void setState(int x, int y, int z, BlockState state) {
      int slot = this.palette.findSlotFor(state);
      this.indexes[index(x, y, z)] = slot;
   }
}
