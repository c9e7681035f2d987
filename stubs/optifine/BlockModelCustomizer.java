// Stand-in for the renderer's connected-texture and natural-texture model customizing; with no
// texture pack features loaded, models and quads are used as they are.
package optifine;

import app.core.BakedQuadData;
import app.core.BlockAccess;
import app.core.BlockPos;
import app.core.BlockState;
import app.core.Direction;
import app.core.WorldAccess2;

import java.util.List;

public class BlockModelCustomizer {
   public static WorldAccess2 getRenderModel(WorldAccess2 model, BlockState state, RenderEnv renderEnv) {
      return model;
   }

   public static List<BakedQuadData> getRenderQuads(List<BakedQuadData> quads, BlockAccess world, BlockState state, BlockPos pos, Direction side, long rand, RenderEnv renderEnv) {
      return quads;
   }
}
