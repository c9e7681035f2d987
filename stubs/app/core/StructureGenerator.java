// Stand-in for the game's structure generator base: decides which chunks start a structure, keeps the structures started,
// builds their pieces as chunks are populated, and finds the nearest one.
package app.core;

import java.util.Map;
import java.util.Random;

import com.google.common.collect.Maps;

import net.minecraft.world.World;

public abstract class StructureGenerator extends ChunkDecorator {
   private final Map<Long, StructureStart> structureMap = Maps.newHashMap();

   public abstract String getStructureName();

   protected abstract boolean canSpawnStructureAt(int chunkX, int chunkZ);

   protected abstract StructureStart createStructureStart(int chunkX, int chunkZ);

   public abstract BlockPos getNearestStructurePos(World worldIn, BlockPos pos, boolean findUnexplored);

   /** Starts the structure in a chunk in range that has none yet and that the generator accepts. */
   @Override
   protected void decorateChunk(World worldIn, int chunkX, int chunkZ, int originChunkX, int originChunkZ, BlockStateGrid primer) {
      long key = ChunkPos.pack(chunkX, chunkZ);
      if (!this.structureMap.containsKey(key) && this.canSpawnStructureAt(chunkX, chunkZ)) {
         this.structureMap.put(key, this.createStructureStart(chunkX, chunkZ));
      }
   }

   /** Builds the pieces of the structures started that meet the 16 by 16 area a chunk's population covers (8 blocks in from its corner). */
   public void generateStructure(World worldIn, Random rand, int chunkX, int chunkZ) {
      int x = (chunkX << 4) + 8;
      int z = (chunkZ << 4) + 8;
      StructureBoundingBox box = new StructureBoundingBox(x, 1, z, x + 15, 255, z + 15);
      for (StructureStart start : this.structureMap.values()) {
         if (start.isSizeable() && start.getBoundingBox().intersects(box)) {
            start.generateStructure(worldIn, rand, box);
         }
      }
   }

   /** The candidate chunk of a grid cell (spacing chunks wide): the same for every chunk of the cell, at least separation chunks from the next cell's. */
   protected static ChunkPos getCandidate(World world, int cellX, int cellZ, int spacing, int separation, int salt, boolean averaged) {
      Random random = world.getSeededRandom(cellX, cellZ, salt);
      int range = spacing - separation;
      int candX = cellX * spacing + (averaged ? (random.nextInt(range) + random.nextInt(range)) / 2 : random.nextInt(range));
      int candZ = cellZ * spacing + (averaged ? (random.nextInt(range) + random.nextInt(range)) / 2 : random.nextInt(range));
      return new ChunkPos(candX, candZ);
   }

   /**
    * Walks rings of grid cells (spacing chunks wide) out from pos and returns the middle of the
    * first candidate chunk the generator accepts, or null after maxRings rings.
    */
   protected static BlockPos findNearestSpawnPosition(World world, StructureGenerator generator, BlockPos pos, int spacing, int separation, int salt, boolean averaged, int maxRings, boolean findUnexplored) {
      int chunkX = pos.getX() >> 4;
      int chunkZ = pos.getZ() >> 4;
      for (int ring = 0; ring <= maxRings; ++ring) {
         for (int dx = -ring; dx <= ring; ++dx) {
            for (int dz = -ring; dz <= ring; ++dz) {
               if (Math.abs(dx) != ring && Math.abs(dz) != ring) {
                  continue;
               }
               ChunkPos candidate = getCandidate(world, Math.floorDiv(chunkX + spacing * dx, spacing), Math.floorDiv(chunkZ + spacing * dz, spacing), spacing, separation, salt, averaged);
               if (generator.canSpawnStructureAt(candidate.x, candidate.z)) {
                  return new BlockPos((candidate.x << 4) + 8, 64, (candidate.z << 4) + 8);
               }
            }
         }
      }
      return null;
   }
}
