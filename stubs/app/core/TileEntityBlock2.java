// Stand-in for the game's base of blocks that keep a block entity and hang on a wall, such as wall banners.
package app.core;

public abstract class TileEntityBlock2 extends BlockContainer {
   protected TileEntityBlock2() {
      super(Material.CLOTH);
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
}
