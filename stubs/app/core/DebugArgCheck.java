// Stand-in for the game's data walker for saved villagers: fixes the items of the inventory and of each trade as items.
package app.core;

public class DebugArgCheck extends EntityTypeFixer {
   public DebugArgCheck() {
      super(Villager.class);
   }

   @Override
   CompoundTag fixMatching(RecipeTransformer fixer, CompoundTag tag, int version) {
      tag = RegistryBootstrap.applyEnchantments(fixer, tag, version, "Inventory");
      CompoundTag offers = tag.getCompound("Offers");
      if (offers.hasTagOfType("Recipes", 9)) {
         NbtList recipes = offers.getList("Recipes", 10);
         for (int i = 0; i < recipes.size(); ++i) {
            CompoundTag recipe = recipes.get(i);
            for (String key : new String[] {"buy", "buyB", "sell"}) {
               if (recipe.hasTagOfType(key, 10)) {
                  recipe.put(key, fixer.transformStack(DataFixTypes.ITEM_INSTANCE, recipe.getCompound(key), version));
               }
            }
         }
      }
      return tag;
   }
}
