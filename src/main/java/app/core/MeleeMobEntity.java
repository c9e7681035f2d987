/*
 * Defines a fire-immune skeleton variant, 0.7 by 2.4 in size with eyes at 2.1. It spawns with a
 * stone sword and 4 base attack damage, and its successful hits on living targets add Wither for
 * 200 ticks. Every arrow it fires is set alight. Sounds and loot table are fixed constants. If
 * killed by a powered creeper that canCreateMore, the creeper's counter is incremented and a
 * creeper-head stack with metadata 1 is dropped.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class MeleeMobEntity extends AbstractSkeleton {

   public MeleeMobEntity(World world) {
      super(world);
      setSize(0.7F, 2.4F);
      this.immuneToFire = true;
   }

   public static void registerEntity(DataFixerChain dataFixer) {
      MobEntity.registerFixes(dataFixer, MeleeMobEntity.class);
   }

   @Override
   @Nullable
   protected ResourceLocation getDefaultLootTable() {
      return LootTables.ENTITY_LOOT;
   }

   @Override
   protected SoundEvent getAmbientSound() {
      return SoundEvents.AMBIENT_SOUND;
   }

   @Override
   protected SoundEvent getHurtSound(DamageSource source) {
      return SoundEvents.HURT_SOUND;
   }

   @Override
   protected SoundEvent getDeathSound() {
      return SoundEvents.DEATH_SOUND;
   }

   @Override
   SoundEvent getStepSound() {
      return SoundEvents.STEP_SOUND;
   }

   @Override
   public void onLivingDeath(DamageSource source) {
      super.onLivingDeath(source);
      if (source.getTrueSource() instanceof Creeper) {
         Creeper creeper = (Creeper)source.getTrueSource();
         // Runs after the inherited death handling, so this drop comes on top of it.
         if (creeper.isPowered() && creeper.canCreateMore()) {
            creeper.incrementAllies();
            dropItem(new ItemStack(Items.CREEPER_HEAD, 1, 1), 0.0F);
         }
      }
   }

   @Override
   protected void setEquipmentByDifficulty(RegionalDifficulty difficulty) {
      setItemStackToSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.STONE_SWORD));
   }

   /**
    * Empty override: spawned instances get no enchantments.
    */
   @Override
   protected void setEnchantmentByDifficulty(RegionalDifficulty difficulty) {
   }

   @Override
   @Nullable
   public Marker7 onInitialSpawn(RegionalDifficulty difficulty, @Nullable Marker7 spawnData) {
      // The inherited spawn setup runs first. Damage is then set, and the combat task is refreshed
      // to match the equipment now held.
      spawnData = super.onInitialSpawn(difficulty, spawnData);
      this.getEntityAttribute(AttributeSerializer.attackDamage).setBaseValue(4.0D);
      this.updateCombatTask();
      return spawnData;
   }

   @Override
   public float getEyeHeight() {
      return 2.1F;
   }

   @Override
   public boolean attackEntityAsMob(Entity entity) {
      // Wither is applied only when the inherited attack succeeded.
      if (!super.attackEntityAsMob(entity)) {
         return false;
      }
      if (entity instanceof LivingEntity) {
         ((LivingEntity)entity).addPotionEffect(new EffectInstance(Effects.WITHER, 200));
      }

      return true;
   }

   @Override
   protected AbstractArrow2 getArrow(float velocity) {
      AbstractArrow2 arrow = super.getArrow(velocity);
      arrow.setFire(100);
      return arrow;
   }

}
