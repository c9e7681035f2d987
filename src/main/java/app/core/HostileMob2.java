/*
 * Larger, persistent, tougher form of its Sensor base. Every 1200 ticks it gives nearby players
 * mining fatigue at amplifier 2 for 6000 ticks. It sets a flee-from point at its own block when
 * none exists, and its sounds switch between water and land versions.
 */
package app.core;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class HostileMob2 extends Sensor {
   public HostileMob2(World world) {
      super(world);
      // Scales the inherited hitbox by 2.35 in both width and height. wander may be null at this
      // point, so it is checked before its chance is set.
      this.setSize(this.width * 2.35F, this.height * 2.35F);
      this.enablePersistence();
      if(this.wander != null) {
         this.wander.setChance(400);
      }

   }

   @Override
   protected void registerAttributes() {
      super.registerAttributes();
      this.getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue(0.30000001192092896D);
      this.getEntityAttribute(AttributeSerializer.attackDamage).setBaseValue(8.0D);
      this.getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(80.0D);
   }

   public static void registerEntity(DataFixerChain fixer) {
      MobEntity.registerFixes(fixer, HostileMob2.class);
   }

   @Override
   @Nullable
   protected ResourceLocation getDefaultLootTable() {
      return LootTables.HOSTILE_MOB2;
   }

   @Override
   public int getAttackDuration() {
      return 60;
   }

   public void resetScale() {
      this.animationScale = 1.0F;
      this.prevAnimationScale = this.animationScale;
   }

   @Override
   protected SoundEvent getAmbientSound() {
      return this.isInWater()?SoundEvents.HOSTILE_MOB2_AMBIENT:SoundEvents.HOSTILE_MOB2_AMBIENT_LAND;
   }

   @Override
   protected SoundEvent getHurtSound(DamageSource source) {
      return this.isInWater()?SoundEvents.HOSTILE_MOB2_HURT:SoundEvents.HOSTILE_MOB2_HURT_LAND;
   }

   @Override
   protected SoundEvent getDeathSound() {
      return this.isInWater()?SoundEvents.HOSTILE_MOB2_DEATH:SoundEvents.HOSTILE_MOB2_DEATH_LAND;
   }

   @Override
   protected SoundEvent getFlopSound() {
      return SoundEvents.HOSTILE_MOB2_FLOP;
   }

   @Override
   protected void onAITick() {
      super.onAITick();
      int interval = 1200;
      // Periodically re-apply the effect to nearby players that do not already have a strong, long enough one.
      if((this.ticksExisted + this.getEntityId()) % 1200 == 0) {
         PotionEffectType effect = Effects.MINING_FATIGUE;
         List<ServerPlayer> players = this.world.getPlayers(ServerPlayer.class, new CloseEntityPredicate(this));
         int amplifier = 2;
         int duration = 6000;
         int minDuration = 1200;

         for(ServerPlayer player : players) {
            // Players that already have amplifier 2 or more with at least 1200 ticks left are
            // skipped. The effect is therefore renewed only once it is weaker or close to ending.
            if(player.isPotionActive(effect) && player.getActivePotionEffect(effect).getAmplifier() >= 2 && player.getActivePotionEffect(effect).getDuration() >= 1200) {
               continue;
            }

            player.connection.sendPacket(new ChangeGameStatePacket(10, 0.0F));
            player.addPotionEffect(new EffectInstance(effect, 6000, 2));
         }
      }

      // Once set, the flee point is never moved here, so it stays where it was first placed.
      if(!this.hasFleeFrom()) {
         this.setFleeFrom(new BlockPos(this), 16);
      }

   }
}
