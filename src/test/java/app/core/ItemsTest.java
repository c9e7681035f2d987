/*
 * Tests items, enchantments, potions, brewing, crafting and food straight through their registries
 * and helper classes, without a running game. registerAll runs Bootstrap.register once before the
 * tests and checks that the named constants and the registry lookups give the same objects, so
 * later tests can mix the two. grid builds a 3 by 3 crafting inventory filled row by row, and
 * ItemsStartTest reuses it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

public class ItemsTest {
   @BeforeClass
   public static void registerAll() {
      // The start registers the items, enchantments, potion types and brewing recipes once.
      Bootstrap.register();
      // Each assertSame shows that a named constant and a lookup by name return one shared object.
      assertSame(Items.STICK, Item.getItemByName("stick"));
      assertSame(Enchantments.SHARPNESS, Enchantment.getEnchantmentByLocation("sharpness"));
      assertSame(CreativeTab.WATER, PotionType.getByName("water"));
   }

   static CraftingInventory grid(ItemStack... stacks) {
      // CraftingInventory needs a menu; this one lets any player interact and does nothing more.
      CraftingInventory inventory = new CraftingInventory(new ContainerMenu() {
         @Override
         public boolean canInteractWith(AbstractPlayer player) {
            return true;
         }
      }, 3, 3);
      // Slots are filled in index order, so on a 3 by 3 grid index 4 is the centre; slots past the
      // given stacks are left as constructed.
      for (int i = 0; i < stacks.length; ++i) {
         inventory.setInventorySlotContents(i, stacks[i]);
      }
      return inventory;
   }

   @Test
   public void registryFindsItemsByNameAndId() {
      Item stick = Item.getItemByName("stick");
      // The lookup by id and the id of the item agree on 280.
      assertSame(stick, Item.getItemById(280));
      assertEquals(280, Item.getIdFromItem(stick));
      // A number that is no registered name falls back to the id.
      assertSame(stick, Item.getItemByName("280"));
      // A name that is neither registered nor a number gives null.
      assertNull(Item.getItemByName("no_such_item"));
      assertEquals("item.stick", stick.getUnlocalizedName());
   }

   @Test
   public void stackKeepsDamageEnchantmentsAndNameThroughNbt() {
      ItemStack sword = new ItemStack(Item.getItemByName("iron_sword"));
      sword.setDamageValue(17);
      sword.enchant(Enchantments.SHARPNESS, 3);
      sword.setHoverName("Edge");

      // Saving to a tag and building a stack from it must keep damage, enchantment and name.
      ItemStack loaded = new ItemStack(sword.save(new CompoundTag()));

      assertSame(sword.getItem(), loaded.getItem());
      assertEquals(1, loaded.getCount());
      assertEquals(17, loaded.getDamageValue());
      assertEquals("Edge", loaded.getHoverName());
      assertEquals(3, EnchantmentUtil.getEnchantmentLevel(Enchantments.SHARPNESS, loaded));
      assertEquals(0, EnchantmentUtil.getEnchantmentLevel(Enchantments.SMITE, loaded));
      // matches still holds for the reloaded copy, so the round trip lost nothing that matches
      // compares.
      assertTrue(ItemStack.matches(sword, loaded));
   }

   @Test
   public void hurtBreaksOnlyPastMaximumDamage() {
      ItemStack sword = new ItemStack(Item.getItemByName("iron_sword"));
      // The maximum damage is read from the item and is not given as a fixed number.
      int max = sword.getMaxDamage();
      assertTrue(sword.isDamageableItem());
      // Taking exactly max damage does not break the sword; hurt returns true only once damage
      // passes max. The seeded Random keeps any chance step repeatable.
      assertFalse(sword.hurt(max, new Random(1L), null));
      assertEquals(max, sword.getDamageValue());
      // One more point takes the damage past max, so the sword breaks.
      assertTrue(sword.hurt(1, new Random(1L), null));
   }

   @Test
   public void unbreakableTagStopsDamage() {
      ItemStack sword = new ItemStack(Item.getItemByName("iron_sword"));
      // Creating the display element makes sure the stack has a tag, so getTag below does not
      // return null.
      sword.getOrCreateTagElement("display");
      sword.getTag().putBoolean("Unbreakable", true);
      assertFalse(sword.isDamageableItem());
      // hurt reports no break and the damage stays at 0.
      assertFalse(sword.hurt(5, new Random(1L), null));
      assertEquals(0, sword.getDamageValue());
   }

   @Test
   public void enchantmentsAreSetAndReadAsAMap() {
      ItemStack boots = new ItemStack(Item.getItemByName("diamond_boots"));
      // assertEquals compares the maps by content, so the order in which enchantments are read
      // back does not matter.
      Map<Enchantment, Integer> wanted = new java.util.LinkedHashMap<Enchantment, Integer>();
      wanted.put(Enchantments.FEATHER_FALLING, 4);
      wanted.put(Enchantments.UNBREAKING, 2);
      EnchantmentUtil.setEnchantments(wanted, boots);
      assertEquals(wanted, EnchantmentUtil.getEnchantments(boots));
      assertEquals(2, EnchantmentUtil.getEnchantmentLevel(Enchantments.UNBREAKING, boots));
   }

   /**
    * Returns the level offered for the enchantment, or 0 if it is not in the list.
    */
   private static int levelOffered(java.util.List<SizedHolder> offers, Enchantment enchantment) {
      for (SizedHolder offer : offers) {
         if (offer.source == enchantment) {
            return offer.index;
         }
      }
      return 0;
   }

   @Test
   public void treasureEnchantmentsAreOfferedOnlyWhenAllowed() {
      ItemStack boots = new ItemStack(Item.getItemByName("diamond_boots"));
      // With treasure excluded (false), frost walker is not offered even at level 30.
      assertEquals(0, levelOffered(EnchantmentUtil.getAvailableEnchantments(30, boots, false), Enchantments.FROST_WALKER));
      // Level 2 needs 20 to 35, so 30 offers level 2 and 12 offers level 1.
      assertEquals(2, levelOffered(EnchantmentUtil.getAvailableEnchantments(30, boots, true), Enchantments.FROST_WALKER));
      // At level 12 only level 1 falls within range.
      assertEquals(1, levelOffered(EnchantmentUtil.getAvailableEnchantments(12, boots, true), Enchantments.FROST_WALKER));
      ItemStack sword = new ItemStack(Item.getItemByName("iron_sword"));
      // Even with treasure allowed, frost walker is never offered on a sword.
      assertEquals(0, levelOffered(EnchantmentUtil.getAvailableEnchantments(30, sword, true), Enchantments.FROST_WALKER));
   }

   @Test
   public void enchantmentNamesMarkCursesAndLevels() {
      // A curse name carries the red format code and no level suffix, while frost walker gets its
      // level key after a space.
      assertEquals(ChatFormatting2.RED + "enchantment.vanishing_curse", Enchantments.VANISHING_CURSE.getTranslatedName(1));
      assertEquals("enchantment.frostWalker enchantment.level.1", Enchantments.FROST_WALKER.getTranslatedName(1));
      ItemStack cursed = new ItemStack(Item.getItemByName("iron_sword"));
      assertFalse(EnchantmentUtil.hasCurseEnchantment(cursed));
      cursed.enchant(Enchantments.BINDING_CURSE, 1);
      assertTrue(EnchantmentUtil.hasCurseEnchantment(cursed));
   }

   @Test
   public void thornsGoesOnAnyArmourPieceButNotOnWeapons() {
      assertTrue(Enchantments.THORNS.canApply(new ItemStack(Item.getItemByName("iron_helmet"))));
      assertFalse(Enchantments.THORNS.canApply(new ItemStack(Item.getItemByName("iron_sword"))));
      // Level 3 gives a sweeping ratio of 0.75; the tolerance absorbs float rounding.
      assertEquals(0.75F, SweepingEnchantment.getSweepingDamageRatio(3), 0.0001F);
   }

   @Test
   public void lingeringPotionAndArrowsMakeTippedArrows() {
      ItemStack arrow = new ItemStack(Items.ARROW);
      ItemStack potion = PotionHelper.setPotion(new ItemStack(Items.LINGERING_POTION), CreativeTab.SWIFTNESS);
      // The potion sits at index 4, the centre of the grid.
      CraftingInventory inventory = grid(arrow, arrow.copy(), arrow.copy(), arrow.copy(), potion, arrow.copy(), arrow.copy(), arrow.copy(), arrow.copy());
      // The recipe is built directly, so only its own matching and assembly are tested, not the
      // recipe search.
      CenterPatternRecipe recipe = new CenterPatternRecipe();
      // The world argument is null here, and matching still works on the grid alone.
      assertTrue(recipe.matches(inventory, null));

      ItemStack result = recipe.assemble(inventory);
      assertSame(Items.TIPPED_ARROW, result.getItem());
      // Eight arrows and one potion give eight tipped arrows carrying the potion's type.
      assertEquals(8, result.getCount());
      assertSame(CreativeTab.SWIFTNESS, PotionHelper.getPotion(result));
   }

   @Test
   public void recipeRefusesAnEmptyOrWrongCentre() {
      ItemStack arrow = new ItemStack(Items.ARROW);
      CenterPatternRecipe recipe = new CenterPatternRecipe();
      // A grid of nine arrows has no potion in the centre, so it does not match.
      assertFalse(recipe.matches(grid(arrow, arrow.copy(), arrow.copy(), arrow.copy(), arrow.copy(), arrow.copy(), arrow.copy(), arrow.copy(), arrow.copy()), null));
      // An empty centre does not match either.
      assertFalse(recipe.matches(grid(arrow, arrow.copy(), arrow.copy(), arrow.copy(), ItemStack.EMPTY, arrow.copy(), arrow.copy(), arrow.copy(), arrow.copy()), null));
   }

   @Test
   public void brewingTurnsPotionsByIngredient() {
      ItemStack awkward = PotionHelper.setPotion(new ItemStack(Items.POTION), CreativeTab.AWKWARD);
      ItemStack sugar = new ItemStack(Items.SUGAR);
      // hasConversion takes the potion first, while getBrewingResult takes the ingredient first.
      assertTrue(BrewingRecipeRegistry.hasConversion(awkward, sugar));
      assertSame(CreativeTab.SWIFTNESS, PotionHelper.getPotion(BrewingRecipeRegistry.getBrewingResult(sugar, awkward)));

      // Gunpowder turns the bottle into a splash potion and keeps the potion type.
      ItemStack splash = BrewingRecipeRegistry.getBrewingResult(new ItemStack(Items.GUNPOWDER), awkward);
      assertSame(Items.SPLASH_POTION, splash.getItem());
      assertSame(CreativeTab.AWKWARD, PotionHelper.getPotion(splash));

      ItemStack water = PotionHelper.setPotion(new ItemStack(Items.POTION), CreativeTab.WATER);
      // A stick is not a brewing ingredient for a water bottle.
      assertFalse(BrewingRecipeRegistry.hasConversion(water, new ItemStack(Items.STICK)));
      // Nether wart counts as an ingredient even when it is checked without a potion.
      assertTrue(BrewingRecipeRegistry.isBrewingIngredient(new ItemStack(Items.NETHER_WART)));
   }

   @Test
   public void potionEffectsAndColourComeFromThePotionType() {
      ItemStack potion = PotionHelper.setPotion(new ItemStack(Items.POTION), CreativeTab.STRONG_SWIFTNESS);
      // The effect is read from the potion type set on the stack.
      EffectInstance effect = PotionHelper.getPotionEffects(potion).get(0);
      assertSame(Effects.SPEED, effect.getEffectType());
      assertEquals(1, effect.getAmplifier());

      // Effects that show no particles give no colour; no effects at all give the default one.
      assertEquals(0, PotionHelper.getColorFromEffects(Arrays.asList(new EffectInstance(Effects.SPEED, 100, 0, false, false))));
      // An empty effect list yields a fixed default colour, not 0.
      assertEquals(3694022, PotionHelper.getColorFromEffects(java.util.Collections.<EffectInstance>emptyList()));
   }

   @Test
   public void foodStatsAddFoodUpToTwenty() {
      FoodStats food = new FoodStats();
      // The food level starts at 10, so the bread's gain can be read off directly.
      food.setFoodLevel(10);
      // Bread is cast to EffectItem for the call; its food value raises the level from 10 to 15.
      food.addStatsFromFood((EffectItem)Item.getItemByName("bread"), new ItemStack(Item.getItemByName("bread")));
      assertEquals(15, food.getFoodLevel());
      // The food level is capped at 20.
      food.addStats(30, 0.0F);
      // 15 plus 30 would be 45, but the level reads back as 20.
      assertEquals(20, food.getFoodLevel());
   }
}
