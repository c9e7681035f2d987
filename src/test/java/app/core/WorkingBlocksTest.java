/*
 * Each test gets a fresh TestServer in its own temporary folder, a player named Smith joined at y
 * 100, and a working position two blocks north of him. Block entities are stepped by tick, which
 * calls only updateEntities, while dispense and the beacon and bucket tests also call world.tick;
 * results are read back through menu slots, block states and block entities. open, craft and
 * dispense place or prepare the block at pos and carry out the player's action.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import core.World2;

import java.util.UUID;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Furnaces, brewing stands, crafting and enchanting tables and dispensers at work in a server world, used by a joined
// player (the block entities tick as the world's loop ticks them), and the items and blocks he places.
public class WorkingBlocksTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();
   private World2 world;
   private ServerPlayer player;
   private BlockPos pos;

   @Before
   public void setUp() {
      TestServer server = new TestServer(this.folder.getRoot());
      this.world = server.worlds[0];
      // Joined through the default connection, so chat sent to Smith is recorded.
      this.player = server.join("Smith");
      this.player.setPosition(0.5D, 100.0D, 0.5D);
      // Two blocks north of the player's block, kept as the spot where every test places its
      // block.
      this.pos = this.player.getPosition().north(2);
   }

   // The player opens the block at pos by hand and gets its menu.
   private ContainerMenu open(Block block) {
      // The block is replaced, then used with the main hand from above at hit point (0.5, 1.0,
      // 0.5); whatever openContainer holds afterwards is returned.
      this.world.setBlockState(this.pos, block.getDefaultState());
      block.onBlockActivated(this.world, this.pos, this.world.getBlockState(this.pos), this.player, Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F);
      return this.player.openContainer;
   }

   /**
    * Steps entities and block entities only; world.tick is not called here.
    */
   private void tick(int times) {
      for (int i = 0; i < times; ++i) {
         this.world.updateEntities();
      }
   }

   @Test
   public void ironOreAndCoalInAFurnaceSmeltToAnIngotWhileItIsLit() {
      ContainerMenu menu = this.open(Blocks.FURNACE);
      menu.getSlot(0).putStack(new ItemStack(Blocks.IRON_ORE));
      menu.getSlot(1).putStack(new ItemStack(Items.COAL));
      // One tick lights the furnace and burns the coal out of slot 1.
      this.tick(1);
      assertSame(Blocks.LIT_FURNACE, this.world.getBlockState(this.pos).getBlock());
      assertTrue(menu.getSlot(1).getStack().isEmpty());
      // 1 + 199 = 200 ticks in all, by which the ore has smelted into slot 2.
      this.tick(199);
      assertSame(Items.IRON_INGOT, menu.getSlot(2).getStack().getItem());
      assertTrue(menu.getSlot(0).getStack().isEmpty());
      // 200 + 1401 = 1601 ticks in all, by which the burn has ended and the block is back to the
      // unlit furnace.
      this.tick(1401);
      assertSame(Blocks.FURNACE, this.world.getBlockState(this.pos).getBlock());
      // The menu's output slot shows the very stack held by the furnace's block entity.
      assertSame(menu.getSlot(2).getStack(), ((FuelRegistry)this.world.getTileEntity(this.pos)).getStack(2));
   }

   @Test
   public void waterBottlesWithNetherWartAndBlazePowderBrewToAwkwardPotions() {
      ContainerMenu menu = this.open(Blocks.BREWING_STAND);
      // The ingredient slot filters what it takes, refusing a stick.
      assertTrue(menu.getSlot(3) instanceof FilteredSlot);
      assertFalse(menu.getSlot(3).mayPlace(new ItemStack(Items.STICK)));
      for (int i = 0; i < 3; ++i) {
         menu.getSlot(i).putStack(PotionHelper.setPotion(new ItemStack(Items.POTION), PotionType.getByName("water")));
      }
      menu.getSlot(3).putStack(new ItemStack(Items.NETHER_WART));
      menu.getSlot(4).putStack(new ItemStack(Items.BLAZE_POWDER));
      // 401 ticks, by which the brew has finished.
      this.tick(401);
      for (int i = 0; i < 3; ++i) {
         assertSame(PotionType.getByName("awkward"), PotionHelper.getPotion(menu.getSlot(i).getStack()));
      }
      assertTrue(menu.getSlot(3).getStack().isEmpty());
      assertTrue(menu.getSlot(4).getStack().isEmpty());
      assertEquals(19, ((Inventory)this.world.getTileEntity(this.pos)).getField(1));
      // Bottle 2 is still in its slot, so the block state shows it.
      assertTrue(this.world.getBlockState(this.pos).getValue(BrewingStandBlock.HAS_BOTTLE[2]));
   }

   // The stacks are put into the crafting table's grid, and its result is taken by a click.
   private ItemStack craft(DispenserContainer table, ItemStack... grid) {
      // Grid stack i goes into slot 1 + i and slot 0 is the result; a grid shorter than nine
      // leaves the later slots as they were.
      for (int i = 0; i < grid.length; ++i) {
         table.getSlot(1 + i).putStack(grid[i]);
      }
      // A pickup click with button 0 on the result puts it on the cursor, and the cursor is then
      // emptied so the next craft starts clean.
      table.slotClick(0, 0, ClickType.PICKUP, this.player);
      ItemStack taken = this.player.inventory.getCursorItem();
      this.player.inventory.setCursorItem(ItemStack.EMPTY);
      return taken;
   }

   // A beacon on a 3x3 of iron gives the player beside it its effect each 80th tick of the loop; a
   // broken one leaves no block entity to give it again.
   @Test
   public void aBeaconGivesItsEffectUntilItIsBroken() {
      // The nine blocks of a 3 by 3 layer one block under pos.
      for (BlockPos base : BlockPos.getAllInBox(this.pos.add(-1, -1, -1), this.pos.add(1, -1, 1))) {
         this.world.setBlockState(base, Blocks.IRON_BLOCK.getDefaultState());
      }
      this.world.setBlockState(this.pos, Blocks.BEACON.getDefaultState());
      ((BeaconTileEntity)this.world.getTileEntity(this.pos)).setField(1, PotionEffectType.getId(Effects.SPEED));
      // Both the world and its entities are stepped, 80 times each.
      for (int i = 0; i < 80; ++i) {
         this.world.tick();
         this.world.updateEntities();
      }
      assertTrue(this.player.isPotionActive(Effects.SPEED));
      this.player.clearActivePotions();
      this.world.setBlockToAir(this.pos);
      // Breaking the beacon leaves no block entity, so the next 80 ticks give no effect after the
      // clear.
      assertNull(this.world.getTileEntity(this.pos));
      for (int i = 0; i < 80; ++i) {
         this.world.tick();
         this.world.updateEntities();
      }
      assertFalse(this.player.isPotionActive(Effects.SPEED));
   }

   @Test
   public void takingWhatAGridCraftsUsesOneOfEachStackAndPutsBackWhatTheRecipeLeaves() {
      // Built directly at pos with no block placed there, and set as the player's open container
      // before crafting.
      DispenserContainer table = new DispenserContainer(this.player.inventory, this.world, this.pos);
      this.player.openContainer = table;
      ItemStack potion = PotionHelper.setPotion(new ItemStack(Items.LINGERING_POTION), PotionType.getByName("swiftness"));
      ItemStack arrows = new ItemStack(Items.ARROW, 2);
      // Eight stacks of 2 arrows round a lingering potion in the centre slot give 8 tipped arrows;
      // each arrow stack drops to 1, the potion is used up, and the result slot is left empty.
      ItemStack tipped = this.craft(table, arrows, arrows.copy(), arrows.copy(), arrows.copy(), potion, arrows.copy(), arrows.copy(), arrows.copy(), arrows.copy());
      assertEquals(8, tipped.getCount());
      assertEquals(1, table.gridInventory.getStackInSlot(0).getCount());
      assertTrue(table.gridInventory.getStackInSlot(4).isEmpty());
      assertTrue(table.resultInventory.getStackInSlot(0).isEmpty());

      table.gridInventory.clear();
      // A banner with one "cr" pattern next to a blank banner gives a copy with 1 pattern; the
      // patterned banner stays in slot 0 and the blank one is used up.
      CompoundTag cross = new CompoundTag();
      cross.putString("Pattern", "cr");
      NbtList patterns = new NbtList();
      patterns.appendTag(cross);
      ItemStack patterned = new ItemStack(Items.BANNER);
      patterned.getOrCreateTagElement("BlockEntityTag").put("Patterns", patterns);
      ItemStack copy = this.craft(table, patterned, new ItemStack(Items.BANNER));
      assertEquals(1, Banner.getPatternCount(copy));
      assertEquals(1, Banner.getPatternCount(table.gridInventory.getStackInSlot(0)));
      assertTrue(table.gridInventory.getStackInSlot(1).isEmpty());
   }

   @Test
   public void anEnchantingTableRingedByFifteenBookshelvesOffersThirtyLevelsAndTakesLapisAndLevels() {
      int shelves = 0;
      // Walks the 5 by 5 square around pos and places shelves on its border, stopping at 15: the
      // row i = -2 gives 5, rows -1, 0 and 1 give 2 each, and row 2 gives 4, leaving the corner
      // (2, 2) empty.
      for (int i = -2; i <= 2 && shelves < 15; ++i) {
         for (int j = -2; j <= 2 && shelves < 15; ++j) {
            if (Math.abs(i) == 2 || Math.abs(j) == 2) {
               this.world.setBlockState(this.pos.addInt(i, 0, j), Blocks.BOOKSHELF.getDefaultState());
               ++shelves;
            }
         }
      }
      EnchantmentContainer menu = (EnchantmentContainer)this.open(Blocks.ENCHANTING_TABLE);
      menu.getSlot(0).putStack(new ItemStack(Item.getItemByName("diamond_pickaxe")));
      // With 15 shelves the third option costs 30 levels.
      assertEquals(30, menu.enchantLevels[2]);
      assertTrue(menu.enchantLevels[0] > 0 && menu.enchantClue[0] >= 0);
      // Red dye is refused in the lapis slot; blue dye is accepted.
      assertFalse(menu.getSlot(1).mayPlace(new ItemStack(Items.DYE, 3, DyeColor.RED.getDyeDamage())));
      menu.getSlot(1).putStack(new ItemStack(Items.DYE, 2, DyeColor.BLUE.getDyeDamage()));
      this.player.experienceLevel = 30;
      // Two lapis are not enough for the third option; with three it succeeds, uses all three and
      // takes 3 levels, from 30 to 27.
      assertFalse(menu.enchantItem(this.player, 2));
      menu.getSlot(1).getStack().grow(1);
      assertTrue(menu.enchantItem(this.player, 2));
      assertTrue(menu.getSlot(1).getStack().isEmpty());
      assertEquals(27, this.player.experienceLevel);
      assertFalse(EnchantmentUtil.getEnchantments(menu.getSlot(0).getStack()).isEmpty());
   }

   // The dispenser at pos holds the stack alone; power comes on beside it and the world runs ten ticks.
   private void dispense(ItemStack stack) {
      ((DispenserTileEntity)this.world.getTileEntity(this.pos)).setStack(0, stack);
      // Clearing first means each call switches the power on anew even when a redstone block is
      // already there.
      this.world.setBlockToAir(this.pos.south());
      this.world.setBlockState(this.pos.south(), Blocks.REDSTONE_BLOCK.getDefaultState());
      // The world itself is ticked here, not only its entities.
      for (int i = 0; i < 10; ++i) {
         this.world.tick();
      }
   }

   @Test
   public void aDispenserFiresOnceEachTimePowerComesOnThroughTheBehaviourForItsItem() {
      this.world.setBlockState(this.pos, Blocks.DISPENSER.getDefaultState().withValue(DispenserBlock.FACING, Direction.NORTH));
      ItemStack tnt = new ItemStack(Blocks.TNT, 2);
      this.dispense(tnt);
      // One TNT is fired as a primed entity and one stays in the stack.
      assertEquals(1, this.world.getEntities(PrimedTnt.class, e -> true).size());
      assertEquals(1, tnt.getCount());

      this.dispense(PotionHelper.setPotion(new ItemStack(Items.SPLASH_POTION), PotionType.getByName("swiftness")));
      assertEquals(1, this.world.getEntities(ThrownPotionEntity.class, e -> true).size());

      BlockPos front = this.pos.north();
      // The player stands in the block the dispenser faces, and the helmet fired there ends up on
      // his head.
      this.player.setPosition(front.getX() + 0.5D, front.getY(), front.getZ() + 0.5D);
      this.dispense(new ItemStack(Item.getItemByName("iron_helmet")));
      assertSame(Item.getItemByName("iron_helmet"), this.player.getItemInSlot(EquipmentSlot.HEAD).getItem());
   }

   @Test
   public void theNetherStarGlintsAndABlockItemIsNamedAfterItsBlock() {
      assertTrue(new ItemStack(Item.getItemByName("nether_star")).isEnchanted());
      // Block items take the block's translation key as their name.
      assertEquals("tile.furnace.name", new ItemStack(Blocks.FURNACE).getHoverName());
      assertEquals("tile.craftingTable.name", new ItemStack(Blocks.CRAFTING_TABLE).getHoverName());
   }

   @Test
   public void aBedPlacedOnStoneLaysItsFootAndHeadAndASignOnTopOrOnASideGetsItsBlockEntity() {
      this.world.setBlockState(this.pos.down(), Blocks.STONE.getDefaultState());
      this.world.setBlockState(this.pos.down().north(), Blocks.STONE.getDefaultState());
      // With this yaw the bed's head is laid at pos.north(), as the checks below show.
      this.player.rotationYaw = 180.0F;
      ItemStack bed = new ItemStack(Items.BED, 1, DyeColor.BLUE.getId());
      this.player.setHeldItem(Hand.MAIN_HAND, bed);
      // Used on the top of the stone below pos, the bed's foot lands at pos.
      assertSame(ActionResultType.SUCCESS, bed.useOn(this.player, this.world, this.pos.down(), Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F));
      assertSame(BedPart.FOOT, this.world.getBlockState(this.pos).getValue(BedBlock.PART));
      assertSame(BedPart.HEAD, this.world.getBlockState(this.pos.north()).getValue(BedBlock.PART));
      assertSame(DyeColor.BLUE, ((ColoredTileEntity)this.world.getTileEntity(this.pos.north())).getColor());
      assertTrue(bed.isEmpty());

      ItemStack sign = new ItemStack(Item.getItemByName("sign"));
      this.player.setHeldItem(Hand.MAIN_HAND, sign);
      this.world.setBlockState(this.pos.east(), Blocks.STONE.getDefaultState());
      // On the top face the sign goes above the stone; the first use empties the stack, so grow(1)
      // refills it before it is used on the south face, which puts the sign at pos.east().south().
      sign.useOn(this.player, this.world, this.pos.east(), Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F);
      assertTrue(this.world.getTileEntity(this.pos.east().up()) instanceof SignTileEntity);
      sign.grow(1);
      sign.useOn(this.player, this.world, this.pos.east(), Hand.MAIN_HAND, Direction.SOUTH, 0.5F, 0.5F, 1.0F);
      assertTrue(this.world.getTileEntity(this.pos.east().south()) instanceof SignTileEntity);
   }

   @Test
   public void aBucketIsPouredBesideTheSpawnOnAServerWithNoOperatorsButNotByOthersOnceThereIsOne() {
      // Only the spawn's x and z are used; the ground is set at y 100.
      BlockPos spawn = this.world.getSpawnPosition();
      BlockPos ground = new BlockPos(spawn.getX(), 100, spawn.getZ());
      this.world.setBlockState(ground, Blocks.STONE.getDefaultState());
      this.player.setPosition(ground.getX() + 0.5D, ground.getY() + 1.0D, ground.getZ() + 0.5D);
      // A pitch of 90 looks straight down at the stone.
      this.player.rotationPitch = 90.0F;
      ItemStack bucket = new ItemStack(Items.LAVA_BUCKET);
      this.player.setHeldItem(Hand.MAIN_HAND, bucket);
      // With no operators on the server, the lava is poured.
      assertSame(ActionResultType.SUCCESS, bucket.use(this.world, this.player, Hand.MAIN_HAND).getType());
      try {
         // Once an operator exists, the non-operator Smith can no longer pour beside the spawn;
         // the lava poured before is cleared first.
         this.world.getMinecraftServer().getPlayerList().addOp(new GameProfile(UUID.nameUUIDFromBytes("Op".getBytes()), "Op"));
         this.world.setBlockToAir(ground.up());
         assertSame(ActionResultType.FAIL, bucket.use(this.world, this.player, Hand.MAIN_HAND).getType());
      } finally {
         // Runs whether or not the assertions pass, so the added operator does not stay behind.
         PlayerList.opsFile.delete();
      }
   }
}
