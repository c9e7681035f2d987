/*
 * Damage source tied to an optional causing entity, which supplies the death message, the
 * mob-attack test and the damage position.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
   @Nullable
   protected Entity entity;
   private boolean difficultyScaled;

   public EntityDamageSource(String damageTypeIn, @Nullable Entity damageSourceEntityIn) {
      super(damageTypeIn);
      this.entity = damageSourceEntityIn;
   }

   /**
    * Marks the source as difficulty-scaled and returns it, so the call can be chained right after
    * construction.
    */
   public EntityDamageSource setDifficultyScaled() {
      this.difficultyScaled = true;
      return this;
   }

   public boolean isDifficultyScaled() {
      return this.difficultyScaled;
   }

   @Override
   @Nullable
   public Entity getSourceEntity() {
      return this.entity;
   }

   /**
    * Uses the key death.attack plus the damage type. It appends .item when the source is a living
    * entity holding a main-hand stack with a custom name and that key exists. For example, type
    * mob gives death.attack.mob or death.attack.mob.item.
    */
   @Override
   public ConfigNode getDeathMessage(BaseLivingEntity entityLivingBaseIn) {
      ItemStack itemstack = this.entity instanceof BaseLivingEntity ? ((BaseLivingEntity)this.entity).getHeldItemMainhand() : ItemStack.EMPTY;
      String s = "death.attack." + this.damageType;
      String s1 = s + ".item";
      return !itemstack.isEmpty() && itemstack.hasCustomHoverName() && I18n.exists(s1) ? new TranslatableText(s1, entityLivingBaseIn.getDisplayName(), this.entity.getDisplayName(), itemstack.getHoverComponent()) : new TranslatableText(s, entityLivingBaseIn.getDisplayName(), this.entity.getDisplayName());
   }

   /**
    * True only for a living source that is not a player.
    */
   @Override
   public boolean isMobAttack() {
      return this.entity != null && this.entity instanceof BaseLivingEntity && !(this.entity instanceof AbstractPlayer);
   }

   @Override
   @Nullable
   public Vec3 getPosition() {
      return this.entity != null ? new Vec3(this.entity.posX, this.entity.posY, this.entity.posZ) : null;
   }
}
