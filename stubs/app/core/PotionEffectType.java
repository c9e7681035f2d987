// Stand-in for the game's potion effect kind: its id, name, colour and whether it is harmful.
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

public class PotionEffectType {
   public static final BiMapRegistry<ResourceLocation, PotionEffectType> REGISTRY = new BiMapRegistry<>();
   private final boolean badEffect;
   private final int liquidColor;
   private String name = "";
   private boolean instant;
   private final Map<Expression, AttributeModifier> attributeModifiers = Maps.newHashMap();

   protected PotionEffectType(boolean badEffect, int liquidColor) {
      this.badEffect = badEffect;
      this.liquidColor = liquidColor;
   }

   public static PotionEffectType getById(int id) {
      return REGISTRY.getById(id);
   }

   public static int getId(PotionEffectType type) {
      return REGISTRY.getId(type);
   }

   static PotionEffectType register(int id, String key, PotionEffectType type) {
      REGISTRY.register(id, new ResourceLocation(key), type);
      return type;
   }

   public PotionEffectType setName(String name) {
      this.name = name;
      return this;
   }

   public String getName() {
      return this.name;
   }

   public boolean isBadEffect() {
      return this.badEffect;
   }

   public int getLiquidColor() {
      return this.liquidColor;
   }

   public boolean isInstant() {
      return this.instant;
   }

   PotionEffectType setInstant() {
      this.instant = true;
      return this;
   }

   /** An instant effect at once: healing heals 4 a level and harming hurts 6 a level, the other way round for the undead. */
   public void affectEntity(LivingEntity entity, int amplifier) {
      boolean undead = entity.getCreatureAttribute() == MobType.UNDEAD;
      if (this == Effects.HEALING && !undead || this == Effects.HARMING && undead) {
         entity.heal((float)Math.max(4 << amplifier, 0));
      } else if (this == Effects.HEALING || this == Effects.HARMING) {
         entity.attackEntityFrom(DamageSource.MAGIC, (float)(6 << amplifier));
      }
   }

   public Map<Expression, AttributeModifier> getAttributeModifierMap() {
      return this.attributeModifiers;
   }

   /** The modifier's amount for each level: amplifier 0 is the amount itself. */
   public double getAttributeModifierAmount(int amplifier, AttributeModifier modifier) {
      return modifier.getAmount() * (double)(amplifier + 1);
   }

   public void removeAttributesModifiersFromEntity(LivingEntity entity, AttributeMap attributes, int amplifier) {
   }

   /** Formats the effect's remaining ticks, scaled by the factor, as minutes:seconds. */
   public static String getPotionDurationString(EffectInstance effect, float durationFactor) {
      int ticks = (int)(effect.getDuration() * durationFactor);
      int seconds = ticks / 20;
      return String.format("%d:%02d", seconds / 60, seconds % 60);
   }
}
