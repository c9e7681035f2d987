/*
 * Each test gets a fresh test server in a temporary folder, the world random seeded with 1, and
 * flint and steel in the joined player's main hand. strike uses that item on one face of a block.
 * The checks then read block states and health back after item use, world ticks or magma
 * collisions.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import core.World2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Fire set by a joined player's flint and steel in the server world: it lights a portal frame along its axis, and it
// burns out by its scheduled ticks unless it stands on netherrack. Magma burns whoever stands on it but a wearer of
// Frost Walker.
public class FireAndPortalTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private final BlockPos pos = new BlockPos(0, 64, 0);
   private World2 world;
   private ServerPlayer player;

   @Before
   public void setUp() {
      TestServer server = new TestServer(this.folder.getRoot());
      this.world = server.worlds[0];
      // Seeded before anything runs, so the fire's random ticks draw the same numbers on every
      // run.
      this.world.rand.setSeed(1L);
      this.player = server.join("Alex");
      this.player.setHeldItem(Hand.MAIN_HAND, new ItemStack(Items.FLINT_AND_STEEL));
   }

   private ActionResultType strike(BlockPos at, Direction side) {
      return Items.FLINT_AND_STEEL.onItemUse(this.player, this.world, at, Hand.MAIN_HAND, side, 0.5F, 0.5F, 0.5F);
   }

   @Test
   public void flintAndSteelWearsByOneLightingFireInAnObsidianFrameWhichLightsThePortal() {
      // A ring of obsidian along x, 4 wide and 5 tall: pillars at east 0 and 3, with bottom and
      // top rows at east 1 and 2, leaving a 2 by 3 hole.
      for (int up = 0; up < 5; ++up) {
         this.world.setBlockState(this.pos.up(up), Blocks.OBSIDIAN.getDefaultState());
         this.world.setBlockState(this.pos.east(3).up(up), Blocks.OBSIDIAN.getDefaultState());
      }
      for (int east = 1; east < 3; ++east) {
         this.world.setBlockState(this.pos.east(east), Blocks.OBSIDIAN.getDefaultState());
         this.world.setBlockState(this.pos.east(east).up(4), Blocks.OBSIDIAN.getDefaultState());
      }
      // Striking the top of the bottom row puts the fire inside the frame, at east 1 and up 1.
      assertEquals(ActionResultType.SUCCESS, this.strike(this.pos.east(), Direction.UP));
      // One strike wears the item by exactly one point of damage.
      assertEquals(1, this.player.getHeldItem(Hand.MAIN_HAND).getDamage());
      // The box from east 1, up 1 to east 2, up 3 is the whole 2 by 3 interior; all six blocks
      // must be portal along X.
      for (BlockPos inside : BlockPos.getAllInBox(this.pos.east().up(), this.pos.east(2).up(3))) {
         assertSame(Blocks.PORTAL, this.world.getBlockState(inside).getBlock());
         assertEquals(Axis.X, this.world.getBlockState(inside).getValue(PortalBlock.AXIS));
      }
   }

   @Test
   public void fireOnStoneBurnsOutAndOnNetherrackBurnsOn() {
      this.world.setBlockState(this.pos, Blocks.STONE.getDefaultState());
      this.world.setBlockState(this.pos.east(2), Blocks.NETHERRACK.getDefaultState());
      // Each fire lands on top of its base block: pos.up() and pos.east(2).up().
      this.strike(this.pos, Direction.UP);
      this.strike(this.pos.east(2), Direction.UP);
      // 1500 world ticks with the seeded random are expected to let the fire on stone burn out.
      for (int tick = 0; tick < 1500; ++tick) {
         this.world.tick();
      }
      assertTrue(this.world.isAirBlock(this.pos.up()));
      assertSame(Blocks.FIRE, this.world.getBlockState(this.pos.east(2).up()).getBlock());
   }

   @Test
   public void magmaSparesOnlyAWearerOfFrostWalker() {
      this.world.setBlockState(this.pos, Blocks.MAGMA.getDefaultState());
      // A Respiration helmet shows that an enchantment other than Frost Walker gives no
      // protection.
      ItemStack helmet = new ItemStack(Items.IRON_HELMET);
      helmet.enchant(Enchantments.RESPIRATION, 1);
      this.player.setItemStackToSlot(EquipmentSlot.HEAD, helmet);
      float health = this.player.getHealth();
      Blocks.MAGMA.onEntityCollided(this.world, this.pos, this.player);
      assertTrue(this.player.getHealth() < health);

      ItemStack boots = new ItemStack(Items.CHAINMAIL_BOOTS);
      boots.enchant(Enchantments.FROST_WALKER, 1);
      this.player.setItemStackToSlot(EquipmentSlot.FEET, boots);
      // Clearing the hurt cooldown means the second collision could deal damage, so unchanged
      // health is down to the boots.
      this.player.hurtResistantTime = 0;
      health = this.player.getHealth();
      Blocks.MAGMA.onEntityCollided(this.world, this.pos, this.player);
      assertEquals(health, this.player.getHealth(), 0.0F);
   }
}
