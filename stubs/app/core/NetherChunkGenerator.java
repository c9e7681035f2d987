// Stand-in for the game's nether chunk generator. Its terrain is plain: bedrock at the bottom and the top, netherrack
// ground below y 64 and a netherrack roof from y 96, open between. It starts the first commit's fortresses, and
// populating a chunk builds their pieces there and runs the first commit's fire, glowstone and lava springs.
package app.core;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class NetherChunkGenerator extends HostChunkGenerator {
   private static final int GROUND = 64;
   private static final int ROOF = 96;

   public NetherChunkGenerator(World world) {
      super(world);
      this.structures = new StructureGenerator[] {new GridStructureGenerator("Fortress", 16, 8, 30084232, null) {
         // The crossing, and the pieces it grows, each expanded in random order.
         @Override
         protected StructureStart createStructureStart(int chunkX, int chunkZ) {
            SpawnStart crossing = new SpawnStart(this.random, chunkX, chunkZ);
            StructureStart fortress = new StructureStart(chunkX, chunkZ, crossing);
            crossing.addChildren(crossing, fortress.getComponents(), this.random);
            while (!crossing.components.isEmpty()) {
               crossing.components.remove(this.random.nextInt(crossing.components.size())).addChildren(crossing, fortress.getComponents(), this.random);
            }
            fortress.updateBoundingBox();
            return fortress;
         }
      }};
   }

   @Override
   public Chunk getChunk(int x, int z) {
      BlockStateGrid grid = new BlockStateGrid();
      for (int localX = 0; localX < 16; ++localX) {
         for (int localZ = 0; localZ < 16; ++localZ) {
            for (int y = 0; y < 128; ++y) {
               if (y == 0 || y == 127) {
                  grid.setState(localX, y, localZ, Blocks.BEDROCK.getDefaultState());
               } else if (y < GROUND || y >= ROOF) {
                  grid.setState(localX, y, localZ, Blocks.NETHERRACK.getDefaultState());
               }
            }
         }
      }
      return this.makeChunk(grid, x, z);
   }

   /** Populates the chunk: the fortress pieces in its area, fire on the ground, glowstone under the roof and lava springs in the netherrack. */
   @Override
   public void unloadChunk(int x, int z) {
      Random random = this.populateStructures(x, z);
      BlockPos pos = new BlockPos(x * 16 + 8, 0, z * 16 + 8);
      new BlockScatterFeature().generate(this.world, random, pos.addInt(random.nextInt(16), GROUND, random.nextInt(16)));
      new PlantSpreadFeature().generate(this.world, random, pos.addInt(random.nextInt(16), ROOF - 1, random.nextInt(16)));
      BlockPatchFeature springs = new BlockPatchFeature(Blocks.FLOWING_LAVA, false);
      for (int i = 0; i < 8; ++i) {
         springs.generate(this.world, random, pos.addInt(random.nextInt(16), 4 + random.nextInt(120), random.nextInt(16)));
      }
   }
}
