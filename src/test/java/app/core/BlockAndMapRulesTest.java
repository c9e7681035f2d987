package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.Random;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

public class BlockAndMapRulesTest {
   private final World world = new World() {
   };
   private final BlockPos pos = new BlockPos(0, 64, 0);

   @Before
   public void setUp() {
      Bootstrap.register();
      // The item table is filled when the items are first read.
      assertSame(Items.AIR, Item.getItemFromBlock(Blocks.AIR));
   }

   @Test
   public void aRedSandstoneSlabDropsAndPicksTheSlabItem() {
      RedSandstoneBlock slab = new RedSandstoneBlock() {
         @Override
         public boolean isDouble() {
            return false;
         }
      };
      BlockState state = slab.getDefaultState();
      Item slabItem = Item.getItemFromBlock(Blocks.STONE_SLAB2);
      assertSame(slabItem, slab.getItemDropped(state, new Random(0L), 0));
      assertSame(slabItem, slab.getPickBlock(this.world, this.pos, state).getItem());
   }

   @Test
   public void aFenceJoinsBedrockButNotAMelon() {
      FenceBlock fence = new FenceBlock(Material.CLOTH, WoodType.OAK.getBlock());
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
      assertEquals(12, GlStateManager.verticesDrawn - before);
      before = GlStateManager.verticesDrawn;
      game.entityRenderer.getMapItemRenderer().updateMap(map, true);
      assertEquals(8, GlStateManager.verticesDrawn - before);
   }
}
