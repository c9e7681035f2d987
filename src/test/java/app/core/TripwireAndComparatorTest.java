package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.World2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Redstone parts in the server world: a tripwire line between two hooks, and a comparator reading the block behind it.
public class TripwireAndComparatorTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private final BlockPos pos = new BlockPos(0, 64, 0);
   private World2 world;

   @Before
   public void setUp() {
      this.world = new TestServer(this.folder.getRoot()).worlds[0];
   }

   private void tick(int ticks) {
      for (int i = 0; i < ticks; ++i) {
         this.world.tick();
      }
   }

   private BlockState at(BlockPos at) {
      return this.world.getBlockState(at);
   }

   @Test
   public void twoHooksAcrossAStringAttachAndSomeoneOnItPowersBothUntilTheyStepOff() {
      // Hooks at the two ends face each other: the north one faces south, the south one north.
      BlockPos north = this.pos;
      BlockPos south = this.pos.south(4);
      this.world.setBlockState(north, Blocks.TRIPWIRE_HOOK.getDefaultState().withValue(TripwireHookBlock.FACING, Direction.SOUTH));
      this.world.setBlockState(south, Blocks.TRIPWIRE_HOOK.getDefaultState().withValue(TripwireHookBlock.FACING, Direction.NORTH));
      for (int i = 1; i < 4; ++i) {
         assertFalse(this.at(north).getValue(TripwireHookBlock.ATTACHED));
         this.world.setBlockState(this.pos.south(i), Blocks.TRIPWIRE.getDefaultState());
      }
      assertTrue(this.at(north).getValue(TripwireHookBlock.ATTACHED));
      assertTrue(this.at(south).getValue(TripwireHookBlock.ATTACHED));
      assertTrue(this.at(this.pos.south(2)).getValue(TripwireHook.ATTACHED));

      Villager walker = new Villager(this.world);
      walker.setPosition(0.5D, 64.0D, 2.5D);
      this.world.spawnEntity(walker);
      Blocks.TRIPWIRE.onEntityCollidedWithBlock(this.world, this.pos.south(2), this.at(this.pos.south(2)), walker);
      assertTrue(this.at(north).getValue(TripwireHookBlock.POWERED));
      assertTrue(this.at(south).getValue(TripwireHookBlock.POWERED));
      // The blocks behind both hooks are powered.
      assertTrue(this.world.isBlockPowered(north.north()));
      assertTrue(this.world.isBlockPowered(south.south()));

      this.world.removeEntity(walker);
      this.tick(20);
      assertFalse(this.at(north).getValue(TripwireHookBlock.POWERED));
      assertFalse(this.at(south).getValue(TripwireHookBlock.POWERED));
      assertFalse(this.world.isBlockPowered(north.north()));

      // Cutting the string takes it away and unhooks the line.
      this.world.setBlockToAir(this.pos.south(3));
      assertTrue(this.world.isAirBlock(this.pos.south(3)));
      assertFalse(this.at(south).getValue(TripwireHookBlock.ATTACHED));
   }

   @Test
   public void aComparatorGivesTheLevelOfTheCauldronOrShulkerBoxBehindItAndThePowerOfARepeater() {
      // The comparator faces north: it reads the block north of it and powers the block south of it.
      this.world.setBlockState(this.pos.down(), Blocks.STONE.getDefaultState());
      this.world.setBlockState(this.pos, Blocks.UNPOWERED_COMPARATOR.getDefaultState());
      this.world.setBlockState(this.pos.north(), Blocks.CAULDRON.getDefaultState().withValue(BlockCauldron.LEVEL, 2));
      this.tick(4);
      assertEquals(2, this.world.getRedstonePower(this.pos, Direction.NORTH));
      assertTrue(this.world.isBlockPowered(this.pos.south()));

      this.world.setBlockState(this.pos.north(), Blocks.REPEATER.getDefaultState());
      assertEquals(15, this.world.getRedstonePower(this.pos, Direction.NORTH));

      // A shulker box gives the fill of its slots.
      this.world.setBlockState(this.pos.north(), Blocks.RED_SHULKER_BOX.getDefaultState());
      ((ShulkerBoxEntity)this.world.getTileEntity(this.pos.north())).setInventorySlotContents(0, new ItemStack(Items.STICK, 64));
      assertEquals(1, this.world.getRedstonePower(this.pos, Direction.NORTH));
   }
}
