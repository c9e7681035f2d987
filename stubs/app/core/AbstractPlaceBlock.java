// Stand-in for the game's tree feature base: which blocks a tree may grow into, and the soil under its trunk.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public abstract class AbstractPlaceBlock extends WorldFeature {
   public AbstractPlaceBlock(boolean notify) {
      super(notify);
   }

   /** A tree may grow into air, leaves, grass, dirt, logs, saplings and vines. */
   protected boolean canPlaceOn(Block block) {
      Material material = block.getDefaultState().getMaterialInfo();
      return material == Material.AIR || material == Material.LEAVES || block == Blocks.GRASS || block == Blocks.DIRT || block == Blocks.LOG || block == Blocks.LOG2 || block == Blocks.SAPLING || block == Blocks.VINE;
   }

   /** The block under the trunk becomes dirt, unless it is dirt already. */
   protected void placeDefaultBlock(World worldIn, BlockPos pos) {
      if (worldIn.getBlockState(pos).getBlock() != Blocks.DIRT) {
         this.placeBlockWithFlags(worldIn, pos, Blocks.DIRT.getDefaultState());
      }
   }

   /** Runs after the tree stands; trees without extra growth do nothing here. */
   public void updateTick(World worldIn, Random rand, BlockPos pos) {
   }
}
