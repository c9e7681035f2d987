// Stand-in for the game's enchantment with level, weighted by the enchantment's rarity.
package app.core;

public class SizedHolder extends WeightedEntry {
   public final Enchantment source;
   public final int index;

   public SizedHolder(Enchantment enchantment, int level) {
      super(enchantment.getRarity().getWeight());
      this.source = enchantment;
      this.index = level;
   }
}
