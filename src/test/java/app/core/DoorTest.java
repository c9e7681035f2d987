/*
 * Gives each test a fresh test server in a temporary folder and a joined player. A door is placed
 * by using its item on stone set just below the test position. The test then checks the open
 * property on both halves after hand use, redstone power and villager AI updates. place reads the
 * door back from the world, so later use calls go through the block that was actually placed.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.World2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Doors placed by a joined player in the server world open by hand (wooden ones), by power (any) and for villagers,
// both halves at once.
public class DoorTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   /**
    * Lower half of every door; the upper half is at pos.up().
    */
   private final BlockPos pos = new BlockPos(0, 64, 0);
   private World2 world;
   private ServerPlayer player;

   @Before
   public void setUp() {
      TestServer server = new TestServer(this.folder.getRoot());
      this.world = server.worlds[0];
      this.player = server.join("Alex");
   }

   private DoorBlock place(String door) {
      Item item = Item.getItemByName(door);
      this.player.setHeldItem(Hand.MAIN_HAND, new ItemStack(item));
      this.world.setBlockState(this.pos.down(), Blocks.STONE.getDefaultState());
      // Using the item on the top face of the stone puts the door one block up, at pos, with its
      // upper half above it.
      item.onItemUse(this.player, this.world, this.pos.down(), Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F);
      return (DoorBlock)this.world.getBlockState(this.pos).getBlock();
   }

   private void assertOpen(boolean open) {
      // Each half holds its own open value, so both are read and must agree.
      assertEquals(open, this.world.getBlockState(this.pos).getValue(DoorBlock.OPEN));
      assertEquals(open, this.world.getBlockState(this.pos.up()).getValue(DoorBlock.OPEN));
   }

   private boolean use(DoorBlock door, BlockPos at) {
      // The returned flag tells whether the hand use was handled; the hit side and point are fixed
      // for every call.
      return door.onBlockActivated(this.world, at, this.world.getBlockState(at), this.player, Hand.MAIN_HAND, Direction.NORTH, 0.5F, 0.5F, 0.5F);
   }

   @Test
   public void aHandOpensAndShutsAWoodenDoorFromEitherHalfButNotAnIronOne() {
      DoorBlock door = this.place("wooden_door");
      // Using the upper half opens the door, and using the lower half then shuts it.
      assertTrue(this.use(door, this.pos.up()));
      this.assertOpen(true);
      assertTrue(this.use(door, this.pos));
      this.assertOpen(false);

      // Both halves are cleared so the iron door can be placed in the same spot.
      this.world.setBlockToAir(this.pos.up());
      this.world.setBlockToAir(this.pos);
      door = this.place("iron_door");
      assertFalse(this.use(door, this.pos));
      this.assertOpen(false);
   }

   @Test
   public void powerBesideEitherHalfOpensAnIronDoorUntilItGoes() {
      this.place("iron_door");
      // The redstone block touches only the upper half, yet both halves open; taking it away shuts
      // them again.
      this.world.setBlockState(this.pos.up().east(), Blocks.REDSTONE_BLOCK.getDefaultState());
      this.assertOpen(true);
      this.world.setBlockToAir(this.pos.up().east());
      this.assertOpen(false);
   }

   @Test
   public void aVillagerAtTheDoorOpensItAndShutsItBehindItself() {
      this.place("wooden_door");
      Villager villager = new Villager(this.world);
      // Standing inside the door's block lets a single AI update open the door.
      villager.setPosition(0.5D, 64.0D, 0.5D);
      villager.updateAITasks();
      this.assertOpen(true);
      // Moved five blocks away on x and z, the villager gets 25 AI updates, which the test expects
      // to be enough for it to shut the door.
      villager.setPosition(5.5D, 64.0D, 5.5D);
      for (int tick = 0; tick < 25; ++tick) {
         villager.updateAITasks();
      }
      this.assertOpen(false);
   }
}
