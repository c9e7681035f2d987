/*
 * Checks what several blocks answer for map colour, spawning, fence joining and snow placement in
 * an empty World subclass. Blocks are set at and around one fixed position, and each assertion
 * reads the state or answer back from that world. The snow test also builds the game through
 * Main.createGame to get a player who holds the item.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import org.junit.Test;

// The stand-in materials and block answers that the first commit reads under other names.
public class MaterialAnswersTest {
   private final World world = new World() {
   };
   private final BlockPos pos = new BlockPos(0, 64, 0);

   @Test
   public void eachMaterialAnswersAsWhatTheFirstCommitMakesOfIt() {
      // Ores are rock: they show grey on maps and a mob stands on them.
      OreBlock2 ore = new OreBlock2();
      BlockState oreState = ore.getDefaultState();
      assertSame(MapColor.STONE, oreState.getMapColor(this.world, this.pos));
      this.world.setBlockState(this.pos.down(), oreState);
      // With the ore directly below pos, a ground spawn at pos is allowed: the ore counts as
      // footing.
      assertTrue(SpawnHelper.canSpawnAt(SpawnPlacementType.ON_GROUND, this.world, this.pos));
      // The daylight detector is wood, and leaves are leaves.
      assertSame(MapColor.WOOD, new DaylightDetectorBlock(false).getDefaultState().getMapColor(this.world, this.pos));
      assertSame(MapColor.FOLIAGE, new LeafBlock().getDefaultState().getMapColor(this.world, this.pos));
   }

   @Test
   public void aFenceJoinsTheStoneBesideItAndNotTheAir() {
      FenceBlock fence = new FenceBlock(Material.WOOD, MapColor.WOOD);
      this.world.setBlockState(this.pos.north(), Blocks.STONE.getDefaultState());
      // getActualState reads the neighbours from the world: stone to the north joins, the air to
      // the east does not.
      BlockState joined = fence.getDefaultState().getActualState(this.world, this.pos);
      assertTrue(joined.getValue(FenceBlock.NORTH));
      assertFalse(joined.getValue(FenceBlock.EAST));
   }

   @Test
   public void snowOnADeepSnowLayerGoesBesideIt() {
      Main.createGame();
      AbstractPlayer player = Minecraft.player;
      // Reading the item table registers the items.
      assertSame(Items.SNOWBALL, Item.getItemByName("snowball"));
      // Snow layers are placed through the item made from their block, four of them held in the
      // main hand.
      Item snow = Item.getItemFromBlock(Blocks.SNOW_LAYER);
      player.setHeldItem(Hand.MAIN_HAND, new ItemStack(snow, 4));
      this.world.setBlockState(this.pos, Blocks.SNOW_LAYER.getDefaultState().withValue(LayeredSnowBlock.layers, 8));
      snow.onItemUse(player, this.world, this.pos, Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F);
      // A full 8-layer block does not grow, so using snow on its top places a new layer block
      // above instead.
      assertEquals(8, this.world.getBlockState(this.pos).getValue(LayeredSnowBlock.layers).intValue());
      assertSame(Blocks.SNOW_LAYER, this.world.getBlockState(this.pos.up()).getBlock());

      BlockPos side = this.pos.east();
      this.world.setBlockState(side, Blocks.SNOW_LAYER.getDefaultState().withValue(LayeredSnowBlock.layers, 7));
      snow.onItemUse(player, this.world, side, Hand.MAIN_HAND, Direction.NORTH, 0.5F, 0.1F, 0.0F);
      // Clicking the north face of a 7-layer block does not add to it; the new layer goes into the
      // block to the north.
      assertEquals(7, this.world.getBlockState(side).getValue(LayeredSnowBlock.layers).intValue());
      assertSame(Blocks.SNOW_LAYER, this.world.getBlockState(side.north()).getBlock());
   }
}
