// Stand-in for the renderer's chunk helpers: whether any entity stands in a chunk's columns.
package optifine;

import net.minecraft.entity.Entity;
import net.minecraft.world.chunk.Chunk;

public class ChunkUtils {
   public static boolean hasEntities(Chunk chunk) {
      for (Entity entity : chunk.getWorld().loadedEntityList) {
         if ((int)Math.floor(entity.posX) >> 4 == chunk.x && (int)Math.floor(entity.posZ) >> 4 == chunk.z) {
            return true;
         }
      }
      return false;
   }
}
