// Stand-in for the renderer's "better snow" option (snow drawn under plants); with the option off
// in Config it is never asked to draw, and it has no snow model of its own.
package optifine;

import app.core.BlockAccess;
import app.core.BlockPos;
import app.core.BlockState;
import app.core.WorldAccess2;

public class BetterSnow {
   public static WorldAccess2 snowLayerModel;
   public static BlockState snowLayerState;

   public static WorldAccess2 getModelSnowLayer() {
      return snowLayerModel;
   }

   public static BlockState getStateSnowLayer() {
      return snowLayerState;
   }

   public static boolean shouldRender(BlockAccess world, BlockState state, BlockPos pos) {
      return snowLayerModel != null && snowLayerState != null && world.getBlockState(pos.up()) == snowLayerState;
   }
}
