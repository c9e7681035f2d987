/*
 * Drives single blocks through their update hooks in a fresh in-memory world and checks the states
 * and entities they leave behind. Each test places states with setBlockState, calls the block's
 * hook directly (neighborChanged, updateTick, onRailNeighborChange, explode, getActualState) and
 * then reads the world back, so no tick loop is involved. JUnit 4 builds a new instance for each
 * test, so the world field never carries blocks from one test into the next. The class is also its
 * own event listener, which the liquid test registers and unregisters around its single check.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import net.minecraft.world.World;

import org.junit.Test;

import ru.justnanix.bebraware.client.event.EventManager;

public class BlockBehaviourTest {
   private final World world = new World() {
   };
   private final BlockPos pos = new BlockPos(0, 64, 0);
   /**
    * Redstone wire at its top power, 15; placed beside a block, it is the power source for the
    * gate, repeater, rail and piston tests.
    */
   private final BlockState poweredWire = Blocks.REDSTONE_WIRE.getDefaultState().withValue(RedstoneWire2.POWER, 15);

   /**
    * Runs only while this test object is registered with EventManager; cancelling the StatePosPair
    * event is what the liquid test expects to give water a full-block collision box.
    */
   @EventHandler
   public void onLiquidCollision(StatePosPair event) {
      event.setCancelled(true);
   }

   @Test
   public void aGateOpensWhenANeighbourPowersItAndClosesWhenThePowerGoes() {
      FenceGateBlock gate = new FenceGateBlock(WoodType.OAK);
      this.world.setBlockState(this.pos, gate.getDefaultState());
      this.world.setBlockState(this.pos.east(), this.poweredWire);
      // The neighbour hook is called directly, with the wire's block and position as the changed
      // neighbour.
      gate.neighborChanged(this.world.getBlockState(this.pos), this.world, this.pos, Blocks.REDSTONE_WIRE, this.pos.east());
      BlockState opened = this.world.getBlockState(this.pos);
      assertTrue(opened.getValue(FenceGateBlock.OPEN));
      assertTrue(opened.getValue(FenceGateBlock.POWERED));
      // A path goes through the open gate.
      assertSame(AttributeType.OPEN, new WaterPathEvaluator().getBlockPathType(this.world, 0, 64, 0));

      this.world.setBlockToAir(this.pos.east());
      // The hook is given the opened state read back above, not the default, so the gate starts
      // from open and powered when the wire is gone.
      gate.neighborChanged(opened, this.world, this.pos, Blocks.AIR, this.pos.east());
      assertFalse(this.world.getBlockState(this.pos).getValue(FenceGateBlock.OPEN));
   }

   @Test
   public void aRepeaterWithAPoweredInputTurnsOnAndSendsPowerOnlyOutOfItsFront() {
      BlockState off = Blocks.UNPOWERED_REPEATER.getDefaultState();
      this.world.setBlockState(this.pos, off);
      this.world.setBlockState(this.pos.north(), this.poweredWire);
      // The tick gets the pre-tick state and a seeded Random; the repeater is expected to swap
      // itself for a different block, REPEATER, rather than flip a property, which is why the next
      // check compares blocks.
      Blocks.UNPOWERED_REPEATER.updateTick(this.world, this.pos, off, new Random(0));
      BlockState on = this.world.getBlockState(this.pos);
      assertSame(Blocks.REPEATER, on.getBlock());
      // The lit state is asked about NORTH and SOUTH and the old unlit state about NORTH; only the
      // first gives the full 15.
      assertEquals(15, on.getWeakPower(this.world, this.pos, Direction.NORTH));
      assertEquals(0, on.getWeakPower(this.world, this.pos, Direction.SOUTH));
      assertEquals(0, off.getWeakPower(this.world, this.pos, Direction.NORTH));
   }

   @Test
   public void aPoweredRailKeepsPowerFromASourceUpToEightRailsAwayAndLosesItFurther() {
      PoweredRail rail = new PoweredRail();
      BlockState straight = rail.getDefaultState().withValue(PoweredRail.POWERED, true);
      // Ten rails, indices 0 to 9, each on stone; all start with POWERED already true, so the test
      // only passes if the update turns the far one off.
      for (int i = 0; i <= 9; ++i) {
         this.world.setBlockState(this.pos.south(i).down(), Blocks.STONE.getDefaultState());
         this.world.setBlockState(this.pos.south(i), straight);
      }
      // The source is beside rail 0, so rail 8 is eight rails from it and rail 9 nine.
      this.world.setBlockState(this.pos.east(), this.poweredWire);
      // Only rails 8 and 9 are updated, each given the straight state and AIR as the changed
      // block, so the expected answer comes from their distance to the wire.
      rail.onRailNeighborChange(straight, this.world, this.pos.south(8), Blocks.AIR);
      rail.onRailNeighborChange(straight, this.world, this.pos.south(9), Blocks.AIR);
      assertTrue(this.world.getBlockState(this.pos.south(8)).getValue(PoweredRail.POWERED));
      assertFalse(this.world.getBlockState(this.pos.south(9)).getValue(PoweredRail.POWERED));
   }

   @Test
   public void aLiquidGetsACollisionBoxOnlyWhenAListenerCancelsTheCollisionEvent() {
      BlockState water = Blocks.WATER.getDefaultState();
      // With no listener registered, water has no collision box at all: null.
      assertNull(water.getCollisionBox(this.world, this.pos));
      // EventManager is reached statically and outlives this instance, so the finally unregisters
      // the listener even when the assert fails, keeping it out of other tests.
      EventManager.register(this);
      try {
         assertSame(Block.FULL_BLOCK_AABB, water.getCollisionBox(this.world, this.pos));
      } finally {
         EventManager.unregister(this);
      }
   }

   @Test
   public void tntSpawnsALitEntityOnlyWhenItsStateIsSetToExplode() {
      TntBlock tnt = new TntBlock();
      // The default state is not set to explode, so this call is expected to add no entity.
      tnt.explode(this.world, this.pos, tnt.getDefaultState());
      assertTrue(this.world.loadedEntityList.isEmpty());
      tnt.explode(this.world, this.pos, tnt.getDefaultState().withValue(TntBlock.EXPLODE, true));
      assertEquals(1, this.world.loadedEntityList.size());
      assertTrue(this.world.loadedEntityList.get(0) instanceof PrimedTnt);
      // The primed entity is expected at the block's centre, block x 0 plus 0.5, compared with
      // zero tolerance.
      assertEquals(0.5D, this.world.loadedEntityList.get(0).posX, 0.0D);
   }

   @Test
   public void aPoweredPistonPushesTheBlockInFrontOfItOneCellAndExtends() {
      BlockState piston = Blocks.PISTON.getDefaultState();
      this.world.setBlockState(this.pos, piston);
      this.world.setBlockState(this.pos.north(), Blocks.STONE.getDefaultState());
      this.world.setBlockState(this.pos.east(), this.poweredWire);
      // The stone sits north of the piston and is the block expected to move.
      Blocks.PISTON.neighborChanged(piston, this.world, this.pos, Blocks.REDSTONE_WIRE, this.pos.east());

      assertTrue(this.world.getBlockState(this.pos).getValue(PistonBlock.EXTENDED));
      // Right after the push the stone is not yet a block two cells north: that cell holds a
      // PistonMoving block entity carrying the stone's state.
      BlockEntity moving = this.world.getTileEntity(this.pos.north(2));
      assertTrue(moving instanceof PistonMoving);
      assertSame(Blocks.STONE.getDefaultState(), ((PistonMoving)moving).getPistonState());
      ((PistonMoving)moving).finishMoving();
      // finishMoving turns the moving entry into a real stone block in the same cell.
      assertSame(Blocks.STONE, this.world.getBlockState(this.pos.north(2)).getBlock());
   }

   @Test
   public void aPistonDoesNotMoveBedrock() {
      BlockState piston = Blocks.PISTON.getDefaultState();
      this.world.setBlockState(this.pos, piston);
      this.world.setBlockState(this.pos.north(), Blocks.BEDROCK.getDefaultState());
      this.world.setBlockState(this.pos.east(), this.poweredWire);
      Blocks.PISTON.neighborChanged(piston, this.world, this.pos, Blocks.REDSTONE_WIRE, this.pos.east());
      // With bedrock in front, the piston is expected to stay retracted and the bedrock to stay
      // put.
      assertFalse(this.world.getBlockState(this.pos).getValue(PistonBlock.EXTENDED));
      assertSame(Blocks.BEDROCK, this.world.getBlockState(this.pos.north()).getBlock());
   }

   @Test
   public void aStairTurnsIntoAnOuterCornerTowardsTheStairInFrontOfIt() {
      BlockStairs stairs = new BlockStairs(Blocks.STONE.getDefaultState());
      BlockState north = stairs.getDefaultState().withValue(BlockStairs.FACING, Direction.NORTH);
      this.world.setBlockState(this.pos, north);
      // getActualState works SHAPE out from the neighbours; with nothing in front, the
      // north-facing stair stays STRAIGHT.
      assertEquals(StairShape.STRAIGHT, north.getActualState(this.world, this.pos).getValue(BlockStairs.SHAPE));
      this.world.setBlockState(this.pos.north(), stairs.getDefaultState().withValue(BlockStairs.FACING, Direction.WEST));
      // The stored state north is reused each time, so only the stair in front changes the answer:
      // facing WEST gives OUTER_LEFT, facing EAST gives OUTER_RIGHT.
      assertEquals(StairShape.OUTER_LEFT, north.getActualState(this.world, this.pos).getValue(BlockStairs.SHAPE));
      this.world.setBlockState(this.pos.north(), stairs.getDefaultState().withValue(BlockStairs.FACING, Direction.EAST));
      assertEquals(StairShape.OUTER_RIGHT, north.getActualState(this.world, this.pos).getValue(BlockStairs.SHAPE));
   }
}
