// Stand-in for the game's map data: the map's centre, scale and dimension, its 128x128 colours and its icons.
package app.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapItemSavedData extends Processor {
   public int centerX;
   public int centerZ;
   public byte dimension;
   public boolean trackingPosition;
   public boolean unlimitedTracking;
   public byte scale;
   public byte[] colors = new byte[16384];
   public final Map<String, SlotKey> icons = new LinkedHashMap<>();
   private final Map<AbstractPlayer, PlayerTracker> trackers = new HashMap<>();
   private int dirtyMinX = 127;
   private int dirtyMinZ = 127;
   private int dirtyMaxX;
   private int dirtyMaxZ;

   public MapItemSavedData(String name) {
      super(name);
   }

   // Centres the map on the middle of the grid cell (128 pixels wide at the scale) that holds the point.
   public void alignToGrid(double x, double z, int scale) {
      int size = 128 * (1 << scale);
      int cellX = MathHelper.floor((x + 64.0D) / (double)size);
      int cellZ = MathHelper.floor((z + 64.0D) / (double)size);
      this.centerX = cellX * size + size / 2 - 64;
      this.centerZ = cellZ * size + size / 2 - 64;
   }

   // Widens the changed area to take in the pixel, and asks for the map to be saved.
   public void markDirty(int x, int z) {
      this.enable();
      this.dirtyMinX = Math.min(this.dirtyMinX, x);
      this.dirtyMinZ = Math.min(this.dirtyMinZ, z);
      this.dirtyMaxX = Math.max(this.dirtyMaxX, x);
      this.dirtyMaxZ = Math.max(this.dirtyMaxZ, z);
   }

   public PlayerTracker getOrCreateTracker(AbstractPlayer player) {
      PlayerTracker tracker = this.trackers.get(player);
      if (tracker == null) {
         tracker = new PlayerTracker(player);
         this.trackers.put(player, tracker);
      }
      return tracker;
   }

   // Shows the player holding the map as an icon while it is on the map and in its dimension.
   public void updatePlayerIcons(AbstractPlayer player, ItemStack stack) {
      this.getOrCreateTracker(player);
      String key = player.getName();
      if (!this.trackingPosition || player.dimension != this.dimension) {
         this.icons.remove(key);
         return;
      }
      int blocksPerPixel = 1 << this.scale;
      float x = (float)(player.posX - (double)this.centerX) / (float)blocksPerPixel;
      float z = (float)(player.posZ - (double)this.centerZ) / (float)blocksPerPixel;
      if (x >= -63.0F && z >= -63.0F && x <= 63.0F && z <= 63.0F) {
         byte rotation = (byte)((int)((double)(player.rotationYaw * 16.0F) / 360.0D + 0.5D) & 15);
         this.icons.put(key, new SlotKey((byte)0, (byte)((int)(x * 2.0F + 0.5F)), (byte)((int)(z * 2.0F + 0.5F)), rotation));
      } else {
         this.icons.remove(key);
      }
   }

   @Override
   public void process(CompoundTag tag) {
      this.dimension = tag.getByte("dimension");
      this.centerX = tag.getInt("xCenter");
      this.centerZ = tag.getInt("zCenter");
      this.scale = (byte)MathHelper.clamp(tag.getByte("scale"), 0, 4);
      this.trackingPosition = !tag.hasTagOfType("trackingPosition", 1) || tag.getBoolean("trackingPosition");
      this.unlimitedTracking = tag.getBoolean("unlimitedTracking");
      byte[] saved = tag.getByteArray("colors");
      if (saved.length == 16384) {
         this.colors = saved;
      }
   }

   @Override
   public CompoundTag transform(CompoundTag tag) {
      tag.putByte("dimension", this.dimension);
      tag.putInt("xCenter", this.centerX);
      tag.putInt("zCenter", this.centerZ);
      tag.putByte("scale", this.scale);
      tag.putShort("width", (short)128);
      tag.putShort("height", (short)128);
      tag.putByteArray("colors", this.colors);
      tag.putBoolean("trackingPosition", this.trackingPosition);
      tag.putBoolean("unlimitedTracking", this.unlimitedTracking);
      return tag;
   }

   // What one player has been sent of the map, and when it was last redrawn for them.
   public class PlayerTracker {
      public final AbstractPlayer player;
      public int updateCounter;

      public PlayerTracker(AbstractPlayer player) {
         this.player = player;
      }
   }

   // The map packet for the player; the stand-in has no map packet kind, so nothing is sent.
   public PacketCodec<?> getUpdatePacket(ItemStack stack, net.minecraft.world.World world, AbstractPlayer player) {
      return null;
   }
}
