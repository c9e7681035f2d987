// Stand-in for the game's overworld chunk generator. Its terrain is plain: bedrock at the bottom, stone up to sea level
// and each biome's surface over it, carved by the first commit's caves. It starts the structures where they are placed,
// and populating a chunk builds their pieces there and runs its biome's decoration.
package app.core;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class OverworldChunkGenerator extends HostChunkGenerator {
   private final OctaveNoise surfaceNoise;
   private final CaveCarver caves = new CaveCarver();

   public OverworldChunkGenerator(World world) {
      super(world);
      this.surfaceNoise = new OctaveNoise(new Random(world.getSeed()), 4);
      this.structures = new StructureGenerator[] {new GridStructureGenerator("Village", 32, 8, 10387312, Arrays.asList(Biomes.plains, Biomes.desert, Biomes.savanna, Biomes.taiga)) {
         @Override
         protected StructureStart createStructureStart(int chunkX, int chunkZ) {
            return new StructureStart3(this.world, this.random, chunkX, chunkZ, 0);
         }
      }, new GridStructureGenerator("Stronghold", 64, 32, 10387315, null) {
         @Override
         protected StructureStart createStructureStart(int chunkX, int chunkZ) {
            return new VillageGenerator(this.world, this.random, chunkX, chunkZ);
         }
      }, new GridStructureGenerator("Temple", 32, 8, 14357617, Arrays.asList(Biomes.swampland)) {
         @Override
         protected StructureStart createStructureStart(int chunkX, int chunkZ) {
            return new StructureStart(chunkX, chunkZ, new WitchHutPiece(this.random, chunkX * 16, chunkZ * 16));
         }
      }, new GridStructureGenerator("Monument", 32, 5, 10387313, Arrays.asList(Biomes.ocean)) {
         @Override
         protected StructureStart createStructureStart(int chunkX, int chunkZ) {
            return new StructureStart(chunkX, chunkZ, new UnderwaterMonument(this.random, chunkX * 16 - 29, chunkZ * 16 - 29, FacingPlane.HORIZONTAL.getRandomFacing(this.random)));
         }
      }, new MansionGenerator(this)};
   }

   public World getWorld() {
      return this.world;
   }

   @Override
   public Chunk getChunk(int x, int z) {
      Random random = this.world.getSeededRandom(x, z, 0);
      Biome[] biomes = this.world.getBiomeProvider().getBiomesInArea((Biome[])null, x * 16, z * 16, 16, 16);
      BlockStateGrid grid = new BlockStateGrid();
      // A biome's surface swaps x and z: asked for x i and z j, it lays the column at x j, z i, whose biome that is.
      for (int i = 0; i < 16; ++i) {
         for (int j = 0; j < 16; ++j) {
            for (int y = 0; y < this.world.getSeaLevel(); ++y) {
               grid.setState(j, y, i, Blocks.STONE.getDefaultState());
            }
            biomes[j + i * 16].buildSurface(this.world, random, grid, x * 16 + i, z * 16 + j, this.surfaceNoise.sample((x * 16 + i) * 0.0625D, (z * 16 + j) * 0.0625D));
         }
      }
      this.caves.generate(this.world, x, z, grid);
      return this.makeChunk(grid, x, z);
   }

   /** Populates the chunk: the structures' pieces in its area, then its biome's decoration, with the chunk's seeded random. */
   @Override
   public void unloadChunk(int x, int z) {
      Random random = this.populateStructures(x, z);
      BlockPos pos = new BlockPos(x * 16, 0, z * 16);
      this.world.getBiome(pos.addInt(16, 0, 16)).decorate(this.world, random, pos);
   }
}
