// Stand-in for the game's particle kinds, each known by its id.
package app.core;

public enum EnumParticleTypes {
   EXPLOSION_NORMAL,
   EXPLOSION_LARGE,
   EXPLOSION_HUGE,
   FIREWORKS_SPARK,
   WATER_BUBBLE,
   WATER_SPLASH,
   WATER_WAKE,
   SUSPENDED,
   SUSPENDED_DEPTH,
   CRIT,
   SMOKE_NORMAL,
   SMOKE_LARGE,
   SPELL,
   SPELL_INSTANT,
   SPELL_MOB,
   SPELL_MOB_AMBIENT,
   SPELL_WITCH,
   DRIP_WATER,
   DRIP_LAVA,
   VILLAGER_ANGRY,
   VILLAGER_HAPPY,
   TOWN_AURA,
   ENCHANTMENT_TABLE,
   FLAME,
   LAVA,
   REDSTONE,
   HEART,
   PORTAL,
   BARRIER,
   ITEM_CRACK,
   BLOCK_CRACK,
   BLOCK_DUST,
   WATER_DROP,
   DRAGON_BREATH,
   CRIT_MAGIC,
   SNOWBALL,
   SLIME,
   END_ROD,
   SWEEP_ATTACK,
   FALLING_DUST,
   TOTEM,
   MOB_APPEARANCE,
   SNOW_SHOVEL;

   public int getParticleID() {
      return this.ordinal();
   }

   public static EnumParticleTypes byId(int id) {
      EnumParticleTypes[] values = values();
      return id >= 0 && id < values.length ? values[id] : null;
   }

   public int getId() {
      return this.getParticleID();
   }

   // The extra numbers a particle of this kind carries: an item id and damage, or a block state id.
   public int getArgumentCount() {
      switch (this) {
         case ITEM_CRACK:
            return 2;
         case BLOCK_CRACK:
         case BLOCK_DUST:
         case FALLING_DUST:
            return 1;
         default:
            return 0;
      }
   }

   // The big effects (large and huge explosions) are shown however far away the viewer is.
   public boolean getShouldIgnoreRange() {
      return this == EXPLOSION_LARGE || this == EXPLOSION_HUGE;
   }
}
