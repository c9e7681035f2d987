// Stand-in for the shader pack's shadow pass helpers: the chunk sections around the viewer, in the
// order the array holds them.
package shadersmod.client;

import java.util.Arrays;
import java.util.Iterator;

import app.core.ChunkRender;
import app.core.MultiplayerWorld;
import app.core.RenderChunkArray;

import net.minecraft.entity.Entity;

public class ShadowUtils {
   public static Iterator<ChunkRender> makeShadowChunkIterator(MultiplayerWorld world, double partialTicks, Entity viewEntity, int renderDistanceChunks, RenderChunkArray viewFrustum) {
      return Arrays.asList(viewFrustum.renderChunks).iterator();
   }
}
