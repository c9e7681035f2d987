// Stand-in for the game's command result statistics of a sign or command block: the last amount
// reported for each result kind.
package app.core;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps only the last amount per result kind; the game instead writes each amount to a scoreboard
 * score its NBT names.
 */
public class CommandStats {
   private final Map<StatType, Integer> results = new EnumMap<StatType, Integer>(StatType.class);

   public void execute(MinecraftServer2 server, CommandSender sender, StatType type, int amount) {
      this.results.put(type, amount);
   }

   public int getResult(StatType type) {
      Integer amount = this.results.get(type);
      return amount == null ? 0 : amount.intValue();
   }

   public void readNbt(CompoundTag tag) {
      this.results.clear();
      CompoundTag stats = tag.getCompound("CommandStats");
      for (StatType type : StatType.values()) {
         if (stats.hasTagOfType(type.name(), 99)) {
            this.results.put(type, stats.getInt(type.name()));
         }
      }
   }

   public void writeNbt(CompoundTag tag) {
      CompoundTag stats = new CompoundTag();
      for (Map.Entry<StatType, Integer> entry : this.results.entrySet()) {
         stats.putInt(entry.getKey().name(), entry.getValue());
      }
      if (!stats.isEmpty()) {
         tag.put("CommandStats", stats);
      }
   }
}
