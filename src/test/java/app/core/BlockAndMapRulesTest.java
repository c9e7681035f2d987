/*
 * Checks block and map rules on a bare world. The tests cover which item a red sandstone slab
 * drops and picks, how a fence connects to its neighbours, how many vertices a map draws for its
 * markers in and out of a frame, and how water depth shades a map pixel. Bootstrap registration
 * runs before each test. The depth test builds a world whose chunk provider serves one filled
 * chunk at 0, 0 and an empty chunk everywhere else.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import org.junit.Before;
import org.junit.Test;

public class BlockAndMapRulesTest {
   private final World world = new World() {
   };
   private final BlockPos pos = new BlockPos(0, 64, 0);

   @Before
   public void setUp() {
      // Runs before every test, ahead of any block or item lookup the tests make.
      Bootstrap.register();
      // The item table is filled when the items are first read.
      assertSame(Items.AIR, Item.getItemFromBlock(Blocks.AIR));
   }

   @Test
   public void aRedSandstoneSlabDropsAndPicksTheSlabItem() {
      RedSandstoneBlock slab = Blocks.STONE_SLAB2;
      BlockState state = slab.getDefaultState();
      Item slabItem = Item.getItemFromBlock(Blocks.STONE_SLAB2);
      assertSame(slabItem, slab.getItemDropped(state, new Random(0L), 0));
      assertSame(slabItem, slab.getPickBlock(this.world, this.pos, state).getItem());
   }

   @Test
   public void aFenceJoinsBedrockButNotAMelon() {
      FenceBlock fence = Blocks.OAK_FENCE;
      this.world.setBlockState(this.pos.west(), Blocks.BEDROCK.getDefaultState());
      this.world.setBlockState(this.pos.east(), Blocks.MELON_BLOCK.getDefaultState());
      BlockState joined = fence.getActualState(fence.getDefaultState(), this.world, this.pos);
      assertTrue(joined.getValue(FenceBlock.WEST));
      assertFalse(joined.getValue(FenceBlock.EAST));
   }

   @Test
   public void aMapInAFrameDrawsOnlyTheFramesOwnMarker() {
      Minecraft game = Main.createGame();
      AbstractPlayer player = new AbstractPlayer(this.world, new GameProfile(UUID.randomUUID(), "Steve")) {
      };
      MapItemSavedData map = new MapItemSavedData("map_0");
      map.trackingPosition = true;
      map.updatePlayerIcons(player, new ItemStack(Items.FILLED_MAP));
      map.icons.put("frame-1", new SlotKey((byte)1, (byte)0, (byte)0, (byte)0));

      // Four vertices for the map itself and four for each marker drawn.
      int before = GlStateManager.verticesDrawn;
      game.entityRenderer.getMapItemRenderer().updateMap(map, false);
      // 12 vertices are the map plus two markers, the player's and frame-1. Drawn in a frame, 8
      // vertices leave one marker, which the test name gives as the frame's own.
      assertEquals(12, GlStateManager.verticesDrawn - before);
      before = GlStateManager.verticesDrawn;
      game.entityRenderer.getMapItemRenderer().updateMap(map, true);
      assertEquals(8, GlStateManager.verticesDrawn - before);
   }

   @Test
   public void deepWaterIsDrawnDarkerOnAMapThanShallowWater() {
      // Chunk 0, 0: stone to y 49; water from y 50 to 60 where x < 8, one block of water on stone elsewhere.
      BlockStateGrid blocks = new BlockStateGrid();
      for (int x = 0; x < 16; ++x) {
         for (int z = 0; z < 16; ++z) {
            for (int y = 0; y <= 60; ++y) {
               blocks.setState(x, y, z, (y < 50 || x >= 8 && y < 60 ? Blocks.STONE : Blocks.WATER).getDefaultState());
            }
         }
      }
      // The initializer replaces the chunk cache, so every lookup lands on the filled chunk at 0,
      // 0 or on one shared empty chunk, and chunkExists answers true everywhere.
      World world = new World() {
         {
            final Chunk water = new Chunk(this, blocks, 0, 0);
            final Chunk empty = new Chunk(this, 1, 1);
            water.generateSkylightMap();
            this.chunkCache = new ChunkProvider() {
               @Nullable
               public Chunk getLoadedChunk(int x, int z) {
                  return this.provideChunk(x, z);
               }

               public Chunk provideChunk(int x, int z) {
                  return x == 0 && z == 0 ? water : empty;
               }

               public boolean tick() {
                  return false;
               }

               public String makeString() {
                  return "";
               }

               public boolean chunkExists(int x, int z) {
                  return true;
               }
            };
         }
      };
      AbstractPlayer player = new AbstractPlayer(world, new GameProfile(UUID.randomUUID(), "Steve")) {
      };
      player.setPosition(8.0D, 61.0D, 8.0D);
      MapItemSavedData map = new MapItemSavedData("map_0");
      // One pixel a block; block 0, 0 is pixel 64, 64. Sixteen updates redraw every column.
      for (int i = 0; i < 16; ++i) {
         ((MapItem)Items.FILLED_MAP).updateMapData(world, player, map);
      }
      // Brightness is the low two bits: 0 darkest, 2 plain.
      assertEquals(MapColor.WATER.id * 4, map.colors[66 + 70 * 128]);
      assertEquals(MapColor.WATER.id * 4 + 2, map.colors[76 + 70 * 128]);
   }
}
