// Stand-in for the game's chunk: the block states of a 16 x 256 x 16 column of the world, its position and its biome ids.
package net.minecraft.world.chunk;

import app.core.BlockPos;
import app.core.BlockState;
import app.core.BlockStateGrid;
import app.core.ChunkHandler;
import app.core.ChunkPos;
import app.core.ChunkProvider;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

import net.minecraft.world.World;

public class Chunk {
   private final World world;
   public final int x;
   public final int z;
   private final BlockStateGrid blocks;
   private final byte[] biomeArray = new byte[256];
   private final int[] heightMap = new int[256];

   public Chunk(World world, int x, int z) {
      this(world, new BlockStateGrid(), x, z);
   }

   public Chunk(World world, BlockStateGrid blocks, int x, int z) {
      this.world = world;
      this.blocks = blocks;
      this.x = x;
      this.z = z;
   }

   public World getWorld() {
      return this.world;
   }

   public BlockState getBlockState(BlockPos pos) {
      return this.blocks.getState(pos.getX() & 15, pos.getY(), pos.getZ() & 15);
   }

   // The state at chunk-local x and z.
   public BlockState getBlockState(int x, int y, int z) {
      return this.blocks.getState(x & 15, y, z & 15);
   }

   // True when no column of the chunk holds a block above its bottom layer.
   public boolean isEmpty() {
      for (int x = 0; x < 16; ++x) {
         for (int z = 0; z < 16; ++z) {
            if (this.blocks.getHeightAt(x, z) > 0) {
               return false;
            }
         }
      }
      return true;
   }

   public byte[] getBiomeArray() {
      return this.biomeArray;
   }

   /** Records, per column, the height of the topmost block. */
   public void generateSkylightMap() {
      for (int localX = 0; localX < 16; ++localX) {
         for (int localZ = 0; localZ < 16; ++localZ) {
            this.heightMap[localZ << 4 | localX] = this.blocks.getHeightAt(localX, localZ);
         }
      }
   }

   public int getHeightValue(int localX, int localZ) {
      return this.heightMap[localZ << 4 | localX];
   }

   public boolean unloaded;
   private boolean loaded;
   private boolean modified;
   private long lastSaveTime;
   private final List<Entity> entities = new ArrayList<Entity>();

   public ChunkPos getChunkCoordIntPair() {
      return new ChunkPos(this.x, this.z);
   }

   public void onChunkLoad() {
      this.loaded = true;
   }

   public void onChunkUnload() {
      this.loaded = false;
   }

   public boolean isLoaded() {
      return this.loaded;
   }

   public void populateChunk(ChunkProvider provider, ChunkHandler generator) {
   }

   public void setLastSaveTime(long time) {
      this.lastSaveTime = time;
   }

   public void setModified(boolean modified) {
      this.modified = modified;
   }

   /** Whether the chunk has changes to write; with all set, also when it holds entities. */
   public boolean needsSaving(boolean all) {
      return this.modified || (all && !this.entities.isEmpty());
   }

   public void addEntity(Entity entity) {
      this.entities.add(entity);
   }

   public void removeEntity(Entity entity) {
      this.entities.remove(entity);
   }

   /** No block storage section: the marker for an empty 16-high slice. */
   public static final app.core.ChunkData NULL_BLOCK_STORAGE = null;
   private final app.core.ChunkData[] storageArrays = new app.core.ChunkData[16];
   private boolean relightChecksQueued;
   private int ticks;

   public app.core.ChunkData[] getBlockStorageArray() {
      return this.storageArrays;
   }

   public void onTick(boolean skipRecheckGaps) {
      ++this.ticks;
   }

   public void enqueueRelightChecks() {
      this.relightChecksQueued = true;
   }

   public void setChunkModified() {
      this.modified = true;
   }

   public int getHeight(BlockPos pos) {
      return this.getHeightValue(pos.getX() & 15, pos.getZ() & 15);
   }

   /** The bottom y of the highest 16-block section that holds any block, 0 when none does. */
   public int getTopFilledSegment() {
      int top = 0;
      for (int localX = 0; localX < 16; ++localX) {
         for (int localZ = 0; localZ < 16; ++localZ) {
            top = Math.max(top, this.blocks.getHeightAt(localX, localZ));
         }
      }
      return top & ~15;
   }

   /** The chunk's entities split into its sixteen 16-block-high sections, by height. */
   public app.core.TypeIndexedSet<Entity>[] getEntityLists() {
      @SuppressWarnings("unchecked")
      app.core.TypeIndexedSet<Entity>[] sections = new app.core.TypeIndexedSet[16];
      for (int i = 0; i < sections.length; ++i) {
         sections[i] = new app.core.TypeIndexedSet<Entity>();
      }
      for (Entity entity : this.entities) {
         int section = Math.max(0, Math.min(15, (int)Math.floor(entity.posY) >> 4));
         sections[section].add(entity);
      }
      return sections;
   }
}
