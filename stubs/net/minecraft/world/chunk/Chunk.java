// Stand-in for the game's chunk: the block states of a 16 x 256 x 16 column of the world in its sixteen sections, its
// position and its biome ids.
package net.minecraft.world.chunk;

import app.core.BlockPos;
import app.core.BlockState;
import app.core.BlockStateGrid;
import app.core.Blocks;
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
   private final byte[] biomeArray = new byte[256];
   private final int[] heightMap = new int[256];

   public Chunk(World world, int x, int z) {
      this.world = world;
      this.x = x;
      this.z = z;
   }

   /** A generated chunk: the primer's blocks go into the chunk's sections. */
   public Chunk(World world, BlockStateGrid blocks, int x, int z) {
      this(world, x, z);
      for (int localX = 0; localX < 16; ++localX) {
         for (int localZ = 0; localZ < 16; ++localZ) {
            for (int y = 0; y < 256; ++y) {
               BlockState state = blocks.getState(localX, y, localZ);
               if (state.getBlock() != Blocks.AIR) {
                  this.setBlockState(new BlockPos(localX, y, localZ), state);
               }
            }
         }
      }
   }

   public World getWorld() {
      return this.world;
   }

   public BlockState getBlockState(BlockPos pos) {
      return this.getBlockState(pos.getX(), pos.getY(), pos.getZ());
   }

   // The state at chunk-local x and z; air outside the world's height and in sections that hold nothing.
   public BlockState getBlockState(int x, int y, int z) {
      app.core.ChunkData section = y >= 0 && y < 256 ? this.storageArrays[y >> 4] : NULL_BLOCK_STORAGE;
      return section == NULL_BLOCK_STORAGE ? Blocks.AIR.getDefaultState() : section.getBlockState(x & 15, y & 15, z & 15);
   }

   /** Puts the state into its section (made when a block first comes into it) and keeps the column's height; the old state. */
   public BlockState setBlockState(BlockPos pos, BlockState state) {
      int localX = pos.getX() & 15;
      int y = pos.getY();
      int localZ = pos.getZ() & 15;
      app.core.ChunkData section = this.storageArrays[y >> 4];
      if (section == NULL_BLOCK_STORAGE) {
         if (state.getBlock() == Blocks.AIR) {
            return state;
         }
         section = new app.core.ChunkData(y >> 4 << 4, this.world.provider.isReady());
         this.storageArrays[y >> 4] = section;
      }
      BlockState old = section.getBlockState(localX, y & 15, localZ);
      section.setBlockState(localX, y & 15, localZ, state);
      int column = localZ << 4 | localX;
      if (state.getBlock() != Blocks.AIR ? y > this.heightMap[column] : y == this.heightMap[column]) {
         this.heightMap[column] = state.getBlock() != Blocks.AIR ? y : this.columnHeight(localX, localZ);
      }
      this.modified = true;
      return old;
   }

   // The height of the topmost non-air block in the column, or 0 for an empty column.
   private int columnHeight(int localX, int localZ) {
      for (int y = 255; y > 0; --y) {
         if (this.getBlockState(localX, y, localZ).getBlock() != Blocks.AIR) {
            return y;
         }
      }
      return 0;
   }

   // True when no section holds a block.
   public boolean isEmpty() {
      for (app.core.ChunkData section : this.storageArrays) {
         if (section != NULL_BLOCK_STORAGE && !section.isEmpty()) {
            return false;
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
            this.heightMap[localZ << 4 | localX] = this.columnHeight(localX, localZ);
         }
      }
   }

   public int getHeightValue(int localX, int localZ) {
      return this.heightMap[localZ << 4 | localX];
   }

   public boolean unloaded;
   private boolean loaded;
   private boolean populated;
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

   /**
    * Populates each chunk that this one completes: itself and the chunks west, north and north-west
    * of it, each once the chunks east, south and south-east of it are loaded too.
    */
   public void populateChunk(ChunkProvider provider, ChunkHandler generator) {
      for (int dx = -1; dx <= 0; ++dx) {
         for (int dz = -1; dz <= 0; ++dz) {
            Chunk chunk = provider.getLoadedChunk(this.x + dx, this.z + dz);
            if (chunk != null && !chunk.populated && provider.getLoadedChunk(chunk.x + 1, chunk.z) != null && provider.getLoadedChunk(chunk.x, chunk.z + 1) != null && provider.getLoadedChunk(chunk.x + 1, chunk.z + 1) != null) {
               chunk.populated = true;
               generator.unloadChunk(chunk.x, chunk.z);
            }
         }
      }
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

   // The entity is filed in this chunk, in the section of its height.
   public void addEntity(Entity entity) {
      entity.addedToChunk = true;
      entity.chunkCoordX = this.x;
      entity.chunkCoordY = sectionOf(entity);
      entity.chunkCoordZ = this.z;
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

   /** The bottom y of the highest section that holds any block, 0 when none does. */
   public int getTopFilledSegment() {
      for (int i = this.storageArrays.length - 1; i >= 0; --i) {
         if (this.storageArrays[i] != NULL_BLOCK_STORAGE && !this.storageArrays[i].isEmpty()) {
            return this.storageArrays[i].getYPosition();
         }
      }
      return 0;
   }

   /** The chunk's entities split into its sixteen 16-block-high sections, by height. */
   public app.core.TypeIndexedSet<Entity>[] getEntityLists() {
      @SuppressWarnings("unchecked")
      app.core.TypeIndexedSet<Entity>[] sections = new app.core.TypeIndexedSet[16];
      for (int i = 0; i < sections.length; ++i) {
         sections[i] = new app.core.TypeIndexedSet<Entity>();
      }
      for (Entity entity : this.entities) {
         sections[sectionOf(entity)].add(entity);
      }
      return sections;
   }

   // The 16-block-high section at the entity's height, kept within the chunk's sixteen.
   private static int sectionOf(Entity entity) {
      return Math.max(0, Math.min(15, (int)Math.floor(entity.posY) >> 4));
   }
}
