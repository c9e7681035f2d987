// Stand-in for the game's table of sound events, under the name that tools, crossbows and mobs use.
package app.core;

public class EntityType {
   public static final SoundEvent BASIC_HEAD = register("tool.basic.head");
   public static final SoundEvent BASIC_CHEST = register("tool.basic.chest");
   public static final SoundEvent BASIC_LEGS = register("tool.basic.legs");
   public static final SoundEvent BASIC_FEET = register("tool.basic.feet");
   public static final SoundEvent BASIC_HAND = register("tool.basic.hand");
   public static final SoundEvent SWIFT_HEAD = register("tool.swift.head");
   public static final SoundEvent SWIFT_CHEST = register("tool.swift.chest");
   public static final SoundEvent SWIFT_LEGS = register("tool.swift.legs");
   public static final SoundEvent SWIFT_FEET = register("tool.swift.feet");
   public static final SoundEvent SWIFT_HAND = register("tool.swift.hand");
   public static final SoundEvent HEAVY_HEAD = register("tool.heavy.head");
   public static final SoundEvent HEAVY_CHEST = register("tool.heavy.chest");
   public static final SoundEvent HEAVY_LEGS = register("tool.heavy.legs");
   public static final SoundEvent HEAVY_FEET = register("tool.heavy.feet");
   public static final SoundEvent HEAVY_HAND = register("tool.heavy.hand");
   public static final SoundEvent LIGHT_HEAD = register("tool.light.head");
   public static final SoundEvent LIGHT_CHEST = register("tool.light.chest");
   public static final SoundEvent LIGHT_LEGS = register("tool.light.legs");
   public static final SoundEvent LIGHT_FEET = register("tool.light.feet");
   public static final SoundEvent LIGHT_HAND = register("tool.light.hand");
   public static final SoundEvent WIDE_HEAD = register("tool.wide.head");
   public static final SoundEvent WIDE_CHEST = register("tool.wide.chest");
   public static final SoundEvent WIDE_LEGS = register("tool.wide.legs");
   public static final SoundEvent WIDE_FEET = register("tool.wide.feet");
   public static final SoundEvent WIDE_HAND = register("tool.wide.hand");
   public static final SoundEvent TALL_HEAD = register("tool.tall.head");
   public static final SoundEvent TALL_CHEST = register("tool.tall.chest");
   public static final SoundEvent TALL_LEGS = register("tool.tall.legs");
   public static final SoundEvent TALL_FEET = register("tool.tall.feet");
   public static final SoundEvent TALL_HAND = register("tool.tall.hand");
   public static final SoundEvent STRONG_HEAD = register("tool.strong.head");
   public static final SoundEvent STRONG_CHEST = register("tool.strong.chest");
   public static final SoundEvent STRONG_LEGS = register("tool.strong.legs");
   public static final SoundEvent STRONG_FEET = register("tool.strong.feet");
   public static final SoundEvent STRONG_HAND = register("tool.strong.hand");
   public static final SoundEvent DENSE_HEAD = register("tool.dense.head");
   public static final SoundEvent DENSE_CHEST = register("tool.dense.chest");
   public static final SoundEvent DENSE_LEGS = register("tool.dense.legs");
   public static final SoundEvent DENSE_FEET = register("tool.dense.feet");
   public static final SoundEvent DENSE_HAND = register("tool.dense.hand");
   public static final SoundEvent HARDY_HEAD = register("tool.hardy.head");
   public static final SoundEvent HARDY_CHEST = register("tool.hardy.chest");
   public static final SoundEvent HARDY_LEGS = register("tool.hardy.legs");
   public static final SoundEvent HARDY_FEET = register("tool.hardy.feet");
   public static final SoundEvent HARDY_HAND = register("tool.hardy.hand");
   public static final SoundEvent NIMBLE_HEAD = register("tool.nimble.head");
   public static final SoundEvent NIMBLE_CHEST = register("tool.nimble.chest");
   public static final SoundEvent NIMBLE_LEGS = register("tool.nimble.legs");
   public static final SoundEvent NIMBLE_FEET = register("tool.nimble.feet");
   public static final SoundEvent NIMBLE_HAND = register("tool.nimble.hand");
   public static final SoundEvent SLOW_HEAD = register("tool.slow.head");
   public static final SoundEvent SLOW_CHEST = register("tool.slow.chest");
   public static final SoundEvent SLOW_LEGS = register("tool.slow.legs");
   public static final SoundEvent SLOW_FEET = register("tool.slow.feet");
   public static final SoundEvent SLOW_HAND = register("tool.slow.hand");
   public static final SoundEvent STEADY_HEAD = register("tool.steady.head");
   public static final SoundEvent STEADY_CHEST = register("tool.steady.chest");
   public static final SoundEvent STEADY_LEGS = register("tool.steady.legs");
   public static final SoundEvent STEADY_FEET = register("tool.steady.feet");
   public static final SoundEvent STEADY_HAND = register("tool.steady.hand");
   public static final SoundEvent ARROW_SHOOT = register("entity.arrow.shoot");
   public static final SoundEvent CUSTOM_MOB_AMBIENT = register("entity.custom_mob.ambient");
   public static final SoundEvent CUSTOM_MOB_HURT = register("entity.custom_mob.hurt");
   public static final SoundEvent CUSTOM_MOB_DEATH = register("entity.custom_mob.death");
   public static final SoundEvent CUSTOM_MOB_STEP = register("entity.custom_mob.step");

   private static SoundEvent register(String name) {
      return new SoundEvent(new ResourceLocation(name));
   }
}
