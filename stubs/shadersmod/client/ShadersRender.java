// Stand-in for the shader pack's render hooks; with no shader pack loaded they do nothing (no GL).
package shadersmod.client;

import app.core.BlockRenderLayer;

public class ShadersRender {
   public static void beginBlockDamage() {
   }

   public static void endBlockDamage() {
   }

   public static void preRenderChunkLayer(BlockRenderLayer layer) {
   }

   public static void postRenderChunkLayer(BlockRenderLayer layer) {
   }

   public static void setupArrayPointersVbo() {
   }
}
