// The client's distance helper: from an entity to the centre of a block.
package app.core;

import net.minecraft.entity.Entity;

public class EntityUtil {
   public static double getDistance(Entity entity, BlockPos pos) {
      return entity.getDistance(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
   }
}
