// Stand-in for the game's enchantment rarity: how often an enchantment is picked.
package app.core;

public enum Rarity2 {
   COMMON(10),
   UNCOMMON(5),
   RARE(2),
   VERY_RARE(1);

   private final int weight;

   Rarity2(int weight) {
      this.weight = weight;
   }

   public int getWeight() {
      return this.weight;
   }
}
