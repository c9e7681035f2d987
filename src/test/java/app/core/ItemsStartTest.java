/*
 * Checks that the program's own start, run through Main.createGame, leaves items, enchantments,
 * potion types, crafting, brewing and the creative search ready to use. It does so by calling the
 * same entry points the game uses. start runs once for the class and keeps the game. The tests
 * reach the world and player through the static Minecraft.world and Minecraft.player, so position
 * and held item carry over between tests and each test sets what it needs. The crafting test
 * borrows the grid helper from ItemsTest.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

// Items, recipes, brewing, enchantments and potions as the program's start registers them.
public class ItemsStartTest {
   private static Minecraft game;

   @BeforeClass
   public static void start() {
      game = Main.createGame();
   }

   @Test
   public void theStartRegistersItemsEnchantmentsAndPotionTypes() {
      Item stick = Item.getItemByName("stick");
      assertEquals("item.stick", stick.getUnlocalizedName());
      // A numeric string that is not a registered name resolves by id to the same item.
      assertSame(stick, Item.getItemByName("280"));
      // The registry key of the enchantment found by its location name has the same path, so name
      // lookup and registry agree.
      assertEquals("sharpness", Enchantment.REGISTRY.getKey(Enchantment.getEnchantmentByLocation("sharpness")).getPath());
      // The strong variant carries amplifier 1, one step above the base level.
      assertEquals(1, PotionType.getByName("strong_swiftness").getEffects().get(0).getAmplifier());
   }

   @Test
   public void anIronSwordWithSharpnessThreeSavesAndReadsBack() {
      Enchantment sharpness = Enchantment.getEnchantmentByLocation("sharpness");
      ItemStack sword = new ItemStack(Item.getItemByName("iron_sword"));
      sword.enchant(sharpness, 3);
      // save writes into the given tag and returns it, and the tag constructor reads the stack
      // back from it.
      ItemStack loaded = new ItemStack(sword.save(new CompoundTag()));
      assertSame(sword.getItem(), loaded.getItem());
      // Comparing with a singleton map means the reloaded sword has sharpness at 3 and no other
      // enchantment.
      assertEquals(Collections.singletonMap(sharpness, 3), EnchantmentUtil.getEnchantments(loaded));
   }

   @Test
   public void eightArrowsAroundALingeringPotionCraftEightTippedArrows() {
      ItemStack arrow = new ItemStack(Item.getItemByName("arrow"));
      ItemStack potion = PotionHelper.setPotion(new ItemStack(Item.getItemByName("lingering_potion")), PotionType.getByName("swiftness"));
      // The grid is filled row by row, so the potion at index 4 sits in the centre with eight
      // arrows around it.
      CraftingInventory inventory = ItemsTest.grid(arrow, arrow.copy(), arrow.copy(), arrow.copy(), potion, arrow.copy(), arrow.copy(), arrow.copy(), arrow.copy());
      // Unlike ItemsTest, this test finds the recipe by searching every registered recipe instead
      // of calling one directly.
      ItemStack result = RecipeManager.findMatchingResult(inventory, Minecraft.world);
      assertSame(Item.getItemByName("tipped_arrow"), result.getItem());
      assertEquals(8, result.getCount());
      assertSame(PotionType.getByName("swiftness"), PotionHelper.getPotion(result));
   }

   @Test
   public void awkwardPotionAndSugarBrewSwiftnessThroughTheStandsSlot() {
      ItemStack sugar = new ItemStack(Item.getItemByName("sugar"));
      // mayPlace decides whether sugar is accepted in this slot of a brewing stand.
      assertTrue(new FilteredSlot(new TileEntityBrewingStand(), 3, 79, 17).mayPlace(sugar));
      ItemStack awkward = PotionHelper.setPotion(new ItemStack(Item.getItemByName("potion")), PotionType.getByName("awkward"));
      // getBrewingResult takes the ingredient first and the potion second.
      assertSame(PotionType.getByName("swiftness"), PotionHelper.getPotion(BrewingRecipeRegistry.getBrewingResult(sugar, awkward)));
   }

   /**
    * Reports whether a level-30 enchant with treasure excluded offers this enchantment at exactly
    * this level; offer.source and offer.index are compared with them.
    */
   private static boolean offers(String item, String enchantment, int level) {
      for (SizedHolder offer : EnchantmentUtil.getAvailableEnchantments(30, new ItemStack(Item.getItemByName(item)), false)) {
         if (offer.source == Enchantment.getEnchantmentByLocation(enchantment) && offer.index == level) {
            return true;
         }
      }
      return false;
   }

   @Test
   public void anEnchantingLevelOfThirtyOffersProtectionOnBootsAndRespirationAndAquaAffinityOnlyOnHelmets() {
      assertTrue(offers("diamond_boots", "protection", 3));
      assertTrue(offers("diamond_helmet", "respiration", 3));
      assertTrue(offers("diamond_helmet", "aqua_affinity", 1));
      assertFalse(offers("diamond_boots", "respiration", 3));
      assertFalse(offers("diamond_boots", "aqua_affinity", 1));
   }

   @Test
   public void drinkingAStrongSwiftnessPotionGivesSpeedTwo() {
      // The effects are given where the game runs its rules: in the server's (not remote) world.
      ClientPlayer player = Minecraft.player;
      // The potion is set to the strong type, so drinking it should give the amplified effect.
      ItemStack potion = PotionHelper.setPotion(new ItemStack(Item.getItemByName("potion")), PotionType.getByName("strong_swiftness"));
      // finishUsingItem returns what is left in hand after drinking.
      ItemStack left = potion.finishUsingItem(new World() {
      }, player);
      // Amplifier 1 shows that the strong potion's effect reached the player.
      assertEquals(1, player.getActivePotionEffect(Effects.SPEED).getAmplifier());
      // The drunk potion leaves a glass bottle.
      assertSame(Item.getItemByName("glass_bottle"), left.getItem());
   }

   @Test
   public void aBucketUsedLookingLevelAtWaterJustInFrontPicksItUp() {
      ClientPlayer player = Minecraft.player;
      // Yaw 0 and pitch 0 aim level along positive z.
      player.setPosition(0.5D, 64.0D, 0.5D);
      player.rotationYaw = 0.0F;
      player.rotationPitch = 0.0F;
      // The water sits at eye height two blocks ahead, in the player's line of sight.
      BlockPos water = new BlockPos(player.posX, player.posY + player.getEyeHeight(), player.posZ + 2.0D);
      Minecraft.world.setBlockState(water, Blocks.WATER.getDefaultState());
      ItemStack bucket = new ItemStack(Item.getItemByName("bucket"));
      player.setHeldItem(Hand.MAIN_HAND, bucket);
      // Using the empty bucket returns a water bucket.
      assertSame(Item.getItemByName("water_bucket"), bucket.use(Minecraft.world, player, Hand.MAIN_HAND).getResult().getItem());
      // The water block is removed once it is picked up.
      assertSame(Blocks.AIR, Minecraft.world.getBlockState(water).getBlock());
   }

   /**
    * Returns true if any stack in the list is a stick, and false for an empty list.
    */
   private static boolean listsStick(List<ItemStack> stacks) {
      for (ItemStack stack : stacks) {
         if (stack.getItem() == Item.getItemByName("stick")) {
            return true;
         }
      }
      return false;
   }

   @Test
   public void typingStickInTheCreativeSearchFindsTheStickAndItsTabListsIt() {
      // search is asked for the typed text and must return a stack holding a stick.
      assertTrue(listsStick(game.func_193987_a(ReloadableRegistry.PRIMARY_KEY).search("stick")));
      FilledList<ItemStack> materials = FilledList.createEmpty();
      // populateItems fills the list with the items of the stick's tab, which must include the
      // stick.
      Item.getItemByName("stick").getToolClass().populateItems(materials);
      assertTrue(listsStick(materials));
   }
}
