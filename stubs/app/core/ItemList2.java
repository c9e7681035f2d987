// Stand-in for the game's list of model variants to choose from.
package app.core;

import java.util.List;

public class ItemList2 {
   private final List<Variant> variants;

   public ItemList2(List<Variant> variants) {
      this.variants = variants;
   }

   public List<Variant> getVariants() {
      return this.variants;
   }
}
