/*
 * Builds a seeded test server for each test, with map features turned on, and checks what
 * generation puts into fresh chunks. The cases are the base terrain layers, caves from the cave
 * carver, decoration that waits for neighbouring chunks, overworld and nether structures, and End
 * cities and outer islands. getChunk generates chunks on demand, and the counting helpers read
 * blocks only once the needed neighbours exist.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import core.World2;
import net.minecraft.world.chunk.Chunk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratedWorldTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private TestServer server(long seed) {
      TestServer server = new TestServer(this.folder.getRoot(), seed);
      // Map features are switched on so that the structure searches have something to find.
      server.levelData.setMapFeaturesEnabled(true);
      return server;
   }

   /** How many blocks of the chunk lie in the height range and are (or, with none, are not) of the block. */
   private static int count(Chunk chunk, Block block, boolean none, int fromY, int toY) {
      int n = 0;
      for (int x = 0; x < 16; ++x) {
         for (int z = 0; z < 16; ++z) {
            for (int y = fromY; y <= toY; ++y) {
               // The match is compared with none by !=, so a match counts when none is false and a
               // mismatch counts when none is true.
               n += (chunk.getBlockState(x, y, z).getBlock() == block) != none ? 1 : 0;
            }
         }
      }
      return n;
   }

   /**
    * Finds the nearest structure of the name and generates the nine chunks around its chunk, which
    * populates the four that meet at its corner: how many of the block lie in those four's areas.
    */
   private static int built(World2 world, String name, Block block) {
      BlockPos at = world.findNearestStructure(name, BlockPos.ZERO, false);
      // Loading the 3 by 3 chunks around the structure's chunk gives each of the four chunks
      // meeting at its corner its east, south and south-east neighbours.
      for (int dx = -1; dx <= 1; ++dx) {
         for (int dz = -1; dz <= 1; ++dz) {
            world.getChunk((at.getX() >> 4) + dx, (at.getZ() >> 4) + dz);
         }
      }
      // Shifting right and then left by 4 rounds down to the chunk's first block: x 37 becomes 32,
      // and x -5 becomes -16.
      int x = at.getX() >> 4 << 4;
      int z = at.getZ() >> 4 << 4;
      // Chunks cx-1 and cx populate from cx*16 - 8 to cx*16 + 23 between them, 32 blocks in all,
      // each area offset 8 into its chunk; y runs from 1 to 126.
      return WorldGenTest.count(world, block, new BlockPos(x - 8, 1, z - 8), new BlockPos(x + 23, 126, z + 23));
   }

   @Test
   public void aNewChunkLiesOnBedrockWithStoneUpToSeaLevelUnderItsBiomesSurface() {
      World2 world = this.server(12345L).worlds[0];
      world.getChunk(0, 0);
      for (BlockPos column : BlockPos.getAllInBox(BlockPos.ZERO, new BlockPos(15, 0, 15))) {
         Biome biome = world.getBiome(column);
         assertSame(Blocks.BEDROCK, world.getBlockState(column).getBlock());
         // These layer heights assume the seed gives chunk 0,0 its surface at y 62 in every
         // column.
         assertSame(Blocks.STONE, world.getBlockState(column.up(30)).getBlock());
         assertEquals(biome.fillerBlock, world.getBlockState(column.up(61)));
         assertEquals(biome.topBlock, world.getBlockState(column.up(62)));
         assertTrue(world.isAirBlock(column.up(63)));
      }
   }

   // The caves of a new chunk are those the carver makes in solid stone there.
   @Test
   public void eachNewChunkIsCarvedByTheCaveCarver() {
      World2 world = this.server(777L).worlds[0];
      Chunk chunk = world.getChunk(0, 0);
      // A separate grid is filled with solid stone up to y 127, so anything the carver removes
      // shows up as air.
      BlockStateGrid stone = new BlockStateGrid();
      for (BlockPos pos : BlockPos.getAllInBox(BlockPos.ZERO, new BlockPos(15, 127, 15))) {
         stone.setState(pos.getX(), pos.getY(), pos.getZ(), Blocks.STONE.getDefaultState());
      }
      // The carver is expected to cut exactly the caves the chunk got, as the block-by-block
      // comparison below requires.
      new CaveCarver().generate(world, 0, 0, stone);
      int carved = 0;
      // The comparison covers the band from y 5 to y 55, below the surface layers.
      for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(0, 5, 0), new BlockPos(15, 55, 15))) {
         boolean air = stone.getState(pos.getX(), pos.getY(), pos.getZ()).getBlock() == Blocks.AIR;
         assertEquals(air, chunk.getBlockState(pos).getBlock() == Blocks.AIR);
         carved += air ? 1 : 0;
      }
      // Needing at least one carved block keeps the test from passing when both results have no
      // caves at all.
      assertTrue(carved > 0);
   }

   // Decoration spreads 8 blocks into the chunks east and south, so it waits for them.
   @Test
   public void aChunkIsDecoratedOnceTheChunksEastSouthAndSouthEastOfItAreThere() {
      World2 world = this.server(12345L).worlds[0];
      // Chunk 1,1 is held back at first; its null slot is filled once it has been loaded.
      Chunk[] chunks = {world.getChunk(0, 0), world.getChunk(1, 0), world.getChunk(0, 1), null};
      int grown = 0;
      for (int i = 0; i < 3; ++i) {
         // Non-air blocks from sea level up count as decoration, and there must be none while one
         // of chunk 0,0's three neighbours is missing.
         grown += count(chunks[i], Blocks.AIR, true, 63, 255);
      }
      assertEquals(0, grown);
      // Loading 1,1 completes chunk 0,0's east, south and south-east neighbours, so the count over
      // all four chunks now finds decoration.
      chunks[3] = world.getChunk(1, 1);
      for (Chunk chunk : chunks) {
         grown += count(chunk, Blocks.AIR, true, 63, 255);
      }
      assertTrue(grown > 0);
   }

   @Test
   public void theOverworldsStructuresStartWhereTheyArePlacedAndAreBuiltAsTheirChunksArePopulated() {
      World2 world = this.server(12345L).worlds[0];
      assertTrue(built(world, "Village", Blocks.PLANKS) > 0);
      assertTrue(built(world, "Stronghold", Blocks.STONEBRICK) > 0);
      // A witch hut.
      assertTrue(built(world, "Temple", Blocks.SPRUCE_STAIRS) > 0);
      assertTrue(built(world, "Monument", Blocks.PRISMARINE) > 0);
      // A mansion is checked only by its placement: it must stand in one of the biomes it may
      // spawn in.
      assertTrue(MansionGenerator.SPAWN_BIOMES.contains(world.getBiome(world.findNearestStructure("Mansion", BlockPos.ZERO, false))));
   }

   @Test
   public void theNetherGrowsFortressesAndItsFireGlowstoneAndLavaSpringsInNetherrack() {
      World2 nether = this.server(12345L).worlds[1];
      assertTrue(built(nether, "Fortress", Blocks.NETHER_BRICK) > 0);
      BlockPos from = new BlockPos(-8, 1, -8);
      BlockPos to = new BlockPos(23, 126, 23);
      assertTrue(WorldGenTest.count(nether, Blocks.FIRE, from, to) > 0);
      assertTrue(WorldGenTest.count(nether, Blocks.GLOWSTONE, from, to) > 0);
      assertTrue(WorldGenTest.count(nether, Blocks.FLOWING_LAVA, from, to) > 0);
   }

   // Chunks 78 to 79 and 0 to 1 lie in the void, where one gets a small island.
   @Test
   public void theEndStartsItsCitiesAndFarOutMakesSmallIslandsInTheVoid() {
      TestServer server = this.server(12345L);
      // The End world is made by hand from the server's saves and level data, and it has to be
      // initialised before use.
      World2 end = new World2(server, server.saves, server.levelData, 1, new SectionProfiler());
      end.init();
      assertNotNull(end.findNearestStructure("EndCity", BlockPos.ZERO, false));
      int before = 0;
      // With 79,1 still missing, none of these three chunks has any end stone yet.
      for (Chunk chunk : new Chunk[] {end.getChunk(78, 0), end.getChunk(79, 0), end.getChunk(78, 1)}) {
         before += count(chunk, Blocks.END_STONE, false, 0, 255);
      }
      assertEquals(0, before);
      end.getChunk(79, 1);
      // The box is chunk 78,0's populated area, running from 8 blocks into it to 8 blocks into
      // 79,1; loading 79,1 has just decorated it.
      assertTrue(WorldGenTest.count(end, Blocks.END_STONE, new BlockPos(78 * 16 + 8, 0, 8), new BlockPos(78 * 16 + 23, 127, 23)) > 0);
   }
}
