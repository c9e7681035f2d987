// Stand-in for what the game's chunk generators share: their world, a chunk made from its primer with the biomes of its
// area, the biome's spawn lists, and no structures to remake or look inside.
package app.core;

import java.util.List;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public abstract class HostChunkGenerator implements ChunkHandler {
   protected final World world;

   protected HostChunkGenerator(World world) {
      this.world = world;
   }

   /** The chunk of the primer's blocks, with the biome ids of its area. */
   protected Chunk makeChunk(BlockStateGrid grid, int x, int z) {
      Chunk chunk = new Chunk(this.world, grid, x, z);
      Biome[] biomes = this.world.getBiomeProvider().getBiomesInArea((Biome[])null, x * 16, z * 16, 16, 16);
      byte[] ids = chunk.getBiomeArray();
      for (int i = 0; i < ids.length; ++i) {
         ids[i] = (byte)Biome.getIdForBiome(biomes[i]);
      }
      chunk.generateSkylightMap();
      return chunk;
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
