// Stand-in for the game's table of loot table names: the tables that mobs, chests and fishing draw from.
package app.core;

public class LootTables {
   /**
    * Each name here is a bare ResourceLocation; the game also registers each built-in table name
    * in a set it can list, and registering a name twice fails there.
    */
   public static final ResourceLocation BLACK = new ResourceLocation("entities/sheep/black");
   public static final ResourceLocation BLAZE = new ResourceLocation("entities/blaze");
   public static final ResourceLocation BLAZE_SMALL = new ResourceLocation("entities/blaze_small");
   public static final ResourceLocation BLUE = new ResourceLocation("entities/sheep/blue");
   public static final ResourceLocation BROWN = new ResourceLocation("entities/sheep/brown");
   public static final ResourceLocation CAT = new ResourceLocation("entities/cat");
   public static final ResourceLocation CHESTS_STRONGHOLD_CROSSING = new ResourceLocation("chests/stronghold_crossing");
   public static final ResourceLocation CHEST_LOOT_TABLE = new ResourceLocation("chests/simple_dungeon");
   public static final ResourceLocation CHEST_TABLE = new ResourceLocation("chests/village_blacksmith");
   public static final ResourceLocation CHICKEN = new ResourceLocation("entities/chicken");
   public static final ResourceLocation CUSTOM_MOB = new ResourceLocation("entities/custom_mob");
   public static final ResourceLocation CYAN = new ResourceLocation("entities/sheep/cyan");
   public static final ResourceLocation DECORATED_MOB = new ResourceLocation("entities/decorated_mob");
   public static final ResourceLocation ENDER_DRAGON = new ResourceLocation("entities/ender_dragon");
   public static final ResourceLocation ENTITIES_CREEPER = new ResourceLocation("entities/creeper");
   public static final ResourceLocation ENTITIES_GIANT = new ResourceLocation("entities/giant");
   public static final ResourceLocation ENTITIES_VILLAGER = new ResourceLocation("entities/villager");
   public static final ResourceLocation ENTITY_LOOT = new ResourceLocation("entities/generic");
   public static final ResourceLocation FISHING = new ResourceLocation("gameplay/fishing");
   public static final ResourceLocation GRAY = new ResourceLocation("entities/sheep/gray");
   public static final ResourceLocation GREEN = new ResourceLocation("entities/sheep/green");
   public static final ResourceLocation HOSTILE_MOB2 = new ResourceLocation("entities/hostile_mob2");
   public static final ResourceLocation LIGHT_BLUE = new ResourceLocation("entities/sheep/light_blue");
   public static final ResourceLocation LIME = new ResourceLocation("entities/sheep/lime");
   public static final ResourceLocation MAGENTA = new ResourceLocation("entities/sheep/magenta");
   public static final ResourceLocation ORANGE = new ResourceLocation("entities/sheep/orange");
   public static final ResourceLocation PIG_ZOMBIE = new ResourceLocation("entities/zombie_pigman");
   public static final ResourceLocation PINK = new ResourceLocation("entities/sheep/pink");
   public static final ResourceLocation PURPLE = new ResourceLocation("entities/sheep/purple");
   public static final ResourceLocation RED = new ResourceLocation("entities/sheep/red");
   public static final ResourceLocation SHEARED = new ResourceLocation("entities/sheep");
   public static final ResourceLocation SHULKER = new ResourceLocation("entities/shulker");
   public static final ResourceLocation SILVER = new ResourceLocation("entities/sheep/silver");
   public static final ResourceLocation SNOW_GOLEM = new ResourceLocation("entities/snow_golem");
   public static final ResourceLocation VINDICATOR = new ResourceLocation("entities/vindicator");
   public static final ResourceLocation WHITE = new ResourceLocation("entities/sheep/white");
   public static final ResourceLocation YELLOW = new ResourceLocation("entities/sheep/yellow");
   public static final ResourceLocation defaultLootTable = new ResourceLocation("empty");
   public static final ResourceLocation spider = new ResourceLocation("entities/spider");
   public static final ResourceLocation undeadHorse = new ResourceLocation("entities/undead_horse");
   public static final ResourceLocation variantCreature = new ResourceLocation("entities/variant_creature");
   public static final ResourceLocation zombie = new ResourceLocation("entities/zombie");
}
