/*
 * Melee mob that spawns with an iron axe and sets its attacking flag whenever it has a target. The
 * arm pose follows that flag. The johnny flag is turned on by the custom name "Johnny", is written
 * to NBT only when true, and is read back only when the stored tag passes the type check. Other
 * illagers count as allies only when neither side has a team.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Vindicator extends FlaggedEntity {
   /**
    * Once true, this is never reset by the code here, even if the entity is renamed.
    */
   boolean johnny;
   static final Predicate<Entity> TARGET_PREDICATE = new VindicatorTargetPredicate();

   public Vindicator(World worldIn) {
      super(worldIn);
      this.setSize(0.6F, 1.95F);
   }

   public static void registerFixesVindicator(DataFixerChain fixer) {
      MobEntity.registerFixes(fixer, Vindicator.class);
   }

   @Override
   protected void registerGoals() {
      super.registerGoals();
      this.goalSelector.addGoal(0, new RandomUseTask(this));
      this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0D, false));
      this.goalSelector.addGoal(8, new WanderGoal(this, 0.6D));
      this.goalSelector.addGoal(9, new EntityAIBase(this, AbstractPlayer.class, 3.0F, 1.0F));
      this.goalSelector.addGoal(10, new EntityAIBase(this, MobEntity.class, 8.0F));
      this.targetSelector.addGoal(1, new AbstractPacketHandler(this, true, Vindicator.class));
      this.targetSelector.addGoal(2, new NearestTargetGoal3<>(this, AbstractPlayer.class, true));
      this.targetSelector.addGoal(3, new NearestTargetGoal3<>(this, Villager.class, true));
      this.targetSelector.addGoal(3, new NearestTargetGoal3<>(this, IronGolemEntity.class, true));
      this.targetSelector.addGoal(4, new ComponentQuery(this));
   }

   @Override
   protected void registerAttributes() {
      super.registerAttributes();
      // Sets movement speed to 0.35, follow range to 12, max health to 24 and attack damage to 5.
      this.getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue((double)0.35F);
      this.getEntityAttribute(AttributeSerializer.followRange).setBaseValue(12.0D);
      this.getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(24.0D);
      this.getEntityAttribute(AttributeSerializer.attackDamage).setBaseValue(5.0D);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
   }

   @Override
   protected ResourceLocation getDefaultLootTable() {
      return LootTables.VINDICATOR;
   }

   public boolean isAttacking() {
      return this.hasFlag(1);
   }

   public void setAttacking(boolean attacking) {
      this.setFlag(1, attacking);
   }

   @Override
   public void writeEntityToNBT(CompoundTag compound) {
      super.writeEntityToNBT(compound);
      // The tag is written only when true. A missing tag leaves the field at its default when
      // read.
      if (this.johnny) {
         compound.putBoolean("Johnny", true);
      }

   }

   @Override
   public ArmPose getArmPose() {
      // Crossed arms are shown whenever there is no attack target.
      return this.isAttacking() ? ArmPose.ATTACKING : ArmPose.CROSSED;
   }

   @Override
   public void readEntityFromNBT(CompoundTag compound) {
      super.readEntityFromNBT(compound);
      // The field is changed only when the stored tag passes this type check. Otherwise it keeps
      // its current value.
      if (compound.hasTagOfType("Johnny", 99)) {
         this.johnny = compound.getBoolean("Johnny");
      }

   }

   @Override
   @Nullable
   public Marker7 onInitialSpawn(RegionalDifficulty difficulty, @Nullable Marker7 livingdata) {
      livingdata = super.onInitialSpawn(difficulty, livingdata);
      // The equipment is set first, and the enchantment step runs after it.
      this.setEquipmentByDifficulty(difficulty);
      this.setEnchantmentByDifficulty(difficulty);
      return livingdata;
   }

   @Override
   protected void setEquipmentByDifficulty(RegionalDifficulty difficulty) {
      // Difficulty is ignored: the main hand always gets an iron axe.
      this.setItemStackToSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_AXE));
   }

   @Override
   protected void hapticAI() {
      super.hapticAI();
      // Runs after the base AI update, so the flag reflects the target chosen during this tick.
      this.setAttacking(this.getAttackTarget() != null);
   }

   @Override
   public boolean isOnSameTeam(Entity entityIn) {
      if (super.isOnSameTeam(entityIn)) {
         return true;
      } else {
         // An illager that the base check did not already match counts as an ally only when both
         // entities have no team. For example, two teamless illagers are allies, but if either one
         // has a team they are not.
         if (entityIn instanceof LivingEntity && ((LivingEntity)entityIn).getCreatureAttribute() == MobType.ILLAGER) {
            return this.getTeam() == null && entityIn.getTeam() == null;
         }

         return false;
      }
   }

   @Override
   public void setCustomName(String name) {
      super.setCustomName(name);
      // Only the exact name "Johnny" turns the flag on, and case matters.
      if (!this.johnny && "Johnny".equals(name)) {
         this.johnny = true;
      }

   }

   @Override
   protected SoundEvent getLootTable() {
      return SoundEvents.VINDICATOR_AMBIENT;
   }

   @Override
   protected SoundEvent getDeathSound() {
      return SoundEvents.VINDICATOR_DEATH;
   }

   @Override
   protected SoundEvent getHurtSound(DamageSource damageSourceIn) {
      return SoundEvents.VINDICATOR_HURT;
   }
}
