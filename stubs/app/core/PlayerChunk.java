// Stand-in for the server's per-chunk watcher list: the players who see one chunk, the chunk once
// loaded, and the block changes waiting to be sent to them.
package app.core;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.world.chunk.Chunk;

public class PlayerChunk {
   private final TicketManager2 map;
   private final ChunkPos pos;
   private final List<ServerPlayer> players = Lists.<ServerPlayer>newArrayList();
   private final List<BlockPos> changedBlocks = Lists.<BlockPos>newArrayList();
   private Chunk chunk;
   private boolean sentToPlayers;
   private long lastInhabitedUpdate;
   private long inhabitedTime;

   public PlayerChunk(TicketManager2 map, int x, int z) {
      this.map = map;
      this.pos = new ChunkPos(x, z);
   }

   public ChunkPos getPos() {
      return this.pos;
   }

   public Chunk getChunk() {
      return this.chunk;
   }

   /** Takes the chunk from the world's chunk cache; whether it is there now. */
   public boolean loadChunk(boolean canGenerate) {
      if (this.chunk == null) {
         this.chunk = this.map.getWorld().getChunkProvider().provideChunk(this.pos.x, this.pos.z);
      }
      return this.chunk != null;
   }

   public void addPlayer(ServerPlayer player) {
      if (!this.players.contains(player)) {
         if (this.players.isEmpty()) {
            this.lastInhabitedUpdate = this.map.getWorld().getLevelData().getTime();
         }
         this.players.add(player);
      }
   }

   public void removePlayer(ServerPlayer player) {
      if (this.players.remove(player) && this.players.isEmpty()) {
         this.map.removeHolder(this);
      }
   }

   public boolean containsPlayer(ServerPlayer player) {
      return this.players.contains(player);
   }

   public boolean hasPlayerMatching(Predicate<ServerPlayer> predicate) {
      for (ServerPlayer player : this.players) {
         if (predicate.apply(player)) {
            return true;
         }
      }
      return false;
   }

   /** Marks the chunk as sent once it is loaded; whether it is. */
   public boolean sendToAllPlayers() {
      if (this.chunk == null) {
         return false;
      }
      this.sentToPlayers = true;
      return true;
   }

   public boolean isSentToPlayers() {
      return this.sentToPlayers;
   }

   public void markBlockChanged(int x, int y, int z) {
      if (this.sentToPlayers) {
         this.changedBlocks.add(new BlockPos(x, y, z));
      }
   }

   public void flushChanges() {
      this.changedBlocks.clear();
   }

   public void updateInhabitedTime() {
      long now = this.map.getWorld().getLevelData().getTime();
      this.inhabitedTime += now - this.lastInhabitedUpdate;
      this.lastInhabitedUpdate = now;
   }

   public long getInhabitedTime() {
      return this.inhabitedTime;
   }

   /** The squared horizontal distance from the chunk's centre to its nearest watcher. */
   public double getClosestPlayerDistance() {
      double best = Double.MAX_VALUE;
      for (ServerPlayer player : this.players) {
         double dx = (double)(this.pos.x * 16 + 8) - player.posX;
         double dz = (double)(this.pos.z * 16 + 8) - player.posZ;
         best = Math.min(best, dx * dx + dz * dz);
      }
      return best;
   }
}
