// Stand-in for the renderer's custom sky layers; with no sky pack loaded there are none.
package optifine;

import app.core.MultiplayerWorld;
import app.core.TextureManager;

public class CustomSky {
   public static boolean hasSkyLayers(MultiplayerWorld world) {
      return false;
   }

   public static void renderSky(MultiplayerWorld world, TextureManager textureManager, float partialTicks) {
   }
}
