// Stand-in for what the game's chunk generators share: their world and the structures they start, a chunk made from its
// primer with the structures started around it and the biomes of its area, the structures' pieces built as a chunk is
// populated, the nearest structure of a name, the biome's spawn lists, and no structures to remake or look inside.
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public abstract class HostChunkGenerator implements ChunkHandler {
   protected final World world;
   /** The structures the generator starts, where the world has them. */
   protected StructureGenerator[] structures = {};

   protected HostChunkGenerator(World world) {
      this.world = world;
   }

   /** The chunk of the primer's blocks, once the structures have started around it, with the biome ids of its area. */
   protected Chunk makeChunk(BlockStateGrid grid, int x, int z) {
      if (this.world.getWorldInfo().isMapFeaturesEnabled()) {
         for (StructureGenerator structure : this.structures) {
            structure.generate(this.world, x, z, grid);
         }
      }
      Chunk chunk = new Chunk(this.world, grid, x, z);
      Biome[] biomes = this.world.getBiomeProvider().getBiomesInArea((Biome[])null, x * 16, z * 16, 16, 16);
      byte[] ids = chunk.getBiomeArray();
      for (int i = 0; i < ids.length; ++i) {
         ids[i] = (byte)Biome.getIdForBiome(biomes[i]);
      }
      return chunk;
   }

   /** Begins populating the chunk: the structures' pieces in its area are built with the chunk's seeded random, which is given for the rest. */
   protected Random populateStructures(int x, int z) {
      Random random = this.world.getSeededRandom(x, z, 1);
      if (this.world.getWorldInfo().isMapFeaturesEnabled()) {
         for (StructureGenerator structure : this.structures) {
            structure.generateStructure(this.world, random, x, z);
         }
      }
      return random;
   }

   /** The nearest structure of the name, found by its generator; null for a name no generator has. */
   @Override
   public BlockPos findSpawnPosition(World world, String name, BlockPos pos, boolean flag) {
      for (StructureGenerator structure : this.structures) {
         if (structure.getStructureName().equals(name)) {
            return structure.getNearestStructurePos(world, pos, flag);
         }
      }
      return null;
   }

   @Override
   public boolean canUnload(Chunk chunk, int x, int z) {
      return false;
   }

   @Override
   public List<SpawnEntry2> getSpawnEntries(MobCategory category, BlockPos pos) {
      return this.world.getBiome(pos).getSpawnableList(category);
   }

   @Override
   public void saveChunk(Chunk chunk, int x, int z) {
   }

   @Override
   public boolean hasStructure(World world, String name, BlockPos pos) {
      return false;
   }
}
