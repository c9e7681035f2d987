// Stand-in for the game's weighted random entry: its weight sets how often it is picked.
package app.core;

public class WeightedEntry {
   public int itemWeight;

   public WeightedEntry(int itemWeight) {
      this.itemWeight = itemWeight;
   }
}
