/*
 * Checks behaviour that follows a block's material: the instrument a note block picks from the
 * block beneath it, map colours, what a piston breaks or refuses, tool speeds, bare-hand
 * harvesting and a drop. The world is an anonymous subclass that copies the event id of each block
 * event it receives into the instrument field and then hands the event on. That lets
 * instrumentOver read a note block's choice back after triggerInstrument.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import net.minecraft.world.World;

import org.junit.Test;

// The table's blocks answer through the materials as the first commit names them.
public class BlockMaterialsTest {
   /**
    * Holds the id of the most recent block event; -1 until one arrives.
    */
   private int instrument = -1;
   private final World world = new World() {
      @Override
      public void addBlockEvent(BlockPos at, Block block, int eventId, int eventParam) {
         BlockMaterialsTest.this.instrument = eventId;
         // The event still goes on to the world after its id is recorded.
         super.addBlockEvent(at, block, eventId, eventParam);
      }
   };
   private final BlockPos pos = new BlockPos(0, 64, 0);

   /**
    * Sets the given block under pos, triggers a new note block entity there and returns the
    * recorded id; no note block is ever placed, and a trigger that sends no event leaves the
    * earlier id in place.
    */
   private int instrumentOver(Block below) {
      this.world.setBlockState(this.pos.down(), below.getDefaultState());
      new NoteBlockEntity().triggerInstrument(this.world, this.pos);
      return this.instrument;
   }

   @Test
   public void aNoteBlockPlaysTheInstrumentOfTheBlockBelowIt() {
      // Stone gives 1, sand 2, glass 3 and planks 4; iron bars fall to 0.
      assertEquals(1, this.instrumentOver(Blocks.STONE));
      assertEquals(2, this.instrumentOver(Blocks.SAND));
      assertEquals(3, this.instrumentOver(Blocks.GLASS));
      assertEquals(4, this.instrumentOver(Blocks.PLANKS));
      assertEquals(0, this.instrumentOver(Blocks.IRON_BARS));
   }

   @Test
   public void blocksShowOnMapsInTheColourOfTheirMaterial() {
      assertSame(MapColor.GRASS, Blocks.GRASS.getDefaultState().getMapColor(this.world, this.pos));
      assertSame(MapColor.SAND, Blocks.SAND.getDefaultState().getMapColor(this.world, this.pos));
      assertSame(MapColor.STONE, Blocks.PISTON.getDefaultState().getMapColor(this.world, this.pos));
      assertSame(MapColor.SNOW, Blocks.SNOW_LAYER.getDefaultState().getMapColor(this.world, this.pos));
   }

   @Test
   public void aPistonBreaksATorchInFrontOfItAndMovesNoPistonHead() {
      BlockState piston = Blocks.PISTON.getDefaultState();
      this.world.setBlockState(this.pos, piston);
      this.world.setBlockState(this.pos.north(), Blocks.TORCH.getDefaultState());
      this.world.setBlockState(this.pos.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
      Blocks.PISTON.neighborChanged(piston, this.world, this.pos, Blocks.REDSTONE_BLOCK, this.pos.east());
      assertTrue(this.world.getBlockState(this.pos).getValue(PistonBlock.EXTENDED));
      // The torch is broken rather than pushed, so no moving block entity appears two cells north
      // and that cell stays air.
      assertFalse(this.world.getTileEntity(this.pos.north(2)) instanceof PistonMoving);
      assertTrue(this.world.isAirBlock(this.pos.north(2)));

      // canPush is asked directly about a piston head and is expected to refuse it.
      assertFalse(PistonBlock.canPush(Blocks.PISTON_HEAD.getDefaultState(), this.world, this.pos.up(2), Direction.EAST, true, Direction.EAST));
   }

   @Test
   public void shearsCutLeavesFastAndIceAtTheirOwnSpeed() {
      ItemStack shears = new ItemStack(Items.SHEARS);
      // Shears break leaves at 15 and ice at the plain 1, both exact.
      assertEquals(15.0F, shears.getDestroySpeed(Blocks.LEAVES.getDefaultState()), 0.0F);
      assertEquals(1.0F, shears.getDestroySpeed(Blocks.ICE.getDefaultState()), 0.0F);
   }

   @Test
   public void aBareHandHarvestsNeitherIronNorACobweb() {
      // The inventory is built with null for its player, which is enough to ask about an empty
      // hand.
      PlayerInventory hands = new PlayerInventory(null);
      assertFalse(hands.canHarvestBlock(Blocks.IRON_BLOCK.getDefaultState()));
      assertFalse(hands.canHarvestBlock(Blocks.WEB.getDefaultState()));
      assertTrue(hands.canHarvestBlock(Blocks.SAND.getDefaultState()));
   }

   @Test
   public void glowstoneDropsGlowstoneDust() {
      assertSame(Items.GLOWSTONE_DUST, Blocks.GLOWSTONE.getItemDropped(Blocks.GLOWSTONE.getDefaultState(), new Random(), 0));
   }
}
