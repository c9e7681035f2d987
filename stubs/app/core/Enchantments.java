// Stand-in for the game's table of enchantments, each looked up by its registry name.
package app.core;

/**
 * Each field is filled as the class loads by looking its name up in the enchantment registry, and
 * a name that is not found throws IllegalStateException. Where the registry is empty, this stub
 * registers the enchantments itself, unlike Minecraft, which throws if its bootstrap has not run.
 */
public class Enchantments {
   public static final Enchantment PROTECTION = get("protection");
   public static final Enchantment FIRE_PROTECTION = get("fire_protection");
   public static final Enchantment FEATHER_FALLING = get("feather_falling");
   public static final Enchantment BLAST_PROTECTION = get("blast_protection");
   public static final Enchantment PROJECTILE_PROTECTION = get("projectile_protection");
   public static final Enchantment RESPIRATION = get("respiration");
   public static final Enchantment AQUA_AFFINITY = get("aqua_affinity");
   public static final Enchantment THORNS = get("thorns");
   public static final Enchantment DEPTH_STRIDER = get("depth_strider");
   public static final Enchantment FROST_WALKER = get("frost_walker");
   public static final Enchantment BINDING_CURSE = get("binding_curse");
   public static final Enchantment SHARPNESS = get("sharpness");
   public static final Enchantment SMITE = get("smite");
   public static final Enchantment BANE_OF_ARTHROPODS = get("bane_of_arthropods");
   public static final Enchantment KNOCKBACK = get("knockback");
   public static final Enchantment FIRE_ASPECT = get("fire_aspect");
   public static final Enchantment LOOTING = get("looting");
   public static final Enchantment SWEEPING = get("sweeping");
   public static final Enchantment EFFICIENCY = get("efficiency");
   public static final Enchantment SILK_TOUCH = get("silk_touch");
   public static final Enchantment UNBREAKING = get("unbreaking");
   public static final Enchantment FORTUNE = get("fortune");
   public static final Enchantment POWER = get("power");
   public static final Enchantment PUNCH = get("punch");
   public static final Enchantment FLAME = get("flame");
   public static final Enchantment INFINITY = get("infinity");
   public static final Enchantment LUCK_OF_THE_SEA = get("luck_of_the_sea");
   public static final Enchantment LURE = get("lure");
   public static final Enchantment MENDING = get("mending");
   public static final Enchantment VANISHING_CURSE = get("vanishing_curse");

   private static Enchantment get(String name) {
      if (!Enchantment.REGISTRY.iterator().hasNext()) {
         Enchantment.registerEnchantments();
      }
      Enchantment enchantment = Enchantment.getEnchantmentByLocation(name);
      if (enchantment == null) {
         throw new IllegalStateException("Enchantment not registered: " + name);
      }
      return enchantment;
   }
}
