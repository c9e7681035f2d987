/*
 * Holds two global recipe tables and answers brewing queries from them. Item recipes change a
 * potion stack's item and keep its potion type, while potion recipes change the potion type and
 * keep the item. registerBrewingRecipes fills both tables and the list of valid inputs, so every
 * query returns false or the unchanged stack until it has run. Each lookup scans a table in
 * insertion order and stops at the first recipe whose first element matches and whose middle
 * ingredient accepts the tested stack. The tables are static and shared by all callers.
 */
package app.core;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.List;

public class BrewingRecipeRegistry {
   /**
    * Each entry holds an input potion type (first), an ingredient test (middle) and the resulting
    * potion type (last). Insertion order is also the matching order.
    */
   private static final List<Triple<PotionType>> potionRecipes = Lists.newArrayList();
   /**
    * Has the same shape as potionRecipes, but first and last are potion items, so a match swaps
    * the container item: a potion with gunpowder becomes a splash potion.
    */
   private static final List<Triple<Item>> itemRecipes = Lists.newArrayList();
   /**
    * Filled by registerValidInput with the three potion items. It is package-private, so other
    * classes in the package can read or change it.
    */
   static final List<Ingredient> validInputs = Lists.newArrayList();
   /**
    * The gate that hasConversion checks before it scans any recipe.
    */
   private static final Predicate<ItemStack> validInputPredicate = new AnyMatchPredicate();

   /**
    * True when some recipe in either table would accept the stack as its ingredient. It does not
    * check that any particular potion could use it.
    */
   public static boolean isBrewingIngredient(ItemStack stack) {
      return isItemIngredient(stack) || isPotionIngredient(stack);
   }

   /**
    * Checks only the middle ingredient of each item recipe. An empty table yields false.
    */
   protected static boolean isItemIngredient(ItemStack stack) {
      int itemRecipeCount = itemRecipes.size();

      for(int i = 0; i < itemRecipeCount; ++i) {
         if (itemRecipes.get(i).middle.apply(stack)) {
            return true;
         }
      }

      return false;
   }

   protected static boolean isPotionIngredient(ItemStack stack) {
      int potionRecipeCount = potionRecipes.size();

      for(int i = 0; i < potionRecipeCount; ++i) {
         if (potionRecipes.get(i).middle.apply(stack)) {
            return true;
         }
      }

      return false;
   }

   /**
    * The first argument is the potion being brewed and the second is the added ingredient. A
    * potion that validInputPredicate rejects fails here even when a recipe would match.
    */
   public static boolean hasConversion(ItemStack input, ItemStack ingredient) {
      if (!validInputPredicate.apply(input)) {
         return false;
      } else {
         return hasItemConversion(input, ingredient) || hasPotionConversion(input, ingredient);
      }
   }

   protected static boolean hasItemConversion(ItemStack input, ItemStack ingredient) {
      // Despite its name, this variable holds the item of the potion stack, which is compared by
      // identity with each recipe's first element.
      Item ingredientItem = input.getItem();
      int itemRecipeCount = itemRecipes.size();

      for(int i = 0; i < itemRecipeCount; ++i) {
         Triple<Item> recipe = itemRecipes.get(i);
         if (recipe.first == ingredientItem && recipe.middle.apply(ingredient)) {
            return true;
         }
      }

      return false;
   }

   protected static boolean hasPotionConversion(ItemStack input, ItemStack ingredient) {
      // Looked up from the potion stack. Recipes match by identity with this value.
      PotionType potion = PotionHelper.getPotion(input);
      int potionRecipeCount = potionRecipes.size();

      for(int i = 0; i < potionRecipeCount; ++i) {
         Triple<PotionType> recipe = potionRecipes.get(i);
         if (recipe.first == potion && recipe.middle.apply(ingredient)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Here the second argument supplies the item and potion type that are matched against each
    * recipe's first element, and the first argument is the one tested by the recipe's middle
    * ingredient.
    */
   public static ItemStack getBrewingResult(ItemStack input, ItemStack ingredient) {
      if (!ingredient.isEmpty()) {
         PotionType potion = PotionHelper.getPotion(ingredient);
         Item ingredientItem = ingredient.getItem();
         int i = 0;

         int itemRecipeCount;
         // Item recipes are tried first, so when both tables match, the item change wins and no
         // potion recipe is applied in the same call.
         for(itemRecipeCount = itemRecipes.size(); i < itemRecipeCount; ++i) {
            Triple<Item> recipe = itemRecipes.get(i);
            if (recipe.first == ingredientItem && recipe.middle.apply(input)) {
               // Builds a new stack of the output item that carries the old potion type, so a
               // potion stack brewed with gunpowder becomes a splash potion of the same type.
               return PotionHelper.setPotion(new ItemStack(recipe.last), potion);
            }
         }

         i = 0;

         for(itemRecipeCount = potionRecipes.size(); i < itemRecipeCount; ++i) {
            Triple<PotionType> recipe = potionRecipes.get(i);
            if (recipe.first == potion && recipe.middle.apply(input)) {
               // Keeps the item of the second argument and replaces only its potion type with the
               // recipe's output.
               return PotionHelper.setPotion(new ItemStack(ingredientItem), recipe.last);
            }
         }
      }

      // Reached when the second argument is empty or no recipe matches. The same stack object is
      // returned, so an identity comparison with the argument shows that nothing was brewed.
      return ingredient;
   }

   /**
    * Appends to the shared tables without clearing or checking them, so a second call duplicates
    * every entry. Because lookups stop at the first match, duplicates only lengthen the scans.
    */
   public static void registerBrewingRecipes() {
      registerValidInput(Items.POTION);
      registerValidInput(Items.SPLASH_POTION);
      registerValidInput(Items.LINGERING_POTION);
      // The item recipes form a chain: potion to splash potion with gunpowder, then splash to
      // lingering with dragon's breath. There is no direct potion-to-lingering entry.
      addItemRecipe(Items.POTION, Items.GUNPOWDER, Items.SPLASH_POTION);
      addItemRecipe(Items.SPLASH_POTION, Items.DRAGON_BREATH, Items.LINGERING_POTION);
      // Most base ingredients applied to CreativeTab.BREWING lead to CreativeTab.MUNDANE. Only
      // glowstone, nether wart and fermented spider eye lead elsewhere.
      addPotionRecipeForItem(CreativeTab.BREWING, Items.GLISTERING_MELON_SLICE, CreativeTab.MUNDANE);
      addPotionRecipeForItem(CreativeTab.BREWING, Items.GHAST_TEAR, CreativeTab.MUNDANE);
      addPotionRecipeForItem(CreativeTab.BREWING, Items.RABBIT_FOOT, CreativeTab.MUNDANE);
      addPotionRecipeForItem(CreativeTab.BREWING, Items.BLAZE_POWDER, CreativeTab.MUNDANE);
      addPotionRecipeForItem(CreativeTab.BREWING, Items.SPIDER_EYE, CreativeTab.MUNDANE);
      addPotionRecipeForItem(CreativeTab.BREWING, Items.SUGAR, CreativeTab.MUNDANE);
      addPotionRecipeForItem(CreativeTab.BREWING, Items.MAGMA_CREAM, CreativeTab.MUNDANE);
      addPotionRecipeForItem(CreativeTab.BREWING, Items.GLOWSTONE_DUST, CreativeTab.THICK);
      addPotionRecipeForItem(CreativeTab.BREWING, Items.REDSTONE, CreativeTab.MUNDANE);
      addPotionRecipeForItem(CreativeTab.BREWING, Items.NETHER_WART, CreativeTab.AWKWARD);
      addPotionRecipeForItem(CreativeTab.AWKWARD, Items.GOLDEN_CARROT, CreativeTab.NIGHT_VISION);
      addPotionRecipeForItem(CreativeTab.NIGHT_VISION, Items.REDSTONE, CreativeTab.LONG_NIGHT_VISION);
      addPotionRecipeForItem(CreativeTab.NIGHT_VISION, Items.FERMENTED_SPIDER_EYE, CreativeTab.INVISIBILITY);
      addPotionRecipeForItem(CreativeTab.LONG_NIGHT_VISION, Items.FERMENTED_SPIDER_EYE, CreativeTab.LONG_INVISIBILITY);
      addPotionRecipeForItem(CreativeTab.INVISIBILITY, Items.REDSTONE, CreativeTab.LONG_INVISIBILITY);
      addPotionRecipeForItem(CreativeTab.AWKWARD, Items.MAGMA_CREAM, CreativeTab.FIRE_RESISTANCE);
      addPotionRecipeForItem(CreativeTab.FIRE_RESISTANCE, Items.REDSTONE, CreativeTab.LONG_FIRE_RESISTANCE);
      addPotionRecipeForItem(CreativeTab.AWKWARD, Items.RABBIT_FOOT, CreativeTab.LEAPING);
      addPotionRecipeForItem(CreativeTab.LEAPING, Items.REDSTONE, CreativeTab.LONG_LEAPING);
      addPotionRecipeForItem(CreativeTab.LEAPING, Items.GLOWSTONE_DUST, CreativeTab.STRONG_LEAPING);
      addPotionRecipeForItem(CreativeTab.LEAPING, Items.FERMENTED_SPIDER_EYE, CreativeTab.SLOWNESS);
      addPotionRecipeForItem(CreativeTab.LONG_LEAPING, Items.FERMENTED_SPIDER_EYE, CreativeTab.LONG_SLOWNESS);
      addPotionRecipeForItem(CreativeTab.SLOWNESS, Items.REDSTONE, CreativeTab.LONG_SLOWNESS);
      addPotionRecipeForItem(CreativeTab.SWIFTNESS, Items.FERMENTED_SPIDER_EYE, CreativeTab.SLOWNESS);
      addPotionRecipeForItem(CreativeTab.LONG_SWIFTNESS, Items.FERMENTED_SPIDER_EYE, CreativeTab.LONG_SLOWNESS);
      addPotionRecipeForItem(CreativeTab.AWKWARD, Items.SUGAR, CreativeTab.SWIFTNESS);
      addPotionRecipeForItem(CreativeTab.SWIFTNESS, Items.REDSTONE, CreativeTab.LONG_SWIFTNESS);
      addPotionRecipeForItem(CreativeTab.SWIFTNESS, Items.GLOWSTONE_DUST, CreativeTab.STRONG_SWIFTNESS);
      // Unlike every other entry, this ingredient is built from a stack that carries the
      // pufferfish metadata rather than from the bare item, so the ingredient test is given that
      // specific fish variant.
      registerPotionRecipe(CreativeTab.AWKWARD, Ingredient.of(new ItemStack(Items.FISH, 1, FishType.PUFFERFISH.getMetadata())), CreativeTab.WATER_BREATHING);
      addPotionRecipeForItem(CreativeTab.WATER_BREATHING, Items.REDSTONE, CreativeTab.LONG_WATER_BREATHING);
      addPotionRecipeForItem(CreativeTab.AWKWARD, Items.GLISTERING_MELON_SLICE, CreativeTab.HEALING);
      addPotionRecipeForItem(CreativeTab.HEALING, Items.GLOWSTONE_DUST, CreativeTab.STRONG_HEALING);
      addPotionRecipeForItem(CreativeTab.HEALING, Items.FERMENTED_SPIDER_EYE, CreativeTab.HARMING);
      addPotionRecipeForItem(CreativeTab.STRONG_HEALING, Items.FERMENTED_SPIDER_EYE, CreativeTab.STRONG_HARMING);
      addPotionRecipeForItem(CreativeTab.HARMING, Items.GLOWSTONE_DUST, CreativeTab.STRONG_HARMING);
      // Several entries lead to the same output: each of the three poison variants with fermented
      // spider eye yields a harming potion, and STRONG_POISON gives STRONG_HARMING.
      addPotionRecipeForItem(CreativeTab.POISON, Items.FERMENTED_SPIDER_EYE, CreativeTab.HARMING);
      addPotionRecipeForItem(CreativeTab.LONG_POISON, Items.FERMENTED_SPIDER_EYE, CreativeTab.HARMING);
      addPotionRecipeForItem(CreativeTab.STRONG_POISON, Items.FERMENTED_SPIDER_EYE, CreativeTab.STRONG_HARMING);
      addPotionRecipeForItem(CreativeTab.AWKWARD, Items.SPIDER_EYE, CreativeTab.POISON);
      addPotionRecipeForItem(CreativeTab.POISON, Items.REDSTONE, CreativeTab.LONG_POISON);
      addPotionRecipeForItem(CreativeTab.POISON, Items.GLOWSTONE_DUST, CreativeTab.STRONG_POISON);
      addPotionRecipeForItem(CreativeTab.AWKWARD, Items.GHAST_TEAR, CreativeTab.REGENERATION);
      addPotionRecipeForItem(CreativeTab.REGENERATION, Items.REDSTONE, CreativeTab.LONG_REGENERATION);
      addPotionRecipeForItem(CreativeTab.REGENERATION, Items.GLOWSTONE_DUST, CreativeTab.STRONG_REGENERATION);
      addPotionRecipeForItem(CreativeTab.AWKWARD, Items.BLAZE_POWDER, CreativeTab.STRENGTH);
      addPotionRecipeForItem(CreativeTab.STRENGTH, Items.REDSTONE, CreativeTab.LONG_STRENGTH);
      addPotionRecipeForItem(CreativeTab.STRENGTH, Items.GLOWSTONE_DUST, CreativeTab.STRONG_STRENGTH);
      addPotionRecipeForItem(CreativeTab.BREWING, Items.FERMENTED_SPIDER_EYE, CreativeTab.WEAKNESS);
      addPotionRecipeForItem(CreativeTab.WEAKNESS, Items.REDSTONE, CreativeTab.LONG_WEAKNESS);
   }

   private static void addItemRecipe(PotionItem input, Item ingredient, PotionItem output) {
      // Wraps the single ingredient item with Ingredient.ofItems. The potion items are stored as
      // they are in first and last and are later compared by identity.
      itemRecipes.add(new Triple(input, Ingredient.ofItems(ingredient), output));
   }

   private static void registerValidInput(PotionItem item) {
      validInputs.add(Ingredient.ofItems(item));
   }

   private static void addPotionRecipeForItem(PotionType input, Item ingredient, PotionType output) {
      registerPotionRecipe(input, Ingredient.ofItems(ingredient), output);
   }

   private static void registerPotionRecipe(PotionType input, Ingredient ingredient, PotionType output) {
      // Every potion recipe passes through here, including the pufferfish one, which supplies its
      // own Ingredient.
      potionRecipes.add(new Triple(input, ingredient, output));
   }
}
