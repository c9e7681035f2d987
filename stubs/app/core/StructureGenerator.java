// Stand-in for the game's structure generator base: decides which chunks start a structure and finds the nearest one.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public abstract class StructureGenerator {
   protected World world;
   protected Random random = new Random();

   public abstract String getStructureName();

   protected abstract boolean canSpawnStructureAt(int chunkX, int chunkZ);

   protected abstract StructureStart createStructureStart(int chunkX, int chunkZ);

   public abstract BlockPos getNearestStructurePos(World worldIn, BlockPos pos, boolean findUnexplored);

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
               int cellX = chunkX + spacing * dx;
               int cellZ = chunkZ + spacing * dz;
               int baseX = (cellX < 0 ? cellX - spacing + 1 : cellX) / spacing;
               int baseZ = (cellZ < 0 ? cellZ - spacing + 1 : cellZ) / spacing;
               Random random = world.getSeededRandom(baseX, baseZ, salt);
               int range = spacing - separation;
               int candX = baseX * spacing + (averaged ? (random.nextInt(range) + random.nextInt(range)) / 2 : random.nextInt(range));
               int candZ = baseZ * spacing + (averaged ? (random.nextInt(range) + random.nextInt(range)) / 2 : random.nextInt(range));
               if (generator.canSpawnStructureAt(candX, candZ)) {
                  return new BlockPos((candX << 4) + 8, 64, (candZ << 4) + 8);
               }
            }
         }
      }
      return null;
   }
}
