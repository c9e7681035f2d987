// Stand-in for the game's block that a dispenser can place in front of itself.
package app.core;

import net.minecraft.world.World;

public class PlaceableBlock extends Block {
   public PlaceableBlock(BlockProperties materialIn) {
      super(materialIn);
   }

   /** Whether the block can be put at pos: the block there must be replaceable. */
   public boolean canPlaceAt(World worldIn, BlockPos pos) {
      return worldIn.getBlockState(pos).getBlock().isReplaceable(worldIn, pos);
   }
}
