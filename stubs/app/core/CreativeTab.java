// Stand-in for the game's table of potion types, each looked up by its registry name.
package app.core;

public class CreativeTab {
   public static final PotionType EMPTY = get("empty");
   public static final PotionType WATER = get("water");
   public static final PotionType BREWING = WATER;
   public static final PotionType MUNDANE = get("mundane");
   public static final PotionType THICK = get("thick");
   public static final PotionType AWKWARD = get("awkward");
   public static final PotionType NIGHT_VISION = get("night_vision");
   public static final PotionType LONG_NIGHT_VISION = get("long_night_vision");
   public static final PotionType INVISIBILITY = get("invisibility");
   public static final PotionType LONG_INVISIBILITY = get("long_invisibility");
   public static final PotionType LEAPING = get("leaping");
   public static final PotionType LONG_LEAPING = get("long_leaping");
   public static final PotionType STRONG_LEAPING = get("strong_leaping");
   public static final PotionType FIRE_RESISTANCE = get("fire_resistance");
   public static final PotionType LONG_FIRE_RESISTANCE = get("long_fire_resistance");
   public static final PotionType SWIFTNESS = get("swiftness");
   public static final PotionType LONG_SWIFTNESS = get("long_swiftness");
   public static final PotionType STRONG_SWIFTNESS = get("strong_swiftness");
   public static final PotionType SLOWNESS = get("slowness");
   public static final PotionType LONG_SLOWNESS = get("long_slowness");
   public static final PotionType WATER_BREATHING = get("water_breathing");
   public static final PotionType LONG_WATER_BREATHING = get("long_water_breathing");
   public static final PotionType HEALING = get("healing");
   public static final PotionType STRONG_HEALING = get("strong_healing");
   public static final PotionType HARMING = get("harming");
   public static final PotionType STRONG_HARMING = get("strong_harming");
   public static final PotionType POISON = get("poison");
   public static final PotionType LONG_POISON = get("long_poison");
   public static final PotionType STRONG_POISON = get("strong_poison");
   public static final PotionType REGENERATION = get("regeneration");
   public static final PotionType LONG_REGENERATION = get("long_regeneration");
   public static final PotionType STRONG_REGENERATION = get("strong_regeneration");
   public static final PotionType STRENGTH = get("strength");
   public static final PotionType LONG_STRENGTH = get("long_strength");
   public static final PotionType STRONG_STRENGTH = get("strong_strength");
   public static final PotionType WEAKNESS = get("weakness");
   public static final PotionType LONG_WEAKNESS = get("long_weakness");
   public static final PotionType DEFAULT_POTION = POISON;

   private static PotionType get(String name) {
      // Registers the potion types itself on first use when the registry is empty, unlike the
      // game, which throws when its potion table is read before the game's bootstrap has run.
      if (PotionType.REGISTRY.size() == 0) {
         PotionType.registerPotionTypes();
      }
      PotionType type = PotionType.REGISTRY.get(new ResourceLocation(name));
      if (type == null) {
         throw new IllegalStateException("Potion type not registered: " + name);
      }
      return type;
   }
}
