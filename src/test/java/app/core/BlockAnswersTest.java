package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Predicate;
import com.google.gson.JsonObject;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

// The block queries that the first commit's callers read, answered as they read them.
public class BlockAnswersTest {
   private final World world = new World() {
   };
   private final BlockPos pos = new BlockPos(0, 64, 0);
   private final BlockState stone = Blocks.STONE.getDefaultState();

   @Before
   public void setUp() {
      if (ClientInstance.getInstance() == null) {
         new ClientInstance().start();
      }
      Main.createGame();
   }

   @Test
   public void aPlayerIsPushedOutOfStoneButNotIntoTheWallBesideHim() {
      ClientPlayer player = Minecraft.player;
      World world = Minecraft.world;
      world.setBlockState(this.pos.east(), this.stone);
      world.setBlockState(this.pos.east().up(), this.stone);
      player.canCollideAt(0.5D, 64.5D, 0.5D);
      assertEquals(0.0D, player.motionX, 0.0D);

      world.setBlockState(this.pos, this.stone);
      world.setBlockState(this.pos.up(), this.stone);
      player.canCollideAt(0.5D, 64.5D, 0.5D);
      assertEquals(-0.1D, player.motionX, 1.0E-6D);
   }

   @Test
   public void aGateStandsOnStoneNotOnAirAndACactusOnSandStandsInTheOpen() {
      FenceGateBlock gate = new FenceGateBlock(WoodType.OAK);
      assertFalse(gate.canPlaceBlockAt(this.world, this.pos));
      this.world.setBlockState(this.pos.down(), this.stone);
      assertTrue(gate.canPlaceBlockAt(this.world, this.pos));

      this.world.setBlockState(this.pos.down(), Blocks.SAND.getDefaultState());
      GrowingPlantBlock cactus = new GrowingPlantBlock();
      assertTrue(cactus.canStay(this.world, this.pos));
      this.world.setBlockState(this.pos.east(), this.stone);
      assertFalse(cactus.canStay(this.world, this.pos));
   }

   @Test
   public void aFurnaceTurnsAwayFromAFullBlockInFrontOfIt() {
      BlockFurnace furnace = new BlockFurnace(false);
      this.world.setBlockState(this.pos.north(), this.stone);
      furnace.onBlockAdded(this.world, this.pos, furnace.getDefaultState());
      assertSame(Direction.SOUTH, this.world.getBlockState(this.pos).getValue(BlockFurnace.FACING));
   }

   @Test
   public void aLandMobSpawnsOnStoneInAirButNotInWater() {
      this.world.setBlockState(this.pos.down(), this.stone);
      assertTrue(SpawnHelper.canSpawnAt(SpawnPlacementType.ON_GROUND, this.world, this.pos));
      this.world.setBlockState(this.pos, Blocks.WATER.getDefaultState());
      assertFalse(SpawnHelper.canSpawnAt(SpawnPlacementType.ON_GROUND, this.world, this.pos));
   }

   @Test
   public void aPigZombieMaySpawnInAPortalButNotInStone() {
      PigZombie pigZombie = new PigZombie(this.world);
      pigZombie.setPosition(0.5D, 64.0D, 0.5D);
      this.world.setBlockState(this.pos, new PortalBlock().getDefaultState());
      assertTrue(pigZombie.canSpawnHere());
      this.world.setBlockState(this.pos.up(), this.stone);
      assertFalse(pigZombie.canSpawnHere());
   }

   @Test
   public void stairsPlacedByAPlayerFaceTheWayHeLooks() {
      BlockStairs stairs = new BlockStairs(this.stone);
      ClientPlayer player = Minecraft.player;
      player.rotationYaw = 0.0F;
      player.setHeldItem(Hand.MAIN_HAND, new ItemStack(new BlockItem(stairs)));
      this.world.setBlockState(this.pos.down(), this.stone);
      player.getHeldItem(Hand.MAIN_HAND).getItem().onItemUse(player, this.world, this.pos.down(), Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F);
      BlockState placed = this.world.getBlockState(this.pos);
      assertSame(Direction.SOUTH, placed.getValue(BlockStairs.FACING));
      assertSame(SlabHalf.BOTTOM, placed.getValue(BlockStairs.HALF));
   }

   @Test
   public void aRepeaterGoesOnlyOnAFullBlock() {
      assertFalse(Blocks.UNPOWERED_REPEATER.canPlaceBlockAt(this.world, this.pos));
      this.world.setBlockState(this.pos.down(), this.stone);
      assertTrue(Blocks.UNPOWERED_REPEATER.canPlaceBlockAt(this.world, this.pos));
   }

   @Test
   public void aDaylightDetectorUnderTheNoonSkyGivesFullPower() {
      DaylightDetectorBlock detector = new DaylightDetectorBlock(false);
      this.world.getWorldInfo().setDayTime(6000L);
      this.world.setBlockState(this.pos, detector.getDefaultState());
      detector.updateSignal(this.world, this.pos);
      assertEquals(15, this.world.getBlockState(this.pos).getValue(DaylightDetectorBlock.POWER).intValue());
   }

   @Test
   public void tntBesideARedstoneBlockIsLit() {
      this.world.setBlockState(this.pos.east(), new PoweredBlock().getDefaultState());
      TntBlock tnt = new TntBlock();
      this.world.setBlockState(this.pos, tnt.getDefaultState());
      tnt.onBlockAdded(this.world, this.pos, tnt.getDefaultState());
      assertTrue(this.world.isAirBlock(this.pos));
      assertEquals(1, this.world.countEntities(PrimedTnt.class));
   }

   @Test
   public void aBlockSetWithFlagOneTellsItsNeighbours() {
      TntBlock tnt = new TntBlock();
      this.world.setBlockState(this.pos, tnt.getDefaultState());
      this.world.setBlockState(this.pos.east(), new PoweredBlock().getDefaultState(), 2);
      assertSame(tnt, this.world.getBlockState(this.pos).getBlock());
      this.world.setBlockState(this.pos.west(), new PoweredBlock().getDefaultState(), 3);
      assertTrue(this.world.isAirBlock(this.pos));
   }

   @Test
   public void aShulkerBoxGetsItsBlockEntityAndOpensOnlyWithRoomForItsLid() {
      ShulkerBoxBlock box = new ShulkerBoxBlock(DyeColor.RED);
      this.world.setBlockState(this.pos, box.getDefaultState());
      this.world.setBlockState(this.pos.up(), this.stone);
      assertTrue(box.onBlockActivated(this.world, this.pos, box.getDefaultState(), Minecraft.player, Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F));
      assertNull(Minecraft.player.mc.currentScreen);
      this.world.setBlockToAir(this.pos.up());
      box.onBlockActivated(this.world, this.pos, box.getDefaultState(), Minecraft.player, Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F);
      assertNotNull(Minecraft.player.mc.currentScreen);
   }

   @Test
   public void aMultipartConditionHoldsForTheListedValuesOrTheOthersWhenTurnedRound() {
      BlockStairs stairs = new BlockStairs(this.stone);
      JsonObject when = new JsonObject();
      when.addProperty("facing", "north|east");
      when.addProperty("half", "!top");
      Predicate<BlockState> predicate = PredicateDeserializer.parseSelector(when).getPredicate(stairs.getStateContainer());
      BlockState state = stairs.getDefaultState();
      assertTrue(predicate.apply(state.withValue(BlockStairs.FACING, Direction.EAST)));
      assertFalse(predicate.apply(state.withValue(BlockStairs.FACING, Direction.SOUTH)));
      assertFalse(predicate.apply(state.withValue(BlockStairs.HALF, SlabHalf.TOP)));
   }

   @Test
   public void aDaylightDetectorIsAPowerSourceToADiodeBesideIt() {
      BlockState detector = new DaylightDetectorBlock(false).getDefaultState().withValue(DaylightDetectorBlock.POWER, 12);
      assertTrue(Blocks.UNPOWERED_REPEATER.isAlternateInput(detector));
   }

   @Test
   public void aBlueBannerCarriesTheBlueDyesDamage() {
      ItemStack banner = BannerItem.createBannerStack(DyeColor.BLUE, null);
      assertEquals(4, banner.getDamage());
      assertSame(DyeColor.BLUE, BannerItem.getBaseColor(banner));
   }

   @Test
   public void aDetectorRailReadsTheInventoryOfTheCartWithOneAndPassesOverARideableCart() {
      PoweredRailBlock rail = new PoweredRailBlock();
      BlockState powered = rail.getDefaultState().withValue(PoweredRailBlock.POWERED, true);
      this.world.spawnEntity(new MinecartRideable(this.world, 0.5D, 64.0D, 0.5D));
      assertEquals(0, rail.getComparatorInputOverride(powered, this.world, this.pos));
      MinecartHopper hopper = new MinecartHopper(this.world, 0.5D, 64.0D, 0.5D);
      hopper.setInventorySlotContents(0, new ItemStack(Items.STICK, 64));
      this.world.spawnEntity(hopper);
      assertTrue(rail.getComparatorInputOverride(powered, this.world, this.pos) > 0);
   }

   @Test
   public void aChunkSectionKeepsEveryStateWhileItsPaletteWidensToTheGlobalOne() {
      List<BlockState> states = new ArrayList<BlockState>();
      for (Block block : Block.REGISTRY) {
         for (BlockState state : block.getStateContainer().getValidStates()) {
            if (Block.STATE_IDS.getId(state) > 0) {
               states.add(state);
            }
         }
      }
      assertTrue(states.size() > 256);
      ChunkData section = new ChunkData(0, true);
      for (int i = 0; i < states.size() && i < 4096; ++i) {
         section.setBlockState(i & 15, i >> 8, i >> 4 & 15, states.get(i));
      }
      for (int i = 0; i < states.size() && i < 4096; ++i) {
         assertSame(states.get(i), section.getBlockState(i & 15, i >> 8, i >> 4 & 15));
      }
   }
}
