// Stand-in for the game's table of statistics: fixed ones by name, and one per item or block for each kind of use.
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

public class StatList {
   private static final Map<String, Stat> ALL = Maps.newHashMap();
   public static final Stat ARMOR_CLEANED = register("stat.armorCleaned");
   public static final Stat BANNER_CLEANED = register("stat.bannerCleaned");
   public static final Stat CAULDRON_FILLED = register("stat.cauldronFilled");
   public static final Stat CAULDRON_USED = register("stat.cauldronUsed");
   // The animals-bred statistic, under the name the breeding goal uses.
   public static final Stat CURED_VILLAGER = register("stat.animalsBred");
   public static final Stat DEATHS = register("stat.deaths");
   public static final Stat FISH_CAUGHT = register("stat.fishCaught");
   public static final Stat FURNACE_INTERACTION = register("stat.furnaceInteraction");
   public static final Stat INTERACT_WITH_BREWING_STAND = register("stat.interactWithBrewingStand");
   public static final Stat LEAVE_GAME = register("stat.leaveGame");
   public static final Stat MOB_KILLS = register("stat.mobKills");
   public static final Stat PLAYER_KILLS = register("stat.playerKills");
   public static final Stat SLEEP_IN_BED = register("stat.sleepInBed");
   public static final Stat TALKED_TO_VILLAGER = register("stat.talkedToVillager");
   public static final Stat TIME_SINCE_DEATH = register("stat.timeSinceDeath");

   public static final Stat openShulkerBox = register("stat.openShulkerBox");

   private static Stat register(String name) {
      Stat stat = ALL.get(name);
      if (stat == null) {
         stat = new Stat();
         ALL.put(name, stat);
      }
      return stat;
   }

   public static Stat getStat(String name) {
      return ALL.get(name);
   }

   /**
    * The game's table has use, break and craft stats for only some items and gives null otherwise;
    * here one is made and kept on first request for any item.
    */
   private static Stat forItem(String kind, Item item) {
      return register("stat." + kind + "." + Item.REGISTRY.getKey(item));
   }

   public static Stat getItemUseStat(Item item) {
      return forItem("useItem", item);
   }

   public static Stat getObjectUseStats(Item item) {
      return forItem("useItem", item);
   }

   public static Stat getUsedStat(Item item) {
      return forItem("useItem", item);
   }

   public static Stat getBrokenStat(Item item) {
      return forItem("breakItem", item);
   }

   public static Stat getCraftedStat(Item item) {
      return forItem("craftItem", item);
   }

   /**
    * Blocks are handled the same way, where the game gives null for a block without a mining stat.
    */
   public static Stat getBlockStats(Block block) {
      return register("stat.mineBlock." + Block.REGISTRY.getKey(block));
   }
}
