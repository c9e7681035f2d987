// Stand-in for the shader pack's vertex extras (entity ids, normals); with no shader pack there is
// nothing to add, so these calls do nothing.
package shadersmod.client;

import app.core.BlockAccess;
import app.core.BlockPos;
import app.core.BlockState;
import app.core.BufferBuilder;

public class SVertexBuilder {
   public static void pushEntity(BlockState state, BlockPos pos, BlockAccess world, BufferBuilder buffer) {
   }

   public static void popEntity(BufferBuilder buffer) {
   }

   public static void calcNormalChunkLayer(BufferBuilder buffer) {
   }

   public static void drawArrays(int mode, int first, int count, BufferBuilder buffer) {
   }
}
