// Stand-in for the game's plain tree: a straight trunk on grass or dirt with a rounded crown of leaves.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class TreeFeature extends AbstractPlaceBlock {
   private final int minHeight;
   private final BlockState log;
   private final BlockState leaves;

   public TreeFeature(boolean notify) {
      this(notify, 4, Blocks.LOG.getDefaultState(), Blocks.LEAVES.getDefaultState());
   }

   public TreeFeature(boolean notify, int minHeight, BlockState log, BlockState leaves) {
      super(notify);
      this.minHeight = minHeight;
      this.log = log;
      this.leaves = leaves;
   }

   // The vines flag asks for vines on the trunk and leaves; the stand-in grows none.
   public TreeFeature(boolean notify, int minHeight, BlockState log, BlockState leaves, boolean vines) {
      this(notify, minHeight, log, leaves);
   }

   /** Trunk height is minHeight to minHeight + 2; the tree needs soil below and room for its trunk. */
   @Override
   public boolean generate(World world, Random rand, BlockPos pos) {
      int height = this.minHeight + rand.nextInt(3);
      if (pos.getY() < 1 || pos.getY() + height + 1 > world.getHeight()) {
         return false;
      }
      Block soil = world.getBlockState(pos.down()).getBlock();
      if (soil != Blocks.GRASS && soil != Blocks.DIRT) {
         return false;
      }
      for (int y = 0; y <= height; ++y) {
         if (!this.canPlaceOn(world.getBlockState(pos.up(y)).getBlock())) {
            return false;
         }
      }
      this.placeDefaultBlock(world, pos.down());
      for (int y = height - 3; y <= height; ++y) {
         int radius = y >= height - 1 ? 1 : 2;
         for (int dx = -radius; dx <= radius; ++dx) {
            for (int dz = -radius; dz <= radius; ++dz) {
               BlockPos leafPos = pos.addInt(dx, y, dz);
               Material material = world.getBlockState(leafPos).getMaterialInfo();
               if (material == Material.AIR || material == Material.LEAVES) {
                  this.placeBlockWithFlags(world, leafPos, this.leaves);
               }
            }
         }
      }
      for (int y = 0; y < height; ++y) {
         this.placeBlockWithFlags(world, pos.up(y), this.log);
      }
      return true;
   }
}
