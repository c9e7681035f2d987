// Stand-in for the game's statistics counter: a value per statistic.
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

public class AdvancementTracker {
   protected final Map<Stat, Integer> values = Maps.newHashMap();
   protected final java.util.Set<Stat> changed = com.google.common.collect.Sets.newHashSet();

   public void incrementStat(AbstractPlayer player, Stat stat, int amount) {
      this.setStat(player, stat, this.readStat(stat) + amount);
   }

   public void setStat(AbstractPlayer player, Stat stat, int value) {
      this.values.put(stat, value);
      this.changed.add(stat);
   }

   /** Marks every statistic as changed, so all of them are sent next. */
   public void startTracking() {
      this.changed.addAll(this.values.keySet());
   }

   public java.util.Set<Stat> getChanged() {
      return this.changed;
   }

   public int readStat(Stat stat) {
      Integer value = this.values.get(stat);
      return value == null ? 0 : value.intValue();
   }
}
