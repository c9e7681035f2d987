/*
 * Drives whole world loops and checks what they leave behind. The checks cover a held map painting
 * chunk blocks, lit TNT and a killed pig leaving the entity list, a piston push finishing, crops
 * and grass changed by random ticks, and the client world notifying its renderer and sound
 * handler. Server tests build a TestServer on the rule's temporary folder and use its first world.
 * Time is advanced by calling world.tick, world.updateEntities and, for the map, the player's
 * tickAndSync in that order. The last test instead uses the game from Main.createGame and its
 * static client world.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import core.World2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WorldLoopsTest {
   /**
    * JUnit gives each test a fresh directory and deletes it afterwards, so saved server data never
    * carries over between tests.
    */
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   @Test
   public void aMapHeldOverAServerWorldPaintsTheBlocksItsChunksHold() {
      TestServer server = new TestServer(this.folder.getRoot());
      World2 world = server.worlds[0];
      // Stone at y 100 over the first chunk, water above it where x < 8.
      for (int x = 0; x < 16; ++x) {
         for (int z = 0; z < 16; ++z) {
            world.setBlockState(new BlockPos(x, 100, z), Blocks.STONE.getDefaultState());
            if (x < 8) {
               world.setBlockState(new BlockPos(x, 101, z), Blocks.WATER.getDefaultState());
            }
         }
      }
      ServerPlayer player = server.join("Alice");
      // The player stands over the middle of the first chunk, above both the stone and the water
      // top at y 101.
      player.setPosition(8.0D, 102.0D, 8.0D);
      MapItemSavedData map = new MapItemSavedData("map_0");
      // The colors read at the end come from this object, so the test relies on the held map being
      // bound to this map_0 entry.
      world.putMapData("map_0", map);
      player.setHeldItem(Hand.MAIN_HAND, new ItemStack(Items.FILLED_MAP));
      // Sixteen rounds of world tick, entity update and player sync give the map its updates.
      for (int i = 0; i < 16; ++i) {
         world.tick();
         world.updateEntities();
         player.tickAndSync();
      }
      // Block x, z is pixel 64 + x, 64 + z; the low two bits of a pixel are its shade.
      assertEquals(MapColor.WATER.id, map.colors[66 + 70 * 128] >> 2);
      // Pixel 76 is block x 12, z 6, beyond the water, so it shows bare stone.
      assertEquals(MapColor.STONE.id, map.colors[76 + 70 * 128] >> 2);
   }

   @Test
   public void tntLitByARedstoneBlockBlowsUpWithTheWorldsTicksAndLeavesTheWorld() {
      World2 world = new TestServer(this.folder.getRoot()).worlds[0];
      BlockPos pos = new BlockPos(0, 100, 0);
      world.setBlockState(pos, Blocks.TNT.getDefaultState());
      world.setBlockState(pos.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
      // The redstone block beside the TNT primes it as soon as it is placed, so the entity already
      // exists with no tick run.
      PrimedTnt tnt = world.getEntities(PrimedTnt.class, entity -> true).get(0);
      // Eighty entity updates run out the primed TNT's fuse.
      for (int i = 0; i < 80; ++i) {
         world.updateEntities();
      }
      assertTrue(tnt.isDead);
      assertFalse(world.loadedEntityList.contains(tnt));
      assertNull(world.getEntityByUuid(tnt.getUniqueID()));
      // The blast also removed the redstone block beside the TNT.
      assertTrue(world.isAirBlock(pos.east()));
   }

   @Test
   public void aKilledPigLeavesTheWorldAfterItsDeathTime() {
      World2 world = new TestServer(this.folder.getRoot()).worlds[0];
      SaddlePig pig = new SaddlePig(world);
      world.spawnEntity(pig);
      // A hit of 100 from this source is enough to kill the pig.
      pig.attackEntityFrom(DamageSource.OUT_OF_WORLD, 100.0F);
      for (int i = 0; i < 19; ++i) {
         world.updateEntities();
      }
      // After 19 updates the dead pig is still listed; the 20th update below removes it.
      assertTrue(world.loadedEntityList.contains(pig));
      world.updateEntities();
      assertFalse(world.loadedEntityList.contains(pig));
      assertNull(world.getEntityByUuid(pig.getUniqueID()));
   }

   @Test
   public void aPistonsPushEndsWithTheWorldsTicks() {
      World2 world = new TestServer(this.folder.getRoot()).worlds[0];
      BlockPos pos = new BlockPos(0, 100, 0);
      world.setBlockState(pos.north(), Blocks.STONE.getDefaultState());
      world.setBlockState(pos.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
      // The piston goes in last, with the redstone block already beside it, so it is powered from
      // the moment it is placed.
      world.setBlockState(pos, Blocks.PISTON.getDefaultState());
      world.tick();
      // After one world tick the stone is in motion, and its destination one block further north
      // holds the moving-piston block.
      assertSame(Blocks.MOVING_PISTON, world.getBlockState(pos.north(2)).getBlock());
      // Three entity updates finish the move and leave plain stone at the destination.
      for (int i = 0; i < 3; ++i) {
         world.updateEntities();
      }
      assertSame(Blocks.STONE, world.getBlockState(pos.north(2)).getBlock());
   }

   @Test
   public void saplingsWheatAndReedsGrowByTheWorldsRandomTicks() {
      TestServer server = new TestServer(this.folder.getRoot());
      World2 world = server.worlds[0];
      // A fixed seed makes the random ticks, and so the results, repeatable.
      world.rand.setSeed(0L);
      // A random tick speed of 4096 gives each section many random ticks per world tick, so 60
      // ticks suffice.
      world.getGameRules().setOrCreateGameRule("randomTickSpeed", "4096");
      world.getGameRules().setOrCreateGameRule("doMobSpawning", "false");
      BlockPos sapling = new BlockPos(0, 100, 0);
      BlockPos wheat = new BlockPos(2, 100, 0);
      BlockPos reeds = new BlockPos(4, 100, 0);
      world.setBlockState(sapling.down(), Blocks.DIRT.getDefaultState());
      world.setBlockState(sapling, Blocks.SAPLING.getDefaultState());
      world.setBlockState(wheat.down(), Blocks.FARMLAND.getDefaultState());
      world.setBlockState(wheat, Blocks.WHEAT.getDefaultState());
      world.setBlockState(reeds.down(), Blocks.SAND.getDefaultState());
      world.setBlockState(reeds.down().east(), Blocks.WATER.getDefaultState());
      world.setBlockState(reeds, Blocks.REEDS.getDefaultState());
      // A player is placed by the crops so their chunk is in range for ticking.
      server.join("Alice").setPosition(0.5D, 101.0D, 0.5D);
      for (int i = 0; i < 60; ++i) {
         world.tick();
      }
      BlockState grown = world.getBlockState(sapling);
      // The sapling passes if it has become a tree or at least reached stage 1; the state's text
      // is the failure message.
      assertTrue(grown.toString(), grown.getBlock() != Blocks.SAPLING || grown.getValue(BlockSapling2.STAGE) == 1);
      // Age 7 is the wheat's last growth stage.
      assertEquals(7, (int)world.getBlockState(wheat).getValue(SizedBlock.AGE));
      // The reeds grow one block taller, since they stand on sand with water beside it.
      assertSame(Blocks.REEDS, world.getBlockState(reeds.up()).getBlock());
   }

   @Test
   public void grassUnderStoneTurnsToDirtWhileGrassInTheOpenSpreads() {
      TestServer server = new TestServer(this.folder.getRoot());
      World2 world = server.worlds[0];
      world.rand.setSeed(0L);
      world.getGameRules().setOrCreateGameRule("randomTickSpeed", "4096");
      world.getGameRules().setOrCreateGameRule("doMobSpawning", "false");
      BlockPos covered = new BlockPos(0, 100, 0);
      world.setBlockState(covered, Blocks.GRASS.getDefaultState());
      // Stone on top of the grass blocks it from the sky, and after 20 ticks that grass must be
      // dirt.
      world.setBlockState(covered.up(), Blocks.STONE.getDefaultState());
      BlockPos open = new BlockPos(5, 100, 5);
      for (BlockPos pos : BlockPos.getAllInBox(open.add(-1, 0, -1), open.add(1, 0, 1))) {
         world.setBlockState(pos, Blocks.DIRT.getDefaultState());
      }
      // A 3 by 3 dirt square with one grass block in its middle.
      world.setBlockState(open, Blocks.GRASS.getDefaultState());
      server.join("Alice").setPosition(0.5D, 101.0D, 0.5D);
      for (int i = 0; i < 20; ++i) {
         world.tick();
      }
      assertSame(Blocks.DIRT, world.getBlockState(covered).getBlock());
      int grass = 0;
      for (BlockPos pos : BlockPos.getAllInBox(open.add(-1, 0, -1), open.add(1, 0, 1))) {
         grass += world.getBlockState(pos).getBlock() == Blocks.GRASS ? 1 : 0;
      }
      // More than one grass block means at least one of the eight dirt neighbours was turned; the
      // count is the failure message.
      assertTrue(String.valueOf(grass), grass > 1);
   }

   @Test
   public void theClientWorldTellsItsRendererOfChangesAndEventsAndPlaysItsPlayersSounds() {
      Minecraft game = Main.createGame();
      // createGame leaves its client world in the static Minecraft.world.
      MultiplayerWorld world = Minecraft.world;
      BlockPos pos = new BlockPos(0, 64, 0);
      // The world's first event listener is the world renderer, and getChunkAt returns the render
      // section holding the position.
      ChunkRender section = ((RenderGlobal)world.eventListeners.get(0)).getChunkAt(pos);
      // Clearing the flags first means the next assertion sees only the stone placement.
      section.resetFlags();
      world.setBlockState(pos, Blocks.STONE.getDefaultState());
      assertTrue(section.isNeedsUpdate());

      SoundEvent breakSound = Blocks.STONE.getSoundType().getHeadPart();
      // The stone's break sound is registered so the sound handler can resolve it when it is
      // played.
      game.getSoundHandler().register(new ActionData(breakSound.getSoundName(), new SoundEntry("stone", 1.0F, 1.0F), null));
      List<ResourceLocation> played = new ArrayList<ResourceLocation>();
      // The listener given to vvt adds the id of each sound played to the list.
      game.getSoundHandler().vvt((sound, data) -> played.add(data.getId()));
      game.playerController.breakBlock(pos);
      assertTrue(world.isAirBlock(pos));
      // Breaking one block gives 64 particles and, below, exactly one sound.
      assertEquals(64, game.effectRenderer.getParticles().size());
      assertEquals(Arrays.asList(breakSound.getSoundName()), played);

      // Only a sound the client's own player made is played here; the server sends the others.
      world.playSound(null, pos, breakSound, SoundCategory.BLOCKS, 1.0F, 1.0F);
      world.playSound(Minecraft.player, pos, breakSound, SoundCategory.BLOCKS, 1.0F, 1.0F);
      // Of the two calls, only the one naming the client's player is heard, so the count goes from
      // 1 to 2.
      assertEquals(2, played.size());
   }
}
