// Stand-in for the game's helper that walks a list of items saved under a key and fixes each one as an item.
package app.core;

public class RegistryBootstrap {
   public static CompoundTag applyEnchantments(RecipeTransformer fixer, CompoundTag compound, int version, String key) {
      if (compound.hasTagOfType(key, 9)) {
         NbtList items = compound.getList(key, 10);
         for (int i = 0; i < items.size(); ++i) {
            items.set(i, fixer.transformStack(DataFixTypes.ITEM_INSTANCE, items.get(i), version));
         }
      }
      return compound;
   }
}
