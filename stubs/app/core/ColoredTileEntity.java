// Stand-in for the game's bed block entity: keeps the bed's dye colour.
package app.core;

public class ColoredTileEntity extends BlockEntity {
   private DyeColor color = DyeColor.RED;

   public DyeColor getColor() {
      return this.color;
   }

   public void setColor(DyeColor colorIn) {
      this.color = colorIn;
   }

   /** The bed item of this colour. */
   public ItemStack createItemStack() {
      return new ItemStack(Items.BED, 1, this.color.getId());
   }

   // Whether a block still stands where this bed's block entity is.
   public boolean isValidPosition() {
      return this.world.getBlockState(this.getPos()).getBlock() != Blocks.AIR;
   }

   public int getBlockMetadata() {
      BlockState state = this.world.getBlockState(this.getPos());
      return state.getBlock().getMetaFromState(state);
   }
}
