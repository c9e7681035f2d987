// Stand-in for the game's walker of one item held under a key in an entity's compound: the item is fixed as an item.
package app.core;

public class NamedFilterChain extends EntityTypeFixer {
   private final String key;

   public NamedFilterChain(Class<?> type, String key) {
      super(type);
      this.key = key;
   }

   @Override
   CompoundTag fixMatching(RecipeTransformer fixer, CompoundTag compound, int version) {
      if (compound.hasTagOfType(this.key, 10)) {
         compound.put(this.key, fixer.transformStack(DataFixTypes.ITEM_INSTANCE, compound.getCompound(this.key), version));
      }
      return compound;
   }
}
