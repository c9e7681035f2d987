// Stand-in for the server world's entity tracker: which entities are tracked, and the packets about
// an entity sent to the players within view.
package app.core;

import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.entity.Entity;

public class EntityTracker2 {
   private final core.World2 world;
   private final Set<Entity> tracked = Sets.<Entity>newHashSet();
   private int viewDistance = 10;

   public EntityTracker2(core.World2 world) {
      this.world = world;
   }

   /** A position in the 1/4096 steps that movement packets carry. */
   public static long toFixedPoint(double value) {
      return (long)Math.floor(value * 4096.0D);
   }

   public void track(Entity entity) {
      this.tracked.add(entity);
   }

   public void untrackEntity(Entity entity) {
      this.tracked.remove(entity);
   }

   public void untrackPlayer(ServerPlayer player) {
      this.tracked.remove(player);
   }

   public boolean isTracked(Entity entity) {
      return this.tracked.contains(entity);
   }

   public void setViewDistance(int viewDistance) {
      this.viewDistance = viewDistance;
   }

   public void updateVisibility(ServerPlayer player) {
      this.tracked.add(player);
   }

   /** Sends the packet to every other player within the view distance (in chunks) of the entity. */
   public void sendToTracking(Entity entity, PacketCodec<?> packet) {
      double range = (double)(this.viewDistance * 16);
      for (AbstractPlayer player : this.world.playerEntities) {
         if (player != entity && player instanceof ServerPlayer && player.getDistanceSqToEntity(entity) <= range * range) {
            ((ServerPlayer)player).connection.sendPacket(packet);
         }
      }
   }

   public void sendToTrackingAndSelf(Entity entity, PacketCodec<?> packet) {
      this.sendToTracking(entity, packet);
      if (entity instanceof ServerPlayer) {
         ((ServerPlayer)entity).connection.sendPacket(packet);
      }
   }
}
