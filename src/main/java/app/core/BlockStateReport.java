/*
 * Produces a one-line description of a block for a report. It includes the block's numeric id, its
 * registry name and its class name.
 */
package app.core;

import net.minecraft.world.World;

public class BlockStateReport implements ResultCallable<String> {
   final Block blockState;
   final World world;

   public BlockStateReport(World worldIn, Block blockStateIn) {
      this.world = worldIn;
      this.blockState = blockStateIn;
   }

   @Override
   public String call() throws Exception {
      try {
         return String.format("ID #%d (%s // %s)", Block.getIdFromBlock(this.blockState), this.blockState.getRegistryName(), this.blockState.getClass().getCanonicalName());
      } catch (Throwable t) {
         return "ID #" + Block.getIdFromBlock(this.blockState);
      }
   }
}
