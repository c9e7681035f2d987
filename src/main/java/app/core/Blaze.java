/*
 * A size-scaled mob built on Mob2. Fire immunity is set at construction, armor and jump height
 * grow with size, and loot tables and sounds switch on isSmall. Compared with the parent, jumps
 * come four times less often and attacks deal two more points. travel is overridden with an empty
 * body, so the parent's movement step never runs for this type.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class Blaze extends Mob2 {
   public Blaze(World worldIn) {
      super(worldIn);
      this.immuneToFire = true;
   }

   public static void registerDataFixer(DataFixerChain fixer) {
      MobEntity.registerFixes(fixer, Blaze.class);
   }

   @Override
   protected void registerAttributes() {
      super.registerAttributes();
      this.getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue(0.20000000298023224D);
   }

   @Override
   public boolean isInBlock() {
      // True on every difficulty except peaceful, whatever the entity's position.
      return this.world.getDifficulty() != Difficulty.PEACEFUL;
   }

   @Override
   public boolean canSpawnHere() {
      // Spawning needs all three conditions: no other entity overlapping the box, no block
      // collision boxes inside it, and no liquid in it.
      return this.world.checkNoEntityCollision(this.getEntityBox(), this) && this.world.getCollisionBoxes(this, this.getEntityBox()).isEmpty() && !this.world.containsAnyLiquid(this.getEntityBox());
   }

   @Override
   protected void setSize(int size, boolean resetHealth) {
      super.setSize(size, resetHealth);
      // Armor is three per size step, so size 4 gives a base armor of 12.
      this.getEntityAttribute(AttributeSerializer.armor).setBaseValue((double)(size * 3));
   }

   @Override
   public int getBrightnessForRender() {
      return 15728880;
   }

   @Override
   public float getScale2() {
      return 1.0F;
   }

   @Override
   protected ParticleType2 getParticleType() {
      return ParticleType2.FLAME;
   }

   @Override
   protected Mob2 createInstance() {
      return new Blaze(this.world);
   }

   @Override
   @Nullable
   protected ResourceLocation getDefaultLootTable() {
      return this.isSmall() ? LootTables.BLAZE_SMALL : LootTables.BLAZE;
   }

   @Override
   public boolean canDropLoot() {
      return false;
   }

   @Override
   protected int getJumpDelay() {
      return super.getJumpDelay() * 4;
   }

   @Override
   protected void decreaseSquish() {
      // Each call shrinks the squish factor by ten percent, so 1.0 becomes 0.9 and then 0.81.
      this.squishFactor *= 0.9F;
   }

   @Override
   protected void jump() {
      // Size 2 gives 0.42 + 0.2 = 0.62.
      this.jumpVelocity = 0.42F + (float)this.getSize() * 0.1F;
      this.airborne = true;
   }

   @Override
   protected void jumpInLava() {
      // Lava jumps are weaker: size 2 gives 0.22 + 0.1 = 0.32.
      this.jumpVelocity = 0.22F + (float)this.getSize() * 0.05F;
      this.airborne = true;
   }

   @Override
   public void travel(float strafe, float forward) {
   }

   @Override
   protected boolean canAttack() {
      return true;
   }

   @Override
   protected int getAttackStrength() {
      return super.getAttackStrength() + 2;
   }

   @Override
   protected SoundEvent getHurtSound(DamageSource damageSourceIn) {
      return this.isSmall() ? SoundEvents.BLAZE_HURT_SMALL : SoundEvents.BLAZE_HURT;
   }

   @Override
   protected SoundEvent getDeathSound() {
      return this.isSmall() ? SoundEvents.BLAZE_DEATH_SMALL : SoundEvents.BLAZE_DEATH;
   }

   @Override
   protected SoundEvent getAmbientSound() {
      return this.isSmall() ? SoundEvents.BLAZE_AMBIENT_SMALL : SoundEvents.BLAZE_AMBIENT;
   }

   @Override
   protected SoundEvent getSquishSound() {
      return SoundEvents.BLAZE_SQUISH;
   }
}
