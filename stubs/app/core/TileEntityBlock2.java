// Stand-in for the game's base of sign blocks (the wall sign): they keep the sign's block entity and stop nothing.
package app.core;

import net.minecraft.world.World;

public abstract class TileEntityBlock2 extends BlockContainer {
   protected TileEntityBlock2() {
      super(Material.WOOD);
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
   public BlockEntity createBlockEntity(World worldIn, int meta) {
      return new SignTileEntity();
   }

   @Override
   public AxisAlignedBox getCollisionBoundingBox(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return NULL_BOX;
   }
}
