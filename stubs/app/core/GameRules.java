// Stand-in for the game's game rules: named values kept as text, read as booleans or ints; unknown rules read false.
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * The defaults here leave out disableElytraMovementCheck, maxCommandChainLength and
 * gameLoopFunction, which the game's rules also start with.
 */
public class GameRules {
   private final Map<String, String> rules = Maps.newTreeMap();

   public GameRules() {
      for (String rule : new String[]{"doFireTick", "mobGriefing", "keepInventory", "doMobSpawning", "doMobLoot", "doTileDrops", "doEntityDrops", "commandBlockOutput", "naturalRegeneration", "doDaylightCycle", "logAdminCommands", "showDeathMessages", "sendCommandFeedback", "reducedDebugInfo", "spectatorsGenerateChunks", "doWeatherCycle", "announceAdvancements"}) {
         this.rules.put(rule, "true");
      }
      this.rules.put("keepInventory", "false");
      this.rules.put("reducedDebugInfo", "false");
      this.rules.put("doLimitedCrafting", "false");
      this.rules.put("randomTickSpeed", "3");
      this.rules.put("spawnRadius", "10");
      this.rules.put("maxEntityCramming", "24");
   }

   public void setOrCreateGameRule(String key, String value) {
      this.rules.put(key, value);
   }

   public String getString(String key) {
      String value = this.rules.get(key);
      return value == null ? "" : value;
   }

   public boolean getBoolean(String key) {
      return Boolean.parseBoolean(this.rules.get(key));
   }

   public int getInt(String key) {
      try {
         return Integer.parseInt(this.getString(key));
      } catch (NumberFormatException e) {
         return 0;
      }
   }

   public boolean hasRule(String key) {
      return this.rules.containsKey(key);
   }

   public String[] getRules() {
      return this.rules.keySet().toArray(new String[0]);
   }
}
