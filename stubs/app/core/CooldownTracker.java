// Stand-in for the game's per-player counters: item cooldowns and stat counts, kept by key.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class CooldownTracker {
   private final Map<Item, Integer> cooldowns = new HashMap<Item, Integer>();
   private final Map<Stat, Integer> counts = new HashMap<Stat, Integer>();

   public boolean hasCooldown(Item item) {
      return this.cooldowns.containsKey(item);
   }

   public int getCount(Stat stat) {
      Integer count = this.counts.get(stat);
      return count == null ? 0 : count;
   }
}
