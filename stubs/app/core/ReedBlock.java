// Stand-in for the game's sugar cane: it stands on cane, or on grass, dirt or sand with water beside that ground.
package app.core;

import net.minecraft.world.World;

public class ReedBlock extends BaseBlock {
   /** Only the ground below counts, so cane stacks on a spot that already holds cane. */
   @Override
   public boolean canPlaceBlockAt(World worldIn, BlockPos pos) {
      BlockPos ground = pos.down();
      Block block = worldIn.getBlockState(ground).getMaterial();
      if (block == this) {
         return true;
      }
      if (block != Blocks.GRASS && block != Blocks.DIRT && block != Blocks.SAND) {
         return false;
      }
      for (Direction side : FacingPlane.HORIZONTAL) {
         if (worldIn.getBlockState(ground.offset(side)).getMaterialInfo() == Material.WATER) {
            return true;
         }
      }
      return false;
   }
}
