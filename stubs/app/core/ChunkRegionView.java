// Stand-in for the game's chunk region cache: a box of the world (with a margin) read through to
// the world itself.
package app.core;

import net.minecraft.world.World;

/**
 * Reads the world directly at any position, while the game's cache gives air outside the chunks it
 * copied.
 */
public class ChunkRegionView implements BlockAccess {
   private final World world;
   public final BlockPos start;
   public final BlockPos end;

   public ChunkRegionView(World world, BlockPos start, BlockPos end, int margin) {
      this.world = world;
      this.start = start.addInt(-margin, -margin, -margin);
      this.end = end.addInt(margin, margin, margin);
   }

   public BlockState getBlockState(BlockPos pos) {
      return this.world.getBlockState(pos);
   }

   public BlockEntity getTileEntity(BlockPos pos) {
      return this.world.getTileEntity(pos);
   }

   public boolean isAirBlock(BlockPos pos) {
      return this.world.isAirBlock(pos);
   }

   public WorldType getWorldType() {
      return this.world.getWorldType();
   }

   public int getCombinedLight(BlockPos pos, int lightValue) {
      return this.world.getCombinedLight(pos, lightValue);
   }

   public int getStrongPower(BlockPos pos, Direction direction) {
      return this.world.getStrongPower(pos, direction);
   }
}
