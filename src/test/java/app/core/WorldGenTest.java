/*
 * Tests world generation against a bare world. Three features (a disc, an ice spike grown by
 * TreeGenerator, and a block scatter) are run with seeded Random objects and checked by counting
 * blocks in boxes. The biome layer stack is then built from level data to check that it gives the
 * same map for a seed and that zoomed borders leave the coarse grid. count serves the feature
 * tests, and layers and biomes build the source for the biome tests. The world field is an
 * instance field, and JUnit makes a new test instance for each method, so no test sees another's
 * blocks.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import net.minecraft.world.World;

import org.junit.Test;

public class WorldGenTest {
   /**
    * An anonymous subclass that overrides nothing, so generation runs on the world's own
    * behaviour.
    */
   private final World world = new World() {
   };

   /** How many of the block lie in the box; reading a block of a world that generates its chunks generates them. */
   static int count(World world, Block block, BlockPos from, BlockPos to) {
      // Counts matches one position at a time, so a block that fills several positions counts once
      // for each of them.
      int n = 0;
      for (BlockPos pos : BlockPos.getAllInBox(from, to)) {
         if (world.getBlockState(pos).getBlock() == block) {
            ++n;
         }
      }
      return n;
   }

   @Test
   public void discFeatureLaysShrinkingLayersDownFromThePosition() {
      BlockPos centre = new BlockPos(0, 40, 0);
      // The fixed seed 3 makes the layer radii and the result repeatable; generate returns true
      // once it has placed the disc.
      assertTrue(new DiscFeature().generate(this.world, new Random(3L), centre));
      assertSame(Blocks.DISC_BLOCK, this.world.getBlockState(centre).getBlock());
      // The first layer has radius 4 to 6, so nothing reaches 8 blocks out or above the centre.
      assertEquals(0, count(this.world, Blocks.DISC_BLOCK, new BlockPos(8, 30, -8), new BlockPos(8, 40, 8)));
      // This row at y 41, one above the centre, must stay empty, which shows the layers go only
      // down from the centre.
      assertEquals(0, count(this.world, Blocks.DISC_BLOCK, new BlockPos(-8, 41, -8), new BlockPos(8, 41, 8)));
      int top = count(this.world, Blocks.DISC_BLOCK, new BlockPos(-8, 40, -8), new BlockPos(8, 40, 8));
      int below = count(this.world, Blocks.DISC_BLOCK, new BlockPos(-8, 39, -8), new BlockPos(8, 39, 8));
      // The centre's layer must hold more blocks than the layer under it, which shows the layers
      // shrink with depth.
      assertTrue(top > below);
   }

   @Test
   public void iceSpikeNeedsSnowUnderItAndThenGrowsPackedIce() {
      BlockPos ground = new BlockPos(5, 60, 5);
      // With nothing placed under it, the generator refuses and returns false.
      assertFalse(new TreeGenerator().generate(this.world, new Random(1L), ground.up()));
      this.world.setBlockState(ground, Blocks.SNOW.getDefaultState());
      // With snow at y 60, a start ten blocks up at y 70 still succeeds.
      assertTrue(new TreeGenerator().generate(this.world, new Random(1L), ground.up(10)));
      // The box from y 55 to 120 spans the ground and everything above it, and must hold at least
      // 8 packed ice.
      assertTrue(count(this.world, Blocks.PACKED_ICE, new BlockPos(0, 55, 0), new BlockPos(10, 120, 10)) > 7);
   }

   @Test
   public void blockScatterOnlyFillsAirAboveNetherrack() {
      // A netherrack floor at y 63 over a 17 by 17 square centred on the origin.
      for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(-8, 63, -8), new BlockPos(8, 63, 8))) {
         this.world.setBlockState(pos, Blocks.NETHERRACK.getDefaultState());
      }
      // The scatter is centred one block above the floor, on the first air layer.
      new BlockScatterFeature().generate(this.world, new Random(11L), new BlockPos(0, 64, 0));
      int placed = count(this.world, Blocks.PATCH_BLOCK, new BlockPos(-8, 60, -8), new BlockPos(8, 68, 8));
      assertTrue(placed > 0);
      // Every block found in the band from y 60 to 68 must lie at y 64, just above the netherrack,
      // so none landed in another layer.
      assertEquals(placed, count(this.world, Blocks.PATCH_BLOCK, new BlockPos(-8, 64, -8), new BlockPos(8, 64, 8)));
   }

   /**
    * Each call builds a new source, so two maps for the same seed share no source object.
    */
   private static BiomeLayerSource layers(long seed) {
      LevelData data = new LevelData();
      data.setRandomSeed(seed);
      data.setTerrainType(WorldType.DEFAULT);
      data.setGeneratorOptions("");
      return new BiomeLayerSource(data);
   }

   private static Biome[] biomes(long seed) {
      return layers(seed).getBiomesInArea(null, -40, 16, 24, 24);
   }

   @Test
   public void biomeLayersGiveTheSameMapForASeed() {
      Biome[] first = biomes(12345L);
      // assertArrayEquals compares index by index, so the two maps must match cell for cell.
      assertArrayEquals(first, biomes(12345L));
      boolean differs = false;
      Biome[] other = biomes(54321L);
      for (int i = 0; i < first.length; ++i) {
         assertTrue(first[i] != null);
         differs |= first[i] != other[i];
      }
      // At least one cell must differ for another seed, so the seed really steers the layers.
      assertTrue(differs);
   }

   // The zooms pick each new cell from its parent's corners at random, so borders between biomes
   // fall off the grid of the cells they were zoomed from (16 cells of 4 blocks).
   @Test
   public void biomeBordersWanderOffTheZoomGrid() {
      int size = 128;
      // Row-major map of 128 by 128: the biome at x, z is at x + z * 128.
      Biome[] map = layers(12345L).getBiomeBlock(null, 0, 0, size, size);
      int offGrid = 0;
      for (int z = 0; z < size; ++z) {
         for (int x = 1; x < size; ++x) {
            // Compares each cell with its west neighbour and counts a change only when x is not a
            // multiple of 16. For example, a change between x 16 and 17 counts, and one between x
            // 31 and 32 is skipped as on the grid.
            offGrid += map[x - 1 + z * size] != map[x + z * size] && x % 16 != 0 ? 1 : 0;
         }
      }
      assertTrue(offGrid > 0);
   }
}
