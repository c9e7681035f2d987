// Stand-in for the game's weighted random choice over a list of entries.
package app.core;

import java.util.List;
import java.util.Random;

public class EntryPicker {
   public static int getTotalWeight(List<? extends WeightedEntry> entries) {
      int total = 0;
      for (WeightedEntry entry : entries) {
         total += entry.itemWeight;
      }
      return total;
   }

   /** Picks an entry with chance weight / total weight; the list must not be empty. */
   public static <T extends WeightedEntry> T pick(Random random, List<T> entries) {
      int total = getTotalWeight(entries);
      if (total <= 0) {
         throw new IllegalArgumentException();
      }
      int roll = random.nextInt(total);
      for (T entry : entries) {
         roll -= entry.itemWeight;
         if (roll < 0) {
            return entry;
         }
      }
      return null;
   }

   public static <T extends WeightedEntry> T getRandomItem(Random random, List<T> entries) {
      return pick(random, entries);
   }
}
