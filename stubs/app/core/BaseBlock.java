// Stand-in for the game's plant (bush) block base: a non-solid block with no collision box, ticked at random.
package app.core;

public class BaseBlock extends Block {
   protected BaseBlock() {
      super(Material.PLANTS);
      this.setTickRandomly(true);
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }

   @Override
   public AxisAlignedBox getCollisionBoundingBox(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return NULL_BOX;
   }

   @Override
   public BlockRenderLayer getBlockTileEntity() {
      return BlockRenderLayer.CUTOUT;
   }
}
