// Stand-in for the game's bootstrap: registers the game's tables once, before anything reads them.
package app.core;

public class Bootstrap {
   private static boolean registered;

   public static synchronized void register() {
      if (registered) {
         return;
      }
      registered = true;
      // The block table registers its blocks as it loads.
      Block.getIdFromBlock(Blocks.AIR);
      // Items, enchantments and potion types, each unless a table stand-in read earlier has done it.
      if (!Item.REGISTRY.iterator().hasNext()) {
         Item.registerItems();
      }
      if (!Enchantment.REGISTRY.iterator().hasNext()) {
         Enchantment.registerEnchantments();
      }
      if (PotionType.REGISTRY.size() == 0) {
         PotionType.registerPotionTypes();
      }
      BrewingRecipeRegistry.registerBrewingRecipes();
      // The first commit's dispense behaviours for lit TNT and thrown splash and lingering potions.
      DispenserBlock.BEHAVIOR_REGISTRY.putObject(Item.getItemFromBlock(Blocks.TNT), new TntDispenseBehavior());
      DispenserBlock.BEHAVIOR_REGISTRY.putObject(Items.SPLASH_POTION, new PassThroughWrapper());
      DispenserBlock.BEHAVIOR_REGISTRY.putObject(Items.LINGERING_POTION, new PassThroughWrapper());
      // The crafting recipes of the first commit, under the game's names.
      RecipeManager.REGISTRY.register(0, new ResourceLocation("mapcloning"), new BannerDuplicateRecipe());
      RecipeManager.REGISTRY.register(1, new ResourceLocation("bannerduplicate"), new BannerDuplicateRecipe3());
      RecipeManager.REGISTRY.register(2, new ResourceLocation("tippedarrow"), new CenterPatternRecipe());
      // The creative search tree: every item's stacks for the search tab, found by name and registry key.
      FilledList<ItemStack> stacks = FilledList.createEmpty();
      CreativeTabs.SEARCH.populateItems(stacks);
      for (ItemStack stack : stacks) {
         ReloadableRegistry.PRIMARY_KEY.add(stack, stack.getHoverName() + "\n" + Item.REGISTRY.getKey(stack.getItem()));
      }
      EntityRegistry2.registerEntities();
      DataFixerChain.registerGameFixes(DataFixerChain.GAME);
   }
}
