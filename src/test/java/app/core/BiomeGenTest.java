/*
 * Checks world generation from biome layers to decoration: a 1024 by 1024 biome map from a fixed
 * seed, the plants and trees each biome places on a flat chunk, swamp and mesa colours, and the
 * end platform laid under the spawn. Decoration runs on anonymous worlds filled block by block,
 * and the results are read back as sets of block states or as block counts.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.world.World;

import org.junit.Test;

public class BiomeGenTest {
   private final World world = new World() {
   };

   @Test
   public void overworldBiomeMapComesFromTheLayersWithOceans() {
      LevelData data = new LevelData();
      data.setRandomSeed(8L);
      data.setTerrainType(WorldType.DEFAULT);
      data.setGeneratorOptions("");
      int size = 1024;
      // The map starts at -512, -512 and is stored row by row with x fastest, so entry x + z *
      // 1024 is the biome at that offset.
      Biome[] map = new BiomeLayerSource(data).getBiomeBlock(null, -size / 2, -size / 2, size, size);
      Set<Biome> seen = new HashSet<Biome>(Arrays.asList(map));
      assertTrue(seen.contains(Biomes.ocean) && seen.contains(Biomes.forest) && seen.contains(Biomes.mesaRock));
      assertFalse(seen.contains(Biomes.mushroomIsland));
      // The edge layer rings a mesa plateau with mesa.
      for (int z = 1; z < size - 1; ++z) {
         for (int x = 1; x < size - 1; ++x) {
            if (map[x + z * size] == Biomes.mesaRock) {
               for (Biome near : new Biome[] {map[x - 1 + z * size], map[x + 1 + z * size], map[x + (z - 1) * size], map[x + (z + 1) * size]}) {
                  assertTrue(near == Biomes.mesaRock || near == Biomes.mesa);
               }
            }
         }
      }
   }

   /** Decorates the chunk at the origin of a flat world of the given top block, with a pond in it; gives what grew above the ground. */
   private static Set<BlockState> decorate(Biome biome, Block top) {
      World world = new World() {
      };
      // Fills x and z 0 to 31 and y 60 to 63. Everything below y 63 is dirt; y 63 is the given top
      // block, except for an 8 by 8 water pond at x and z 12 to 19.
      for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(0, 60, 0), new BlockPos(31, 63, 31))) {
         boolean pond = pos.getY() == 63 && pos.getX() >= 12 && pos.getX() < 20 && pos.getZ() >= 12 && pos.getZ() < 20;
         world.setBlockState(pos, (pos.getY() < 63 ? Blocks.DIRT : pond ? Blocks.WATER : top).getDefaultState());
      }
      // Seed 5 makes the same plants grow on every run; only y 64 to 90, above the filled ground,
      // is read back.
      biome.decorate(world, new Random(5L), BlockPos.ZERO);
      Set<BlockState> grown = new HashSet<BlockState>();
      for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(0, 64, 0), new BlockPos(31, 90, 31))) {
         grown.add(world.getBlockState(pos));
      }
      return grown;
   }

   @Test
   public void eachBiomeDecoratesAChunkWithItsOwnTreesAndPlants() {
      Set<BlockState> forest = decorate(Biomes.forest, Blocks.GRASS);
      assertTrue(forest.contains(Blocks.LOG.getDefaultState()) && forest.contains(Blocks.TALL_GRASS.getDefaultState().withValue(TallGrassBlock.TYPE, TallPlantType.GRASS)));
      Set<BlockState> mesa = decorate(Biomes.mesa, Blocks.SAND);
      assertTrue(mesa.contains(Blocks.DEADBUSH.getDefaultState()) && mesa.contains(Blocks.CACTUS.getDefaultState()));
      Set<BlockState> megaTaiga = decorate(Biomes.redwoodTaiga, Blocks.GRASS);
      assertTrue(megaTaiga.contains(Blocks.LOG.getDefaultState().withValue(WoodBlock.VARIANT, WoodType.SPRUCE)) && megaTaiga.contains(Blocks.TALL_GRASS.getDefaultState().withValue(TallGrassBlock.TYPE, TallPlantType.FERN)));
      Set<BlockState> swamp = decorate(Biomes.swampland, Blocks.GRASS);
      assertTrue(swamp.contains(Blocks.LOG.getDefaultState()) && swamp.contains(Blocks.scatterBlock.getDefaultState()));
   }

   @Test
   public void swampGrassComesInTwoTonePatchesMesaGrassAndLeavesTakeTheirOwnColours() {
      Set<Integer> grass = new HashSet<Integer>();
      Set<Integer> leaves = new HashSet<Integer>();
      // Samples 80 positions along x, every 25 blocks up to 1975, far enough to meet both swamp
      // grass tones, while foliage is expected to keep a single colour.
      for (int x = 0; x < 2000; x += 25) {
         grass.add(Biomes.swampland.getGrassColor(new BlockPos(x, 64, 0)));
         leaves.add(Biomes.swampland.getFoliageColor(new BlockPos(x, 64, 0)));
      }
      assertEquals(new HashSet<Integer>(Arrays.asList(5011004, 6975545)), grass);
      assertEquals(new HashSet<Integer>(Arrays.asList(6975545)), leaves);
      assertEquals(0x90814D, Biomes.mesa.getGrassColor(BlockPos.ZERO));
      assertEquals(0x9E814D, Biomes.mesa.getFoliageColor(BlockPos.ZERO));
   }

   @Test
   public void endPlatformFloorIsWholeAroundTheSpawn() {
      this.world.getWorldInfo().setSpawn(new BlockPos(0, 64, 0));
      for (int chunkX = -2; chunkX < 2; ++chunkX) {
         for (int chunkZ = -2; chunkZ < 2; ++chunkZ) {
            // Decorates the sixteen chunks covering x and z from -32 to 31. The floor is then
            // counted over the 33 by 33 square from -16 to 16 at y 63, one below the spawn, where
            // every block is expected to be non-air.
            Biomes.THE_END.decorate(this.world, new Random(), new BlockPos(chunkX * 16, 0, chunkZ * 16));
         }
      }
      int floor = 0;
      for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(-16, 63, -16), new BlockPos(16, 63, 16))) {
         floor += this.world.isAirBlock(pos) ? 0 : 1;
      }
      assertEquals(33 * 33, floor);
      assertTrue(this.world.getBlockState(new BlockPos(16, 63, 16)).getBlock() == Blocks.PLATFORM_FLOOR);
   }
}
