/*
 * Tracks which chunks each player needs in one world. Each chunk a player can see gets a
 * PlayerChunk holder, found by a packed long key. Player add, remove, move and view-distance calls
 * change the players in each holder and put new holders on load and send queues. Each tick works
 * through those queues within a time and count budget. The queues are sorted lazily after a
 * change, and holders that leave are removed from every collection and may unload their chunk.
 */
package app.core;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.world.chunk.Chunk;

public class TicketManager2 {
   static final Predicate<ServerPlayer> defaultFilter = new NonSpectatorPredicate();
   /**
    * Passed to loadChunk as a flag telling whether any player in the holder should cause the chunk
    * to be generated.
    */
   private static final Predicate<ServerPlayer> spectatorFilter = new ChunkLoadFilter();
   private final core.World2 world;
   private final List<ServerPlayer> players = Lists.newArrayList();
   /**
    * Keyed by chunkKey, sized up front for 4096 entries; allHolders keeps the same holders in list
    * form for indexed iteration.
    */
   private final Long2ObjectMap<PlayerChunk> chunkMap = new Long2ObjectOpenHashMap(4096);
   /**
    * A set, so a holder reported several times in one tick is flushed once.
    */
   private final Set<PlayerChunk> pendingHolders = Sets.newHashSet();
   private final List<PlayerChunk> unloadQueue = Lists.newLinkedList();
   private final List<PlayerChunk> loadQueue = Lists.newLinkedList();
   private final List<PlayerChunk> allHolders = Lists.newArrayList();
   private int viewDistance;
   private long lastCheckTime;
   /**
    * Both start true so the first suitable tick sorts the queues; markDirty sets them again after
    * any ticket change.
    */
   private boolean needSortLoad = true;
   private boolean needSortUnload = true;

   public TicketManager2(core.World2 worldIn) {
      this.world = worldIn;
      // viewDistance is still 0 and no players exist yet, so this call only stores the clamped
      // value.
      this.setViewDistance(worldIn.getMinecraftServer().getPlayerList().getViewDistance());
   }

   public core.World2 getWorld() {
      return this.world;
   }

   public Iterator<Chunk> chunkIterator() {
      Iterator<PlayerChunk> holders = this.allHolders.iterator();
      return new LoadedChunkIterator(this, holders);
   }

   public void tick() {
      long time = this.world.getGameTime();
      // More than 8000 game ticks since the last sweep triggers a flush and inhabited-time update
      // of every holder.
      if (time - this.lastCheckTime > 8000L) {
         this.lastCheckTime = time;

         for(int i = 0; i < this.allHolders.size(); ++i) {
            PlayerChunk holder = this.allHolders.get(i);
            holder.flushChanges();
            holder.updateInhabitedTime();
         }
      }

      if (!this.pendingHolders.isEmpty()) {
         for (PlayerChunk pendingHolder : this.pendingHolders) {
            pendingHolder.flushChanges();
         }

         this.pendingHolders.clear();
      }

      // Sorting only when dirty, with load at time % 4 == 0 and send at time % 4 == 2, keeps the
      // two sorts on different ticks.
      if (this.needSortLoad && time % 4L == 0L) {
         this.needSortLoad = false;
         Collections.sort(this.loadQueue, new SortableEntryComparator(this));
      }

      if (this.needSortUnload && time % 4L == 2L) {
         this.needSortUnload = false;
         Collections.sort(this.unloadQueue, new PriorityComparator(this));
      }

      if (!this.loadQueue.isEmpty()) {
         // Loading stops after 50 successful loads (the budget goes from 49 to below 0) or once
         // 50,000,000 ns, 50 ms, have passed.
         long deadline = java.lang.System.nanoTime() + 50000000L;
         int loadBudget = 49;
         Iterator<PlayerChunk> iterator = this.loadQueue.iterator();

         while(iterator.hasNext()) {
            PlayerChunk holder = iterator.next();
            // Holders that already have a chunk are skipped but left in the queue; only successful
            // loads are removed.
            if (holder.getChunk() == null) {
               boolean hasSpectators = holder.hasPlayerMatching(spectatorFilter);
               if (holder.loadChunk(hasSpectators)) {
                  iterator.remove();
                  // A holder that finishes sending right after loading no longer needs its place
                  // in the other queue.
                  if (holder.sendToAllPlayers()) {
                     this.unloadQueue.remove(holder);
                  }

                  --loadBudget;
                  if (loadBudget < 0 || java.lang.System.nanoTime() > deadline) {
                     break;
                  }
               }
            }
         }
      }

      if (!this.unloadQueue.isEmpty()) {
         // Up to 82 holders per tick leave this queue, only those whose sendToAllPlayers returns
         // true.
         int unloadBudget = 81;
         Iterator<PlayerChunk> iterator = this.unloadQueue.iterator();

         while(iterator.hasNext()) {
            PlayerChunk holder = iterator.next();
            if (holder.sendToAllPlayers()) {
               iterator.remove();
               --unloadBudget;
               if (unloadBudget < 0) {
                  break;
               }
            }
         }
      }

      // With no players left and a dimension reporting no ground, every chunk in the provider is
      // dropped.
      if (this.players.isEmpty()) {
         DimensionSkyInfo dimension = this.world.provider;
         if (!dimension.hasGround()) {
            this.world.getChunkProvider().dropAllChunks();
         }
      }

   }

   public boolean hasChunk(int chunkX, int chunkZ) {
      long key = chunkKey(chunkX, chunkZ);
      return this.chunkMap.get(key) != null;
   }

   @Nullable
   public PlayerChunk getHolder(int x, int z) {
      return this.chunkMap.get(chunkKey(x, z));
   }

   private PlayerChunk getOrCreateHolder(int x, int z) {
      long key = chunkKey(x, z);
      PlayerChunk holder = this.chunkMap.get(key);
      // A new holder goes into both indexes, then into the load queue if it has no chunk yet and
      // into the send queue if sending didn't complete.
      if (holder == null) {
         holder = new PlayerChunk(this, x, z);
         this.chunkMap.put(key, holder);
         this.allHolders.add(holder);
         if (holder.getChunk() == null) {
            this.loadQueue.add(holder);
         }

         if (!holder.sendToAllPlayers()) {
            this.unloadQueue.add(holder);
         }
      }

      return holder;
   }

   public void onBlockUpdate(BlockPos pos) {
      // Arithmetic shift floors negative coordinates, and & 15 gives the local 0..15 offset; block
      // x = -1 maps to chunk -1, local 15.
      int chunkX = pos.getX() >> 4;
      int chunkZ = pos.getZ() >> 4;
      PlayerChunk holder = this.getHolder(chunkX, chunkZ);
      if (holder != null) {
         // Changes outside any tracked chunk are dropped, since no player is watching them.
         holder.markBlockChanged(pos.getX() & 15, pos.getY(), pos.getZ() & 15);
      }

   }

   public void addTicket(ServerPlayer player) {
      // The cached position records the centre of the square of holders the player was added to;
      // removeTicket and moveTicket rely on it.
      int chunkX = (int)player.posX >> 4;
      int chunkZ = (int)player.posZ >> 4;
      player.cachedX = player.posX;
      player.cachedZ = player.posZ;

      // Covers a (2r + 1) by (2r + 1) square; at r = 10 that is 441 holders.
      for(int x = chunkX - this.viewDistance; x <= chunkX + this.viewDistance; ++x) {
         for(int z = chunkZ - this.viewDistance; z <= chunkZ + this.viewDistance; ++z) {
            PlayerChunk holder = this.getOrCreateHolder(x, z);
            holder.addPlayer(player);
         }
      }

      this.players.add(player);
      this.markDirty();
   }

   public void removeTicket(ServerPlayer player) {
      // Uses the cached position, not the current one, so it removes exactly the square addTicket
      // or the last move registered.
      int chunkX = (int)player.cachedX >> 4;
      int chunkZ = (int)player.cachedZ >> 4;

      for(int x = chunkX - this.viewDistance; x <= chunkX + this.viewDistance; ++x) {
         for(int z = chunkZ - this.viewDistance; z <= chunkZ + this.viewDistance; ++z) {
            PlayerChunk holder = this.getHolder(x, z);
            if (holder != null) {
               holder.removePlayer(player);
            }
         }
      }

      this.players.remove(player);
      this.markDirty();
   }

   /**
    * Square (Chebyshev) test: true when both axis offsets are within radius.
    */
   private boolean isWithin(int x, int z, int centerX, int centerZ, int radius) {
      int dx = x - centerX;
      int dz = z - centerZ;
      return dx >= -radius && dx <= radius ? dz >= -radius && dz <= radius : false;
   }

   public void moveTicket(ServerPlayer player) {
      int chunkX = (int)player.posX >> 4;
      int chunkZ = (int)player.posZ >> 4;
      double dx = player.cachedX - player.posX;
      double dz = player.cachedZ - player.posZ;
      double distSq = dx * dx + dz * dz;
      // Moves of less than 8 blocks (squared distance 64) since the last update are ignored.
      if (distSq >= 64.0D) {
         int oldChunkX = (int)player.cachedX >> 4;
         int oldChunkZ = (int)player.cachedZ >> 4;
         int radius = this.viewDistance;
         int deltaX = chunkX - oldChunkX;
         int deltaZ = chunkZ - oldChunkZ;
         // The cache is updated only when the chunk changes, so a large move inside one chunk is
         // measured again from the old point next time.
         if (deltaX != 0 || deltaZ != 0) {
            for(int x = chunkX - radius; x <= chunkX + radius; ++x) {
               for(int z = chunkZ - radius; z <= chunkZ + radius; ++z) {
                  if (!this.isWithin(x, z, oldChunkX, oldChunkZ, radius)) {
                     this.getOrCreateHolder(x, z).addPlayer(player);
                  }

                  // (x - deltaX, z - deltaZ) walks the old square cell by cell; a cell outside the
                  // new square is dropped. Moving one chunk east adds column chunkX + r and
                  // removes column oldChunkX - r.
                  if (!this.isWithin(x - deltaX, z - deltaZ, chunkX, chunkZ, radius)) {
                     PlayerChunk holder = this.getHolder(x - deltaX, z - deltaZ);
                     if (holder != null) {
                        holder.removePlayer(player);
                     }
                  }
               }
            }

            player.cachedX = player.posX;
            player.cachedZ = player.posZ;
            this.markDirty();
         }
      }
   }

   public boolean isReadyFor(ServerPlayer player, int x, int z) {
      PlayerChunk holder = this.getHolder(x, z);
      return holder != null && holder.containsPlayer(player) && holder.isSentToPlayers();
   }

   public void setViewDistance(int distance) {
      // Values are clamped into 3..32 before comparing, so out-of-range requests collapse onto the
      // limits.
      distance = MathHelper.clamp(distance, 3, 32);
      if (distance != this.viewDistance) {
         int delta = distance - this.viewDistance;

         // Iterates over a copy of the player list, leaving the field untouched during the loop.
         for (ServerPlayer player : Lists.newArrayList(this.players)) {
            int chunkX = (int) player.posX >> 4;
            int chunkZ = (int) player.posZ >> 4;
            if (delta > 0) {
               // Growing walks the new square and adds the player only to holders that lack them.
               for (int x = chunkX - distance; x <= chunkX + distance; ++x) {
                  for (int z = chunkZ - distance; z <= chunkZ + distance; ++z) {
                     PlayerChunk holder = this.getOrCreateHolder(x, z);
                     if (!holder.containsPlayer(player)) {
                        holder.addPlayer(player);
                     }
                  }
               }
            } else {
               // Shrinking walks the old square and removes the player from cells outside the new
               // radius.
               for (int x = chunkX - this.viewDistance; x <= chunkX + this.viewDistance; ++x) {
                  for (int z = chunkZ - this.viewDistance; z <= chunkZ + this.viewDistance; ++z) {
                     if (!this.isWithin(x, z, chunkX, chunkZ, distance)) {
                        PlayerChunk holder = this.getOrCreateHolder(x, z);
                        holder.removePlayer(player);
                     }
                  }
               }
            }
         }

         this.viewDistance = distance;
         this.markDirty();
      }

   }

   private void markDirty() {
      this.needSortLoad = true;
      this.needSortUnload = true;
   }

   public static int chunkToBlock(int chunk) {
      // Shifts to the chunk's first block and subtracts one chunk; chunk 2 gives 32 - 16 = 16.
      return (chunk << 4) - 16;
   }

   private static long chunkKey(int x, int z) {
      // Each coordinate is raised by Integer.MAX_VALUE; x fills the low 32 bits and z is shifted
      // into the high half. Chunk (0, 0) gives 2147483647 in both halves.
      return (long)x + 2147483647L | (long)z + 2147483647L << 32;
   }

   public void addPending(PlayerChunk holder) {
      this.pendingHolders.add(holder);
   }

   public void removeHolder(PlayerChunk holder) {
      ChunkPos pos = holder.getPos();
      long key = chunkKey(pos.chunkX, pos.chunkZ);
      // Inhabited time is recorded before the holder leaves the indexes and its chunk is handed
      // back.
      holder.updateInhabitedTime();
      this.chunkMap.remove(key);
      this.allHolders.remove(holder);
      this.pendingHolders.remove(holder);
      this.unloadQueue.remove(holder);
      this.loadQueue.remove(holder);
      Chunk chunk = holder.getChunk();
      if (chunk != null) {
         // Only a loaded chunk is returned to the chunk provider to be dropped.
         this.getWorld().getChunkProvider().dropChunk(chunk);
      }

   }
}
