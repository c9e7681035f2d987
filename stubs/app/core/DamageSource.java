// Stand-in for the game's damage source: a damage type name, its flags and the entities behind it.
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class DamageSource {
   public static final DamageSource IN_FIRE = new DamageSource("inFire").setFireDamage();
   public static final DamageSource HOT = new DamageSource("onFire").setDamageBypassesArmor().setFireDamage();
   public static final DamageSource HOT_FLOOR = new DamageSource("hotFloor").setFireDamage();
   public static final DamageSource CACTUS = new DamageSource("cactus");
   public static final DamageSource DROWN = new DamageSource("drown").setDamageBypassesArmor();
   public static final DamageSource STARVE = new DamageSource("starve").setDamageBypassesArmor().setDamageIsAbsolute();
   public static final DamageSource FALL = new DamageSource("fall").setDamageBypassesArmor();
   public static final DamageSource OUT_OF_WORLD = new DamageSource("outOfWorld").setDamageBypassesArmor().setDamageAllowedInCreativeMode();
   public static final DamageSource DAMAGE_BYPASS = OUT_OF_WORLD;
   public static final DamageSource GENERIC = new DamageSource("generic").setDamageBypassesArmor();
   public static final DamageSource FIREWORKS = new DamageSource("fireworks").setExplosion();
   public static final DamageSource MAGIC = new DamageSource("magic").setDamageBypassesArmor().setMagicDamage();
   public final String damageType;
   private boolean bypassesArmor;
   private boolean bypassesInvulnerability;
   private boolean bypassesMagic;
   private boolean fireDamage;
   private boolean projectile;
   private boolean explosion;
   private boolean magicDamage;

   public DamageSource(String damageType) {
      this.damageType = damageType;
   }

   public static DamageSource causeMobDamage(BaseLivingEntity mob) {
      return new EntityDamageSource("mob", mob);
   }

   public static DamageSource causePlayerDamage(AbstractPlayer player) {
      return new EntityDamageSource("player", player);
   }

   public static DamageSource causeThrownDamage(Entity thrown, @Nullable Entity thrower) {
      return new Indirect("thrown", thrown, thrower).setProjectile();
   }

   public static DamageSource fireball(Entity fireball, @Nullable Entity shooter) {
      // With a null shooter the game names the fireball itself as the true source; here
      // getTrueSource then gives null.
      return new Indirect(shooter == null ? "onFire" : "fireball", fireball, shooter).setFireDamage().setProjectile();
   }

   public static DamageSource thorns(Entity source) {
      return new EntityDamageSource("thorns", source).setMagicDamage();
   }

   public static DamageSource causeExplosionDamage(@Nullable Explosion explosion) {
      // The ownerless branch gets no difficulty scaling here, while the game's source sets it on
      // both branches.
      return explosion != null && explosion.getExplosiveOwner() != null ? new EntityDamageSource("explosion.player", explosion.getExplosiveOwner()).setDifficultyScaled().setExplosion() : new DamageSource("explosion").setExplosion();
   }

   /**
    * The game's version also drops the hunger cost of the hit to zero; sources here carry no
    * hunger cost at all.
    */
   public DamageSource setDamageBypassesArmor() {
      this.bypassesArmor = true;
      return this;
   }

   public DamageSource setDamageAllowedInCreativeMode() {
      this.bypassesInvulnerability = true;
      return this;
   }

   public DamageSource setDamageIsAbsolute() {
      this.bypassesMagic = true;
      return this;
   }

   public DamageSource setFireDamage() {
      this.fireDamage = true;
      return this;
   }

   public DamageSource setProjectile() {
      this.projectile = true;
      return this;
   }

   public DamageSource setExplosion() {
      this.explosion = true;
      return this;
   }

   public DamageSource setMagicDamage() {
      this.magicDamage = true;
      return this;
   }

   public boolean bypassesArmor() {
      return this.bypassesArmor;
   }

   public boolean bypassesInvulnerability() {
      return this.bypassesInvulnerability;
   }

   public boolean bypassesMagic() {
      return this.bypassesMagic;
   }

   public boolean isFireDamage() {
      return this.fireDamage;
   }

   public boolean isProjectile() {
      return this.projectile;
   }

   public boolean isExplosion() {
      return this.explosion;
   }

   public boolean isMagicDamage() {
      return this.magicDamage;
   }

   public String getDamageType() {
      return this.damageType;
   }

   public boolean isMobAttack() {
      return false;
   }

   // The entity that caused the damage; the other names below are the same question.
   @Nullable
   public Entity getSourceEntity() {
      return null;
   }

   @Nullable
   public Entity getTrueSource() {
      return this.getSourceEntity();
   }

   @Nullable
   public Entity getAttacker() {
      return this.getSourceEntity();
   }

   // The entity that dealt the blow (an arrow, a fireball), which may differ from its cause.
   @Nullable
   public Entity getImmediateSource() {
      return this.getSourceEntity();
   }

   @Nullable
   public Entity getDirectEntity() {
      return this.getImmediateSource();
   }

   public boolean isCreativePlayer() {
      Entity entity = this.getTrueSource();
      return entity instanceof AbstractPlayer && ((AbstractPlayer)entity).abilities.isCreativeMode;
   }

   @Nullable
   public Vec3 getPosition() {
      return null;
   }

   public ConfigNode getDeathMessage(BaseLivingEntity victim) {
      // Always the plain key here; the game uses the key with .player added, naming the attacker
      // too, when the victim has one and that key translates.
      return new TranslatableText("death.attack." + this.damageType, victim.getDisplayName());
   }

   // Damage dealt by one entity (a projectile) on behalf of another (its shooter).
   static class Indirect extends EntityDamageSource {
      private final Entity indirectEntity;

      Indirect(String damageType, Entity direct, @Nullable Entity indirect) {
         super(damageType, direct);
         this.indirectEntity = indirect;
      }

      @Override
      @Nullable
      public Entity getImmediateSource() {
         return this.entity;
      }

      @Override
      @Nullable
      public Entity getSourceEntity() {
         return this.indirectEntity;
      }
   }
}
