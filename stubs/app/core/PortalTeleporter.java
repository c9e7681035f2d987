// Stand-in for the server world's portal teleporter: remembers the portals it used, by chunk key
// and the world time of last use, and places entities that travel through one.
package app.core;

import it.unimi.dsi.fastutil.longs.Long2LongMap;
import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;

import java.util.Iterator;

import net.minecraft.entity.Entity;

public class PortalTeleporter {
   private final core.World2 world;
   private final Long2LongMap lastUsed = new Long2LongOpenHashMap();

   public PortalTeleporter(core.World2 world) {
      this.world = world;
   }

   /** Puts the entity where it stands, facing the given yaw, and records the portal there. */
   public void placeInPortal(Entity entity, float rotationYaw) {
      entity.setLocationAndAngles(entity.posX, entity.posY, entity.posZ, rotationYaw, entity.rotationPitch);
      this.lastUsed.put(ChunkPos.pack((int)entity.posX >> 4, (int)entity.posZ >> 4), this.world.getLevelData().getTime());
   }

   /** Forgets portals not used in the last 300 ticks; checked every 100 ticks. */
   public void cleanExpiredPortals(long worldTime) {
      if (worldTime % 100L == 0L) {
         Iterator<Long2LongMap.Entry> iterator = this.lastUsed.long2LongEntrySet().iterator();
         while (iterator.hasNext()) {
            if (iterator.next().getLongValue() < worldTime - 300L) {
               iterator.remove();
            }
         }
      }
   }
}
