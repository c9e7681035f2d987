/*
 * Exercises blocks across the block table in a fresh world for each test: cauldron, pistons, map
 * colours, an identity int map, items placed by a player, growth, generators, rails, tripwire, an
 * explosion, breaking speed and the id tables. Most tests set blocks with setBlockState and then
 * call a block, item or generator hook directly. Two helpers hold the shared setup. playerFacing
 * builds a player at (0.5, 64, 3.5) with a given yaw and held item, and placeRail sets a rail and
 * runs its onBlockAdded.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.junit.Test;

public class BlockTableTest {
   /** The items are registered once, by the first look-up in the item table. */
   private static final Item NO_ITEM = Items.AIR;
   private final World world = new World() {
   };
   private final BlockPos pos = new BlockPos(0, 64, 0);

   @Test
   public void onlyABurningEntityInACauldronLowersTheWaterAndIsPutOut() {
      this.world.setBlockState(this.pos, Blocks.CAULDRON.getDefaultState().withValue(BlockCauldron.LEVEL, 3));
      // A bare anonymous entity, placed at y 64.1 inside the cauldron's cell before each
      // collision.
      Entity walker = new Entity(this.world) {
      };
      walker.setPosition(0.5D, 64.1D, 0.5D);
      Blocks.CAULDRON.onEntityCollidedWithBlock(this.world, this.pos, this.world.getBlockState(this.pos), walker);
      // While it is not burning, the level stays at 3.
      assertEquals(3, (int)this.world.getBlockState(this.pos).getValue(BlockCauldron.LEVEL));

      walker.setFire(5);
      Blocks.CAULDRON.onEntityCollidedWithBlock(this.world, this.pos, this.world.getBlockState(this.pos), walker);
      // Set on fire for 5, the same collision lowers the level by one, to 2, and puts the fire
      // out.
      assertEquals(2, (int)this.world.getBlockState(this.pos).getValue(BlockCauldron.LEVEL));
      assertFalse(walker.isBurning());
   }

   @Test
   public void aPistonPushesNeitherObsidianNorBedrock() {
      // Each block is asked with the same position, directions and flag, so only the block
      // differs.
      assertFalse(PistonBlock.canPush(Blocks.OBSIDIAN.getDefaultState(), this.world, this.pos, Direction.EAST, false, Direction.EAST));
      assertFalse(PistonBlock.canPush(Blocks.BEDROCK.getDefaultState(), this.world, this.pos, Direction.EAST, false, Direction.EAST));
      assertTrue(PistonBlock.canPush(Blocks.STONE.getDefaultState(), this.world, this.pos, Direction.EAST, false, Direction.EAST));
   }

   @Test
   public void prismarineBricksAndDarkPrismarineShowOnMapsInTheDiamondColour() {
      BlockState prismarine = Blocks.PRISMARINE.getDefaultState();
      assertSame(MapColor.CYAN, prismarine.getMapColor(this.world, this.pos));
      // Default prismarine maps CYAN, and its BRICKS and DARK variants map AQUA.
      assertSame(MapColor.AQUA, prismarine.withValue(StoneBlock.VARIANT, StoneVariant.BRICKS).getMapColor(this.world, this.pos));
      assertSame(MapColor.AQUA, prismarine.withValue(StoneBlock.VARIANT, StoneVariant.DARK).getMapColor(this.world, this.pos));
   }

   @Test
   public void anIdentityMapTakesAnIdOfTwiceItsSize() {
      // The map starts at size 8, yet id 20 is more than twice that; both look-ups, id to key and
      // key to id, must still work.
      IdentityIntMap<Object> map = new IdentityIntMap<Object>(8);
      Object key = new Object();
      map.put(key, 20);
      assertSame(key, map.get(20));
      assertEquals(20, map.getValueOf(key));
   }

   @Test
   public void aPistonHeadStaysWhileItsExtendedPistonIsBehindAndPicksAsThePiston() {
      BlockState head = Blocks.PISTON_HEAD.getDefaultState().withValue(PistonBaseBlock.FACING, Direction.EAST);
      this.world.setBlockState(this.pos.east(), head);
      // With no piston behind it, the lone head is expected to remove itself when a neighbour
      // changes.
      head.neighborChanged(this.world, this.pos.east(), Blocks.AIR, this.pos.up());
      assertTrue(this.world.isAirBlock(this.pos.east()));

      this.world.setBlockState(this.pos.west(), Blocks.REDSTONE_WIRE.getDefaultState().withValue(RedstoneWire2.POWER, 15));
      // Second round: an extended, east-facing piston sits west of the head, with powered wire
      // west of the piston.
      this.world.setBlockState(this.pos, Blocks.PISTON.getDefaultState().withValue(PistonBlock.FACING, Direction.EAST).withValue(PistonBlock.EXTENDED, true));
      this.world.setBlockState(this.pos.east(), head);
      head.neighborChanged(this.world, this.pos.east(), Blocks.AIR, this.pos.up());
      // Now the head must stay as the very same state, and picking it gives the piston's item.
      assertSame(head, this.world.getBlockState(this.pos.east()));
      assertSame(Item.getItemFromBlock(Blocks.PISTON), Blocks.PISTON_HEAD.getPickBlock(this.world, this.pos.east(), head).getItem());
   }

   @Test
   public void aPlayerPlacesADoorThatOpensTowardsThem() {
      Item door = Item.getItemByName("wooden_door");
      // With yaw 180 and the player at z 3.5, the door is expected to face NORTH with its upper
      // half one block up, and no door fits three up, where the cell below is empty.
      AbstractPlayer player = this.playerFacing(180.0F, door);
      this.world.setBlockState(this.pos.down(), Blocks.STONE.getDefaultState());
      assertEquals(ActionResultType.SUCCESS, door.onItemUse(player, this.world, this.pos.down(), Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F));
      BlockState lower = this.world.getBlockState(this.pos);
      assertSame(Blocks.OAK_DOOR, lower.getBlock());
      assertEquals(Direction.NORTH, lower.getValue(DoorBlock.FACING));
      assertEquals(DoorHalf.UPPER, this.world.getBlockState(this.pos.up()).getValue(DoorBlock.HALF));
      assertFalse(Blocks.OAK_DOOR.canPlaceBlockAt(this.world, this.pos.up(3)));
   }

   // The furnace is told who placed it, and turns back to them from the stone it first turned away from.
   @Test
   public void aPlayerPlacesStairsFacingTheWayTheyLookAFurnaceFacingThemAndAGateOnlyOnGround() {
      // Stone under pos and under the cell two east gives the stairs and the gate a base.
      this.world.setBlockState(this.pos.down(), Blocks.STONE.getDefaultState());
      this.world.setBlockState(this.pos.east(2).down(), Blocks.STONE.getDefaultState());
      Item stairs = Item.getItemFromBlock(Blocks.OAK_STAIRS);
      // Yaw 270 gives stairs facing EAST.
      stairs.onItemUse(this.playerFacing(270.0F, stairs), this.world, this.pos.down(), Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F);
      assertEquals(Direction.EAST, this.world.getBlockState(this.pos).getValue(BlockStairs.FACING));

      // Stone below the furnace's cell and stone to its west; with yaw 270 the furnace is expected
      // to end facing WEST.
      this.world.setBlockState(this.pos.south().down(), Blocks.STONE.getDefaultState());
      this.world.setBlockState(this.pos.south().west(), Blocks.STONE.getDefaultState());
      Item furnace = Item.getItemFromBlock(Blocks.FURNACE);
      furnace.onItemUse(this.playerFacing(270.0F, furnace), this.world, this.pos.south().down(), Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F);
      assertEquals(Direction.WEST, this.world.getBlockState(this.pos.south()).getValue(BlockFurnace.FACING));

      Item gate = Item.getItemFromBlock(Blocks.OAK_FENCE_GATE);
      assertEquals(ActionResultType.SUCCESS, gate.onItemUse(this.playerFacing(270.0F, gate), this.world, this.pos.east(2).down(), Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F));
      // The gate reports EAST through the facing property shared by directional blocks, and none
      // fits five up, where nothing is below.
      assertEquals(Direction.EAST, this.world.getBlockState(this.pos.east(2)).getValue(AbstractDirectionalBlock.facingProperty));
      assertFalse(Blocks.OAK_FENCE_GATE.canPlaceBlockAt(this.world, this.pos.up(5)));
   }

   // The world asks the block where it may stand: a comparator not over a taken cell, a repeater
   // not off a block's side, reeds not on bare stone but beside water.
   @Test
   public void theComparatorStringAndReedsItemsPlaceTheirBlocksOnlyWhereTheyMayStand() {
      this.world.setBlockState(this.pos.down(), Blocks.STONE.getDefaultState());
      this.world.setBlockState(this.pos.east().down(), Blocks.STONE.getDefaultState());
      Item comparator = Item.getItemByName("comparator");
      // Stone in the target cell makes the comparator fail and leaves the stone; once the cell is
      // cleared, the same use succeeds.
      this.world.setBlockState(this.pos, Blocks.STONE.getDefaultState());
      assertEquals(ActionResultType.FAIL, comparator.onItemUse(this.playerFacing(180.0F, comparator), this.world, this.pos.down(), Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F));
      assertSame(Blocks.STONE, this.world.getBlockState(this.pos).getBlock());
      this.world.setBlockToAir(this.pos);
      assertEquals(ActionResultType.SUCCESS, comparator.onItemUse(this.playerFacing(180.0F, comparator), this.world, this.pos.down(), Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F));
      assertSame(Blocks.UNPOWERED_COMPARATOR, this.world.getBlockState(this.pos).getBlock());
      Item repeater = Item.getItemByName("repeater");
      // Used on the WEST face of the stone, the repeater fails and the cell west of it stays air.
      assertEquals(ActionResultType.FAIL, repeater.onItemUse(this.playerFacing(180.0F, repeater), this.world, this.pos.down(), Hand.MAIN_HAND, Direction.WEST, 0.0F, 0.5F, 0.5F));
      assertTrue(this.world.isAirBlock(this.pos.down().west()));
      Item string = Item.getItemByName("string");
      // String used on the stone east of pos places a TRIPWIRE above it.
      string.onItemUse(this.playerFacing(180.0F, string), this.world, this.pos.east().down(), Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F);
      assertSame(Blocks.TRIPWIRE, this.world.getBlockState(this.pos.east()).getBlock());

      Item reeds = Item.getItemByName("reeds");
      BlockPos ground = this.pos.west(2).down();
      this.world.setBlockState(ground, Blocks.STONE.getDefaultState());
      // On bare stone the reeds fail; on sand with water beside the sand they succeed.
      assertEquals(ActionResultType.FAIL, reeds.onItemUse(this.playerFacing(180.0F, reeds), this.world, ground, Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F));
      this.world.setBlockState(ground, Blocks.SAND.getDefaultState());
      this.world.setBlockState(ground.west(), Blocks.WATER.getDefaultState());
      assertEquals(ActionResultType.SUCCESS, reeds.onItemUse(this.playerFacing(180.0F, reeds), this.world, ground, Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F));
      assertSame(Blocks.REEDS, this.world.getBlockState(ground.up()).getBlock());
   }

   @Test
   public void aLitFurnaceTurnsBackKeepingItsFacing() {
      this.world.setBlockState(this.pos, Blocks.LIT_FURNACE.getDefaultState().withValue(BlockFurnace.FACING, Direction.EAST));
      // setState(false, ...) swaps the lit furnace for the plain one; the same-instance check
      // shows FACING EAST carried over.
      BlockFurnace.setState(false, this.world, this.pos);
      assertSame(Blocks.FURNACE.getDefaultState().withValue(BlockFurnace.FACING, Direction.EAST), this.world.getBlockState(this.pos));
   }

   @Test
   public void grassSpreadsOntoTheDirtAroundIt() {
      this.world.setBlockState(this.pos, Blocks.GRASS.getDefaultState());
      this.world.setBlockState(this.pos.east(), Blocks.DIRT.getDefaultState());
      Random rand = new Random(0);
      // Twenty random ticks from a Random seeded with 0, so the run repeats exactly; afterwards
      // the dirt to the east is expected to be grass.
      for (int i = 0; i < 20; ++i) {
         Blocks.GRASS.randomTick(this.world, this.pos, this.world.getBlockState(this.pos), rand);
      }
      assertSame(Blocks.GRASS, this.world.getBlockState(this.pos.east()).getBlock());
   }

   @Test
   public void goldenRailsInARowJoinAndCarryPowerEightRailsPastTheSource() {
      for (int east = 0; east < 10; ++east) {
         this.world.setBlockState(this.pos.east(east).down(), Blocks.STONE.getDefaultState());
         // Ten golden rails in a row going east, each on stone and joined to earlier rails through
         // placeRail.
         this.placeRail(Blocks.GOLDEN_RAIL, this.pos.east(east));
      }
      // The redstone block goes west of the first rail only after all rails are placed, and no
      // hook is called for it here.
      this.world.setBlockState(this.pos.west(), Blocks.REDSTONE_BLOCK.getDefaultState());
      for (int east = 0; east < 10; ++east) {
         BlockState rail = this.world.getBlockState(this.pos.east(east));
         assertEquals(RailShape.EAST_WEST, rail.getValue(PoweredRail.SHAPE));
         // Rails 0 to 8 are expected powered and rail 9 not: east 8 gives true, east 9 false.
         assertEquals(east <= 8, rail.getValue(PoweredRail.POWERED));
      }
   }

   @Test
   public void aPlainRailCurvesToTheRailsBesideIt() {
      this.world.setBlockState(this.pos.south(2).down(), Blocks.STONE.getDefaultState());
      this.world.setBlockState(this.pos.south(2).east().down(), Blocks.STONE.getDefaultState());
      this.world.setBlockState(this.pos.south().east().down(), Blocks.STONE.getDefaultState());
      // Placed in order: south 2, then the cell east of it, then the cell north of that one; the
      // middle rail, with neighbours to the west and north, is expected to curve NORTH_WEST.
      this.placeRail(Blocks.RAIL, this.pos.south(2));
      this.placeRail(Blocks.RAIL, this.pos.south(2).east());
      this.placeRail(Blocks.RAIL, this.pos.south().east());
      assertEquals(RailShape.NORTH_WEST, this.world.getBlockState(this.pos.south(2).east()).getValue(RailBlock.SHAPE));
   }

   @Test
   public void anAcaciaAndASpruceGrowOnTheirLogsUnderLeaves() {
      this.world.setBlockState(this.pos.down(), Blocks.GRASS.getDefaultState());
      // Seed 3 makes the tree repeatable; the acacia trunk is expected at pos, with more than 20
      // LEAVES2 blocks in the box from -6,0,-6 to 6,12,6.
      assertTrue(new AcaciaTreeGenerator(false).generate(this.world, new Random(3), this.pos));
      assertSame(WoodType.ACACIA, this.world.getBlockState(this.pos).getValue(LogBlock.WOOD_VARIANT));
      int leaves = 0;
      for (BlockPos around : BlockPos.getAllInBox(this.pos.add(-6, 0, -6), this.pos.add(6, 12, 6))) {
         if (this.world.getBlockState(around).getBlock() == Blocks.LEAVES2) {
            ++leaves;
         }
      }
      assertTrue(leaves > 20);

      BlockPos spruce = this.pos.east(20);
      this.world.setBlockState(spruce.down(), Blocks.GRASS.getDefaultState());
      // The spruce stands 20 blocks east, so its box from x 16 never overlaps the acacia's, which
      // ends at x 6; it needs more than 5 LEAVES, read through WoodBlock.VARIANT rather than
      // LogBlock.WOOD_VARIANT.
      assertTrue(new SpruceTreeFeature3().generate(this.world, new Random(3), spruce));
      assertSame(WoodType.SPRUCE, this.world.getBlockState(spruce).getValue(WoodBlock.VARIANT));
      leaves = 0;
      for (BlockPos around : BlockPos.getAllInBox(spruce.add(-4, 0, -4), spruce.add(4, 16, 4))) {
         if (this.world.getBlockState(around).getBlock() == Blocks.LEAVES) {
            ++leaves;
         }
      }
      assertTrue(leaves > 5);
   }

   @Test
   public void aCactusOnSandGrowsAndBreaksBesideStone() {
      this.world.setBlockState(this.pos.down(), Blocks.SAND.getDefaultState());
      this.world.setBlockState(this.pos, Blocks.CACTUS.getDefaultState());
      Random rand = new Random(0);
      // Sixteen ticks with seed 0; by then the cactus is expected to have grown a block above.
      for (int i = 0; i < 16; ++i) {
         Blocks.CACTUS.updateTick(this.world, this.pos, this.world.getBlockState(this.pos), rand);
      }
      assertSame(Blocks.CACTUS, this.world.getBlockState(this.pos.up()).getBlock());

      // Only setBlockState runs here, and stone beside the cactus is expected to break it, leaving
      // its cell air.
      this.world.setBlockState(this.pos.east(), Blocks.STONE.getDefaultState());
      assertTrue(this.world.isAirBlock(this.pos));
   }

   @Test
   public void obsidianSurvivesACreeperAndStoneDoesNot() {
      this.world.setBlockState(this.pos.east(), Blocks.OBSIDIAN.getDefaultState());
      this.world.setBlockState(this.pos.west(), Blocks.STONE.getDefaultState());
      Creeper creeper = new Creeper(this.world);
      creeper.setPosition(0.5D, 64.0D, 0.5D);
      this.world.spawnEntity(creeper);
      // An explosion of power 3 at the creeper: stone one block west is destroyed and obsidian one
      // block east survives.
      this.world.createExplosion(creeper, 0.5D, 64.0D, 0.5D, 3.0F, true);
      assertSame(Blocks.OBSIDIAN, this.world.getBlockState(this.pos.east()).getBlock());
      assertTrue(this.world.isAirBlock(this.pos.west()));
   }

   @Test
   public void stoneTakesAPlayerMoreThanOneTickToBreak() {
      AbstractPlayer player = this.playerFacing(180.0F, Items.AIR);
      // The fraction of breaking done per tick lies strictly between 0 and 1 for stone, so
      // breaking takes more than one tick; for bedrock it is exactly 0.
      float perTick = Blocks.STONE.getDefaultState().getPlayerRelativeBlockHardness(player, this.world, this.pos);
      assertTrue(perTick > 0.0F && perTick < 1.0F);
      assertEquals(0.0F, Blocks.BEDROCK.getDefaultState().getPlayerRelativeBlockHardness(player, this.world, this.pos), 0.0F);
   }

   @Test
   public void generatedSugarCaneStandsMoreThanOneBlockTall() {
      this.world.setBlockState(this.pos.down(), Blocks.SAND.getDefaultState());
      this.world.setBlockState(this.pos.down().east(), Blocks.WATER.getDefaultState());
      // Generated with seed 0 from the sand and water set here; reeds are expected one above pos.
      new HangingPlantFeature().generate(this.world, new Random(0), this.pos);
      assertSame(Blocks.REEDS, this.world.getBlockState(this.pos.up()).getBlock());
      // Two up is expected to take reeds; two east, away from the water with no ground set, is
      // not.
      assertTrue(Blocks.REEDS.canPlaceBlockAt(this.world, this.pos.up(2)));
      assertFalse(Blocks.REEDS.canPlaceBlockAt(this.world, this.pos.east(2)));
   }

   @Test
   public void aTripwireJoinsTheTripwireBesideIt() {
      this.world.setBlockState(this.pos, Blocks.TRIPWIRE.getDefaultState());
      this.world.setBlockState(this.pos.east(), Blocks.TRIPWIRE.getDefaultState());
      // getActualState fills in the connections: EAST is true because a tripwire sits there, WEST
      // false.
      BlockState wire = this.world.getBlockState(this.pos).getActualState(this.world, this.pos);
      assertTrue(wire.getValue(TripwireHook.EAST));
      assertFalse(wire.getValue(TripwireHook.WEST));
   }

   @Test
   public void everyBlocksItemKeepsTheBlocksIdAndEveryStateItsOwnId() {
      // Walks every registered block: its item, unless AIR, must be the item with the block's id,
      // and its default state must survive a round trip through its state id.
      for (Block block : Block.REGISTRY) {
         Item item = Item.getItemFromBlock(block);
         if (item != Items.AIR) {
            assertSame(item, Item.getItemById(Block.getIdFromBlock(block)));
         }
         BlockState state = block.getDefaultState();
         assertSame(state, Block.getStateById(Block.getStateId(state)));
      }
   }

   /**
    * Each call makes a new player with a random UUID, one of the item in the main hand and the yaw
    * given, at x 0.5, y 64, z 3.5.
    */
   private AbstractPlayer playerFacing(float yaw, Item held) {
      AbstractPlayer player = new RemotePlayer(this.world, new GameProfile(UUID.randomUUID(), "player"));
      player.setPosition(0.5D, 64.0D, 3.5D);
      player.rotationYaw = yaw;
      player.setHeldItem(Hand.MAIN_HAND, new ItemStack(held));
      return player;
   }

   /**
    * Sets the block, then runs onBlockAdded with the default state so the rail can link to rails
    * already in the world.
    */
   private void placeRail(RailBase rail, BlockPos at) {
      this.world.setBlockState(at, rail.getDefaultState());
      rail.onBlockAdded(this.world, at, rail.getDefaultState());
   }
}
