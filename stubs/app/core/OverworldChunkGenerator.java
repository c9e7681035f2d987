// Stand-in for the game's overworld chunk generator, which the mansion generator keeps as its settings source. Its
// terrain is the host's: the world stand-in keeps the blocks, so a chunk made here holds only its biomes.
package app.core;

import java.util.List;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class OverworldChunkGenerator implements ChunkHandler {
   private final World world;

   public OverworldChunkGenerator(World world) {
      this.world = world;
   }

   public World getWorld() {
      return this.world;
   }

   @Override
   public Chunk getChunk(int x, int z) {
      Chunk chunk = new Chunk(this.world, x, z);
      Biome[] biomes = this.world.getBiomeProvider().getBiomesInArea((Biome[])null, x * 16, z * 16, 16, 16);
      byte[] ids = chunk.getBiomeArray();
      for (int i = 0; i < ids.length; ++i) {
         ids[i] = (byte)Biome.getIdForBiome(biomes[i]);
      }
      chunk.generateSkylightMap();
      return chunk;
   }

   /** Decoration is the host's; nothing is added after the terrain. */
   @Override
   public void unloadChunk(int x, int z) {
   }

   @Override
   public boolean canUnload(Chunk chunk, int x, int z) {
      return false;
   }

   @Override
   public List<SpawnEntry2> getSpawnEntries(MobCategory category, BlockPos pos) {
      return this.world.getBiome(pos).getSpawnableList(category);
   }

   /** Structures are found by their own generators, which this stand-in does not run. */
   @Override
   public BlockPos findSpawnPosition(World world, String name, BlockPos pos, boolean flag) {
      return null;
   }

   @Override
   public void saveChunk(Chunk chunk, int x, int z) {
   }

   @Override
   public boolean hasStructure(World world, String name, BlockPos pos) {
      return false;
   }
}
