// Stand-in for the game's item stack walker for old ids: a numeric item id becomes the item's registry name.
package app.core;

public class ItemIdFix implements JvmArgumentCheck {
   @Override
   public CompoundTag createSource(RecipeTransformer fixer, CompoundTag compound, int version) {
      if (compound.hasTagOfType("id", 99)) {
         Item item = Item.getItemById(compound.getShort("id"));
         ResourceLocation key = item == null ? null : Item.REGISTRY.getKey(item);
         compound.putString("id", (key == null ? new ResourceLocation("air") : key).toString());
      }
      return compound;
   }
}
