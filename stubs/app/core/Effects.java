// Stand-in for the game's table of potion effect kinds, registered under their ids and names.
package app.core;

/**
 * Registers the potion effect kinds under fixed ids and names as the class loads, with each field
 * holding the registered object. SWIFTNESS, LEAPING, SLEEP and poison register nothing and only
 * name an object registered above. Unlike Minecraft, which also registers health_boost,
 * absorption, saturation, glowing and unluck under ids 21 to 24 and 27, this stub registers
 * nothing under those ids.
 */
public class Effects {
   public static final PotionEffectType SPEED = PotionEffectType.register(1, "speed", new PotionEffectType(false, 0x7cafc6).setName("effect.moveSpeed"));
   public static final PotionEffectType SWIFTNESS = SPEED;
   public static final PotionEffectType SLOWNESS = PotionEffectType.register(2, "slowness", new PotionEffectType(true, 0x5a6c81).setName("effect.moveSlowdown"));
   public static final PotionEffectType HASTE = PotionEffectType.register(3, "haste", new PotionEffectType(false, 0xd9c043).setName("effect.digSpeed"));
   public static final PotionEffectType MINING_FATIGUE = PotionEffectType.register(4, "mining_fatigue", new PotionEffectType(true, 0x4a4217).setName("effect.digSlowDown"));
   public static final PotionEffectType STRENGTH = PotionEffectType.register(5, "strength", new PotionEffectType(false, 0x932423).setName("effect.damageBoost"));
   public static final PotionEffectType HEALING = PotionEffectType.register(6, "instant_health", new PotionEffectType(false, 0xf82423).setName("effect.heal").setInstant());
   public static final PotionEffectType HARMING = PotionEffectType.register(7, "instant_damage", new PotionEffectType(true, 0x430a09).setName("effect.harm").setInstant());
   public static final PotionEffectType JUMP_BOOST = PotionEffectType.register(8, "jump_boost", new PotionEffectType(false, 0x22ff4c).setName("effect.jump"));
   public static final PotionEffectType LEAPING = JUMP_BOOST;
   public static final PotionEffectType NAUSEA = PotionEffectType.register(9, "nausea", new PotionEffectType(true, 0x551d4a).setName("effect.confusion"));
   public static final PotionEffectType SLEEP = NAUSEA;
   public static final PotionEffectType REGENERATION = PotionEffectType.register(10, "regeneration", new PotionEffectType(false, 0xcd5cab).setName("effect.regeneration"));
   public static final PotionEffectType RESISTANCE = PotionEffectType.register(11, "resistance", new PotionEffectType(false, 0x99453a).setName("effect.resistance"));
   public static final PotionEffectType FIRE_RESISTANCE = PotionEffectType.register(12, "fire_resistance", new PotionEffectType(false, 0xe49a3a).setName("effect.fireResistance"));
   public static final PotionEffectType WATER_BREATHING = PotionEffectType.register(13, "water_breathing", new PotionEffectType(false, 0x2e5299).setName("effect.waterBreathing"));
   public static final PotionEffectType INVISIBILITY = PotionEffectType.register(14, "invisibility", new PotionEffectType(false, 0x7f8392).setName("effect.invisibility"));
   public static final PotionEffectType BLINDNESS = PotionEffectType.register(15, "blindness", new PotionEffectType(true, 0x1f1f23).setName("effect.blindness"));
   public static final PotionEffectType NIGHT_VISION = PotionEffectType.register(16, "night_vision", new PotionEffectType(false, 0x1f1fa1).setName("effect.nightVision"));
   public static final PotionEffectType HUNGER = PotionEffectType.register(17, "hunger", new PotionEffectType(true, 0x587653).setName("effect.hunger"));
   public static final PotionEffectType WEAKNESS = PotionEffectType.register(18, "weakness", new PotionEffectType(true, 0x484d48).setName("effect.weakness"));
   public static final PotionEffectType POISON = PotionEffectType.register(19, "poison", new PotionEffectType(true, 0x4e9331).setName("effect.poison"));
   public static final PotionEffectType poison = POISON;
   public static final PotionEffectType WITHER = PotionEffectType.register(20, "wither", new PotionEffectType(true, 0x352a27).setName("effect.wither"));
   public static final PotionEffectType LEVITATION = PotionEffectType.register(25, "levitation", new PotionEffectType(true, 0xceffff).setName("effect.levitation"));
   public static final PotionEffectType LUCK = PotionEffectType.register(26, "luck", new PotionEffectType(false, 0x339900).setName("effect.luck"));
   // The effects that two client features look for, which no registered effect is known to be.
   public static final PotionEffectType TRIGGER_EFFECT = new PotionEffectType(false, 0);
   public static final PotionEffectType CLEARED_EFFECT = new PotionEffectType(false, 0);
}
