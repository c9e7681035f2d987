// Stand-in for the game's base of blocks that keep a block entity; the entity goes with the block when it breaks.
package app.core;

import net.minecraft.world.World;

public abstract class BlockContainer extends Block {
   protected BlockContainer(BlockProperties materialIn) {
      super(materialIn);
      this.hasBlockEntity = true;
   }

   protected BlockContainer(BlockProperties materialIn, MapColor mapColorIn) {
      super(materialIn, mapColorIn);
      this.hasBlockEntity = true;
   }

   @Override
   public EnumBlockRenderType getRenderType(BlockState state) {
      return EnumBlockRenderType.INVISIBLE;
   }

   @Override
   public void breakBlock(World worldIn, BlockPos pos, BlockState state) {
      super.breakBlock(worldIn, pos, state);
      worldIn.removeTileEntity(pos);
   }
}
