/*
 * Chest-carrying, non-rideable pack animal that spits at targets. It keeps a synced strength of 1
 * to 5 that sets its chest columns, a variant read as 0 to 3, and a carpet colour taken from
 * inventory slot 1. Strength and variant are picked on first spawn or inherited by children, and
 * they are saved with the carpet item; the colour is rebuilt from slot 1 after loading. Animals
 * can be linked into caravans through paired leader and follower references. Wheat and hay heal
 * it, age it and raise its temper through processInteract.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class DecoratedMob extends AbstractChestedHorse implements PlayerMoveListener {
   /**
    * entityInit registers these three synced integers with defaults 0, -1 (meaning no decor) and
    * 0.
    */
   private static final TypeHolder<Integer> STRENGTH_KEY = EntityDataStore.defineId(DecoratedMob.class, DataSerializers.intSerializer);
   private static final TypeHolder<Integer> DECOR_COLOR_KEY = EntityDataStore.defineId(DecoratedMob.class, DataSerializers.intSerializer);
   private static final TypeHolder<Integer> VARIANT_KEY = EntityDataStore.defineId(DecoratedMob.class, DataSerializers.intSerializer);
   /**
    * Set true by spitAt; setSpitting is the only other writer in this class.
    */
   boolean spitting;
   /**
    * joinCaravan sets this link and the leader's caravanFollower together, and leaveCaravan clears
    * both, so a leader's follower points back at it.
    */
   @Nullable
   private DecoratedMob caravanLeader;
   @Nullable
   private DecoratedMob caravanFollower;

   public DecoratedMob(World world) {
      super(world);
      this.setSize(0.9F, 1.87F);
   }

   private void setStrength(int strength) {
      // Clamps to 1..5, so 0 (the registered default, or a missing NBT tag) becomes 1 and 7
      // becomes 5.
      this.dataManager.set(STRENGTH_KEY, Integer.valueOf(Math.max(1, Math.min(5, strength))));
   }

   private void randomizeStrength() {
      int maxStrength = 3;
      // 96% of spawns draw strength from 1–3 and the other 4% from 1–5. For example, nextInt(3)
      // returning 2 gives strength 3.
      if(rand.nextFloat() < 0.04F) {
         maxStrength = 5;
      }

      this.setStrength(1 + rand.nextInt(maxStrength));
   }

   public int getStrength() {
      return this.dataManager.get(STRENGTH_KEY).intValue();
   }

   @Override
   public void writeEntityToNBT(CompoundTag compound) {
      super.writeEntityToNBT(compound);
      compound.putInt("Variant", this.getVariant());
      compound.putInt("Strength", this.getStrength());
      // Slot 1 holds the carpet; when it is empty, no DecorItem tag is written.
      if(!this.horseChest.getStackInSlot(1).isEmpty()) {
         compound.put("DecorItem", this.horseChest.getStackInSlot(1).save(new CompoundTag()));
      }

   }

   @Override
   public void readEntityFromNBT(CompoundTag compound) {
      // Strength is restored before the superclass read, so any inventory sizing done there
      // through getInventorySize and getInventoryColumns sees the saved strength.
      this.setStrength(compound.getInt("Strength"));
      super.readEntityFromNBT(compound);
      this.setVariant(compound.getInt("Variant"));
      // 10 is the NBT compound tag type; a DecorItem tag of any other type is ignored.
      if(compound.hasTagOfType("DecorItem", 10)) {
         this.horseChest.setInventorySlotContents(1, new ItemStack(compound.getCompound("DecorItem")));
      }

      // The decor colour is not saved itself, so it is derived again here from the restored slot
      // 1.
      this.updateSaddleSlot();
   }

   @Override
   protected void initEntityAI() {
      // Lower numbers are higher priority. ArrowAttackGoal and BlockApproachGoal share priority 3.
      this.goalSelector.addGoal(0, new RandomUseTask(this));
      this.goalSelector.addGoal(1, new MoveToVillageGoal(this, 1.2D));
      this.goalSelector.addGoal(2, new FollowSameTypeGoal(this, 2.0999999046325684D));
      this.goalSelector.addGoal(3, new ArrowAttackGoal(this, 1.25D, 40, 20.0F));
      this.goalSelector.addGoal(3, new BlockApproachGoal(this, 1.2D));
      this.goalSelector.addGoal(4, new CureVillagerGoal(this, 1.0D));
      this.goalSelector.addGoal(5, new FollowAdultGoal(this, 1.0D));
      this.goalSelector.addGoal(6, new WanderPathNavigate(this, 0.7D));
      this.goalSelector.addGoal(7, new WatchClosestGoal(this, AbstractPlayer.class, 6.0F));
      this.goalSelector.addGoal(8, new OrbitParticleGoal(this));
      this.targetSelector.addGoal(1, new DoorAwareGoal(this));
      this.targetSelector.addGoal(2, new NearestTargetGoal5(this));
   }

   @Override
   protected void registerAttributes() {
      super.registerAttributes();
      this.getEntityAttribute(AttributeSerializer.followRange).setBaseValue(40.0D);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      this.dataManager.register(STRENGTH_KEY, Integer.valueOf(0));
      this.dataManager.register(DECOR_COLOR_KEY, Integer.valueOf(-1));
      this.dataManager.register(VARIANT_KEY, Integer.valueOf(0));
   }

   public int getVariant() {
      // setVariant stores any value but reads are clamped, so a saved 9 is kept and reads as 3.
      return MathHelper.clamp(this.dataManager.get(VARIANT_KEY).intValue(), 0, 3);
   }

   public void setVariant(int variant) {
      this.dataManager.set(VARIANT_KEY, Integer.valueOf(variant));
   }

   @Override
   protected int getInventorySize() {
      // With a chest, the size is 2 base slots plus 3 slots per column of strength. For example,
      // strength 4 gives 2 + 12 = 14.
      return this.isChested()?2 + 3 * this.getInventoryColumns():super.getInventorySize();
   }

   @Override
   public void updatePassenger(Entity passenger) {
      if(this.isPassenger(passenger)) {
         // Yaw is turned from degrees to radians, and the passenger is offset 0.3 blocks along the
         // body yaw: x by +sin and z by −cos.
         float cos = MathHelper.cos(this.renderYawOffset * 0.017453292F);
         float sin = MathHelper.sin(this.renderYawOffset * 0.017453292F);
         float offset = 0.3F;
         passenger.setPosition(this.posX + 0.3F * sin, this.posY + this.getMountedYOffset() + passenger.getYOffset(), this.posZ - 0.3F * cos);
      }

   }

   @Override
   public double getMountedYOffset() {
      return this.height * 0.67D;
   }

   @Override
   public boolean isRideable() {
      return false;
   }

   @Override
   protected boolean processInteract(AbstractPlayer player, ItemStack stack) {
      // Wheat gives 10 growth, 3 temper and 2 health; a hay block gives 90, 6 and 10, and also
      // sets love mode when the animal is tame and at age 0. Any other item leaves all three at
      // zero, so nothing is consumed and false is returned.
      int growth = 0;
      int temper = 0;
      float healAmount = 0.0F;
      boolean consumed = false;
      Item item = stack.getItem();
      if(item == Items.WHEAT) {
         growth = 10;
         temper = 3;
         healAmount = 2.0F;
      } else if(item == Item.getItemFromBlock(Blocks.HAY_BLOCK)) {
         growth = 90;
         temper = 6;
         healAmount = 10.0F;
         if(this.isTame() && this.getAge() == 0) {
            consumed = true;
            this.setInLove(player);
         }
      }

      // Healing counts as consuming the item only when the animal is below max health.
      if(this.getHealth() < this.getMaxHealth() && healAmount > 0.0F) {
         this.addHealth(healAmount);
         consumed = true;
      }

      // Growth applies only while isLootDisabled holds. The particle spawns on both sides, but
      // ageUp runs on the server only.
      if(this.isLootDisabled() && growth > 0) {
         this.world.spawnParticle(EnumParticleTypes.VILLAGER_HAPPY, this.posX + rand.nextFloat() * this.width * 2.0F - this.width, this.posY + 0.5D + rand.nextFloat() * this.height, this.posZ + rand.nextFloat() * this.width * 2.0F - this.width, 0.0D, 0.0D, 0.0D);
         if(!this.world.isRemote) {
            this.ageUp(growth);
         }

         consumed = true;
      }

      // Temper rises when the food was already consumed or the animal is untamed, and only while
      // it is below the cap of 30. For example, wheat given to an untamed, unhurt animal with
      // isLootDisabled false is still consumed here and adds 3.
      if(temper > 0 && (consumed || !this.isTame()) && this.getTemper() < this.getMaxTemper()) {
         consumed = true;
         if(!this.world.isRemote) {
            this.increaseTemper(temper);
         }
      }

      if(consumed && !this.isSilent()) {
         // Pitch varies randomly between 0.8 and 1.2.
         this.world.playSoundAt((AbstractPlayer)null, this.posX, this.posY, this.posZ, SoundEvents.DECORATED_MOB_EAT, this.getSoundCategory(), 1.0F, 1.0F + (rand.nextFloat() - rand.nextFloat()) * 0.2F);
      }

      return consumed;
   }

   @Override
   protected boolean isDying() {
      return this.getHealth() <= 0.0F || this.isEatingHaystack();
   }

   @Override
   @Nullable
   public Marker7 onInitialSpawn(RegionalDifficulty difficulty, @Nullable Marker7 data) {
      // Spawn data is passed along a spawn group. The first animal picks a random variant and
      // wraps it in an IntTag2, and later ones that receive it reuse that variant, so the group
      // shares it; strength is still randomised per animal.
      data = super.onInitialSpawn(difficulty, data);
      this.randomizeStrength();
      int variant;
      if(data instanceof IntTag2) {
         variant = ((IntTag2)data).value;
      } else {
         variant = rand.nextInt(4);
         data = new IntTag2(variant);
      }

      this.setVariant(variant);
      return data;
   }

   public boolean hasDecor() {
      // True exactly when getDecorColor returns a non-null colour.
      return this.getDecorColor() != null;
   }

   @Override
   protected SoundEvent getAngrySound() {
      return SoundEvents.DECORATED_MOB_ANGRY;
   }

   @Override
   protected SoundEvent getAmbientSound() {
      return SoundEvents.DECORATED_MOB_AMBIENT;
   }

   @Override
   protected SoundEvent getHurtSound(DamageSource source) {
      return SoundEvents.DECORATED_MOB_HURT;
   }

   @Override
   protected SoundEvent getDeathSound() {
      return SoundEvents.DECORATED_MOB_DEATH;
   }

   @Override
   protected void playStepSound(BlockPos pos, Block block) {
      this.playSound(SoundEvents.DECORATED_MOB_STEP, 0.15F, 1.0F);
   }

   @Override
   protected void playChestEquipSound() {
      this.playSound(SoundEvents.DECORATED_MOB_CHEST, 1.0F, (rand.nextFloat() - rand.nextFloat()) * 0.2F + 1.0F);
   }

   @Override
   public void makeAmbientSound() {
      // The angry sound is used as the ambient sound, and a null sound is skipped.
      SoundEvent sound = this.getAngrySound();
      if(sound != null) {
         this.playSound(sound, this.getSoundVolume(), this.getSoundPitch());
      }

   }

   @Override
   @Nullable
   protected ResourceLocation getDefaultLootTable() {
      return LootTables.DECORATED_MOB;
   }

   @Override
   public int getInventoryColumns() {
      // Chest columns equal strength, which feeds getInventorySize.
      return this.getStrength();
   }

   @Override
   public boolean canCarryChest() {
      return true;
   }

   @Override
   public boolean canCarryItem(ItemStack stack) {
      return stack.getItem() == Item.getItemFromBlock(Blocks.CARPET);
   }

   @Override
   public boolean isSaddleable() {
      return false;
   }

   @Override
   public void onDebugEvent(Inventory inventory) {
      // The sound plays only for a new non-null colour after the first 20 ticks. The colour set
      // during spawn or load stays quiet, and removing the carpet is silent.
      DyeColor previousColor = this.getDecorColor();
      super.onDebugEvent(inventory);
      DyeColor currentColor = this.getDecorColor();
      if(this.ticksExisted > 20 && currentColor != null && currentColor != previousColor) {
         this.playSound(SoundEvents.DECORATED_MOB_DECOR, 0.5F, 1.0F);
      }

   }

   @Override
   protected void updateSaddleSlot() {
      // Only the server derives the decor colour; clients receive it through the synced key.
      if(!this.world.isRemote) {
         super.updateSaddleSlot();
         this.updateDecorColor(this.horseChest.getStackInSlot(1));
      }

   }

   private void setDecorColor(@Nullable DyeColor color) {
      this.dataManager.set(DECOR_COLOR_KEY, Integer.valueOf(color == null?-1:color.getId()));
   }

   private void updateDecorColor(ItemStack stack) {
      if(this.canCarryItem(stack)) {
         // The carpet stack's damage value is used as the colour id.
         this.setDecorColor(DyeColor.byId(stack.getDamage()));
      } else {
         this.setDecorColor((DyeColor)null);
      }

   }

   @Nullable
   public DyeColor getDecorColor() {
      int colorId = this.dataManager.get(DECOR_COLOR_KEY).intValue();
      return colorId == -1?null:DyeColor.byId(colorId);
   }

   @Override
   public int getMaxTemper() {
      return 30;
   }

   @Override
   public boolean canMateWith(AbstractBreedableEntity other) {
      // Rejects itself and any other type; both animals must be able to breed.
      return other == this?false:(!(other instanceof DecoratedMob)?false:this.canBreed() && ((DecoratedMob)other).canBreed());
   }

   @Override
   public DecoratedMob createChild(AgeableEntity partner) {
      DecoratedMob child = new DecoratedMob(this.world);
      this.setOffspringAttributes(partner, child);
      DecoratedMob otherParent = (DecoratedMob)partner;
      // Child strength is 1 up to the stronger parent's strength, plus 1 with a 3% chance. For
      // example, parents with 2 and 5 give 1–5, and a bump from 5 to 6 is clamped back to 5 by
      // setStrength.
      int strength = rand.nextInt(Math.max(this.getStrength(), otherParent.getStrength())) + 1;
      if(rand.nextFloat() < 0.03F) {
         ++strength;
      }

      child.setStrength(strength);
      child.setVariant(rand.nextBoolean()?this.getVariant():otherParent.getVariant());
      return child;
   }

   private void spitAt(BaseLivingEntity target) {
      EntityLlamaSpit spit = new EntityLlamaSpit(this.world, this);
      double dx = target.posX - this.posX;
      // Aims at one third of the target's height, measured from the spit's own y. The aim is
      // raised by 0.2 per horizontal block, so a target 10 blocks away adds 2.
      double dy = target.getEntityBoundingBox().minY + target.height / 3.0F - spit.posY;
      double dz = target.posZ - this.posZ;
      float arc = MathHelper.sqrt(dx * dx + dz * dz) * 0.2F;
      spit.launch(dx, dy + arc, dz, 1.5F, 10.0F);
      this.world.playSoundAt((AbstractPlayer)null, this.posX, this.posY, this.posZ, SoundEvents.DECORATED_MOB_SPIT, this.getSoundCategory(), 1.0F, 1.0F + (rand.nextFloat() - rand.nextFloat()) * 0.2F);
      this.world.spawnEntity(spit);
      this.spitting = true;
   }

   final void setSpitting(boolean spitting) {
      this.spitting = spitting;
   }

   @Override
   public void fall(float distance, float damageMultiplier) {
      // Damage is ceil((distance / 2 − 3) × multiplier); a 10-block fall with multiplier 1 deals
      // 2. Riders take the same damage as the animal.
      int damage = MathHelper.ceil((distance * 0.5F - 3.0F) * damageMultiplier);
      if(damage > 0) {
         if(distance >= 6.0F) {
            this.attackEntityFrom(DamageSource.FALL, damage);
            if(this.isBeingRidden()) {
               for(Entity passenger : this.getPassengers()) {
                  passenger.attackEntityFrom(DamageSource.FALL, damage);
               }
            }
         }

         // The block 0.2 below the feet chooses the landing sound, and air gives none.
         BlockState state = this.world.getBlockState(new BlockPos(this.posX, this.posY - 0.2D, this.posZ));
         Block block = state.getBlock();
         if(state.getMaterialInfo() != BlockProperties.AIR && !this.isSilent()) {
            ToolProfile profile = block.getToolProfile();
            this.world.playSoundAt((AbstractPlayer)null, this.posX, this.posY, this.posZ, profile.getChestPart(), this.getSoundCategory(), profile.getWidth() * 0.5F, profile.getHeight() * 0.75F);
         }
      }

   }

   public void leaveCaravan() {
      // The leader's back-link is cleared first, so it no longer reports a follower.
      if(this.caravanLeader != null) {
         this.caravanLeader.caravanFollower = null;
      }

      this.caravanLeader = null;
   }

   public void joinCaravan(DecoratedMob leader) {
      this.caravanLeader = leader;
      // leader must be non-null. A second animal joining the same leader takes over its single
      // follower slot.
      this.caravanLeader.caravanFollower = this;
   }

   public boolean hasCaravanFollower() {
      return this.caravanFollower != null;
   }

   public boolean inCaravan() {
      return this.caravanLeader != null;
   }

   @Nullable
   public DecoratedMob getCaravanLeader() {
      return this.caravanLeader;
   }

   @Override
   protected double getLeashFollowSpeed() {
      return 2.0D;
   }

   @Override
   protected void tryHelpNearbyMob() {
      // Caravan members never run the base helping behaviour; other animals run it only while
      // isLootDisabled holds.
      if(!this.inCaravan()) {
         if(this.isLootDisabled()) {
            super.tryHelpNearbyMob();
         }
      }
   }

   @Override
   public boolean shouldRandomRear() {
      return false;
   }

   @Override
   public void onMove(BaseLivingEntity target, float distanceFactor) {
      // Each onMove callback fires one spit at the given target.
      this.spitAt(target);
   }

   @Override
   public void setOnGround(boolean onGround) {
   }
}
