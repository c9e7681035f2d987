// Stand-in for the game's living entity (health, effects, equipment), under the name that items and models use.
package app.core;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
   private static final TypeHolder<Float> HEALTH = EntityDataStore.defineId(LivingEntity.class, DataSerializers.floatSerializer);
   // Bit 1: a hand is in use, bit 2: it is the off hand.
   protected static final TypeHolder<Byte> flagsDataParam = EntityDataStore.defineId(LivingEntity.class, DataSerializers.byteSerializer);
   // Bit 7: flying with wings.
   protected static final TypeHolder<Byte> fallFlyingParam = EntityDataStore.defineId(LivingEntity.class, DataSerializers.byteSerializer);
   private static final AttributeModifier SPRINTING_SPEED_BOOST = new AttributeModifier("Sprinting speed boost", 0.3D, 2).setSerialize(false);
   private AttributeMap attributeMap;
   private final CombatTracker combatTracker = new CombatTracker((BaseLivingEntity)this);
   private final Map<PotionEffectType, EffectInstance> activeEffects = new HashMap<>();
   private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
   public float renderYawOffset;
   public float prevRenderYawOffset;
   public float rotationYawHead;
   public float prevRotationYawHead;
   public float limbSwing;
   public float limbSwingAmount;
   public float prevLimbSwingAmount;
   public float moveStrafing;
   public float moveForward;
   public boolean isJumping;
   public int hurtTime;
   public int maxHurtTime;
   public int deathTime;
   public int hurtResistantTime;
   public int maxHurtResistantTime = 20;
   public float lastDamageAmount;
   protected boolean isDeathProcessed;
   protected int recentlyHitTimer;
   protected AbstractPlayer recentPlayerAttacker;
   protected int experienceValue;
   private BaseLivingEntity revengeTarget;
   private int revengeTimer;
   private BaseLivingEntity lastAttackedEntity;
   private float absorptionAmount;
   private float aiMoveSpeed;

   public LivingEntity(World world) {
      super(world);
      this.registerAttributes();
      this.setHealth(this.getMaxHealth());
      this.rotationYawHead = this.rotationYaw;
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      this.dataWatcher.register(HEALTH, 1.0F);
      this.dataWatcher.register(flagsDataParam, (byte)0);
      this.dataWatcher.register(fallFlyingParam, (byte)0);
      this.registerDataParameters();
   }

   protected void registerAttributes() {
      this.getAttributeMap().registerAttribute(AttributeSerializer.maxHealth);
      this.getAttributeMap().registerAttribute(AttributeSerializer.knockbackResistance);
      this.getAttributeMap().registerAttribute(AttributeSerializer.movementSpeed);
      this.getAttributeMap().registerAttribute(AttributeSerializer.armor);
      this.getAttributeMap().registerAttribute(AttributeSerializer.armorToughness);
   }

   public AttributeMap getAttributeMap() {
      if (this.attributeMap == null) {
         this.attributeMap = new NamedEntryCache();
      }
      return this.attributeMap;
   }

   public AttributeInstance getEntityAttribute(Expression attribute) {
      return (AttributeInstance)this.getAttributeMap().getAttributeInstance(attribute);
   }

   public AttributeInstance getAttribute(Expression attribute) {
      return this.getEntityAttribute(attribute);
   }

   public float getHealth() {
      return this.dataWatcher.get(HEALTH);
   }

   public void setHealth(float health) {
      this.dataWatcher.set(HEALTH, MathHelper.clamp(health, 0.0F, this.getMaxHealth()));
   }

   public void heal(float amount) {
      if (this.getHealth() > 0.0F) {
         this.setHealth(this.getHealth() + amount);
      }
   }

   public float getMaxHealth() {
      return (float)this.getEntityAttribute(AttributeSerializer.maxHealth).getValue();
   }

   public float getAbsorptionAmount() {
      return this.absorptionAmount;
   }

   public void setAbsorptionAmount(float amount) {
      this.absorptionAmount = Math.max(0.0F, amount);
   }

   @Override
   public boolean isEntityAlive() {
      return !this.isDead && this.getHealth() > 0.0F;
   }

   public CombatTracker getCombatTracker() {
      return this.combatTracker;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      return this.takeDamage(source, amount);
   }

   // Takes the damage unless invulnerable or dead: armour is not modelled, absorption goes first,
   // the hit is recorded in the combat tracker, and death follows when health reaches 0.
   public boolean takeDamage(DamageSource source, float amount) {
      // A hit during the hurt-resistant time still lands in full here. The game then takes only
      // the amount above the last damage, and ignores a hit that is no larger.
      if (this.isEntityInvulnerable(source) || this.world.isRemote || this.getHealth() <= 0.0F) {
         return false;
      }
      if (source.isFireDamage() && this.isPotionActive(Effects.FIRE_RESISTANCE)) {
         return false;
      }
      this.lastDamageAmount = amount;
      this.hurtResistantTime = this.maxHurtResistantTime;
      this.maxHurtTime = 10;
      this.hurtTime = this.maxHurtTime;
      Entity attacker = source.getTrueSource();
      if (attacker instanceof BaseLivingEntity) {
         this.setRevengeTarget((BaseLivingEntity)attacker);
      }
      if (attacker instanceof AbstractPlayer) {
         this.recentlyHitTimer = 100;
         this.recentPlayerAttacker = (AbstractPlayer)attacker;
      }
      float absorbed = Math.min(this.getAbsorptionAmount(), amount);
      this.setAbsorptionAmount(this.getAbsorptionAmount() - absorbed);
      float damage = amount - absorbed;
      if (damage != 0.0F) {
         float health = this.getHealth();
         this.getCombatTracker().recordDamage(source, health, damage);
         this.setHealth(health - damage);
      }
      this.markVelocityChanged();
      if (this.getHealth() <= 0.0F) {
         this.onLivingDeath(source);
      }
      return true;
   }

   public void onLivingDeath(DamageSource cause) {
      // Only broadcasts the death status. The game's death also drops loot and lets the killer
      // know it made the kill.
      this.world.setEntityState(this, (byte)3);
   }

   public void setRevengeTarget(@Nullable LivingEntity target) {
      this.revengeTarget = (BaseLivingEntity)target;
      this.revengeTimer = this.ticksExisted;
   }

   // The same under the other name of the living type; it goes through the one above, so either override is reached.
   public void setRevengeTarget(@Nullable BaseLivingEntity target) {
      this.setRevengeTarget((LivingEntity)target);
   }

   @Nullable
   public BaseLivingEntity getRevengeTarget() {
      return this.revengeTarget;
   }

   public int getRevengeTimer() {
      return this.revengeTimer;
   }

   @Nullable
   public BaseLivingEntity getLastAttackedEntity() {
      return this.lastAttackedEntity;
   }

   public void setLastAttackedEntity(Entity entity) {
      this.lastAttackedEntity = entity instanceof BaseLivingEntity ? (BaseLivingEntity)entity : null;
   }

   public ItemStack getItemStackFromSlot(EquipmentSlot slot) {
      return this.getItemInSlot(slot);
   }

   public ItemStack getItemInSlot(EquipmentSlot slot) {
      ItemStack stack = this.equipment.get(slot);
      return stack == null ? ItemStack.EMPTY : stack;
   }

   public void setItemStackToSlot(EquipmentSlot slot, ItemStack stack) {
      this.setEquipment(slot, stack);
   }

   public ItemStack getHeldItem(Hand hand) {
      return this.getItemStackFromSlot(hand == Hand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
   }

   public void setHeldItemFromHand(Hand hand, ItemStack stack) {
      this.setHeldItem(hand, stack);
   }

   public void setHeldItem(Hand hand, ItemStack stack) {
      this.setItemStackToSlot(hand == Hand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
   }

   public ItemStack getHeldItemMainhand() {
      return this.getItemStackFromSlot(EquipmentSlot.MAINHAND);
   }

   public ItemStack getHeldItemOffhand() {
      return this.getItemStackFromSlot(EquipmentSlot.OFFHAND);
   }

   public void addPotionEffect(EffectInstance effect) {
      // Replaces any effect of the same type outright and never asks isPotionApplicable. The game
      // combines a new effect with one already active, and refuses effects the entity cannot take.
      this.activeEffects.put(effect.getEffectType(), effect);
   }

   public boolean isPotionActive(PotionEffectType type) {
      return this.activeEffects.containsKey(type);
   }

   @Nullable
   public EffectInstance getActivePotionEffect(PotionEffectType type) {
      return this.activeEffects.get(type);
   }

   public Collection<EffectInstance> getActivePotionEffects() {
      return this.activeEffects.values();
   }

   public void removePotionEffect(PotionEffectType type) {
      this.activeEffects.remove(type);
   }

   public void clearActivePotions() {
      this.activeEffects.clear();
   }

   public MobType getCreatureAttribute() {
      return MobType.UNDEFINED;
   }

   // The child flag, kept under the name the files give it.
   public boolean isChild() {
      return this.isLootDisabled();
   }

   // Sprinting adds 30% to the movement speed; stopping takes it off.
   @Override
   public void setSprinting(boolean sprinting) {
      super.setSprinting(sprinting);
      AttributeInstance speed = this.getEntityAttribute(AttributeSerializer.movementSpeed);
      speed.removeModifier(SPRINTING_SPEED_BOOST);
      if (sprinting) {
         speed.applyModifier(SPRINTING_SPEED_BOOST);
      }
   }

   public float getAIMoveSpeed() {
      return this.aiMoveSpeed;
   }

   public void setAIMoveSpeed(float speed) {
      this.aiMoveSpeed = speed;
   }

   public void setRotationYawHead(float rotation) {
      this.rotationYawHead = rotation;
   }

   protected SoundEvent getHurtSound(DamageSource source) {
      // Null in this stub, and the death sound below is null too; the game's base living entity
      // gives the generic hurt and death sounds.
      return null;
   }

   protected SoundEvent getDeathSound() {
      return null;
   }

   protected float getSoundVolume() {
      return 1.0F;
   }

   protected float getSoundPitch() {
      return this.isChild() ? (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.5F : (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F;
   }

   public void onLivingUpdate() {
      this.updateLivingState();
   }

   @Override
   public void onUpdate() {
      super.onUpdate();
      if (this.hurtTime > 0) {
         --this.hurtTime;
      }
      if (this.hurtResistantTime > 0) {
         --this.hurtResistantTime;
      }
      // Only counts down. Unlike the game, reaching 0 never finishes the use or runs the item's
      // finish action, so the hand stays active until it is cleared.
      if (this.isHandActive() && this.activeItemStackUseCount > 0) {
         --this.activeItemStackUseCount;
      }
      if (this.recentlyHitTimer > 0) {
         --this.recentlyHitTimer;
      } else {
         this.recentPlayerAttacker = null;
      }
      if (this.getHealth() <= 0.0F) {
         this.updateDeath();
      }
      this.prevRenderYawOffset = this.renderYawOffset;
      this.prevRotationYawHead = this.rotationYawHead;
      this.prevLimbSwingAmount = this.limbSwingAmount;
      this.onLivingUpdate();
      this.getCombatTracker().endCombatIfNeeded();
   }

   // A dead living thing lies for twenty ticks, then leaves the world.
   protected void updateDeath() {
      // Unlike the game, the twentieth tick drops no experience and shows no death particles
      // before removal.
      ++this.deathTime;
      if (this.deathTime == 20) {
         this.setDead();
      }
   }

   @Override
   protected void writeEntityToNBT(CompoundTag compound) {
      // Active effects and the fall-flying flag are not written, unlike the game, so they are lost
      // when the entity is reloaded.
      compound.putFloat("Health", this.getHealth());
      compound.putShort("HurtTime", (short)this.hurtTime);
      compound.putShort("DeathTime", (short)this.deathTime);
      compound.putFloat("AbsorptionAmount", this.getAbsorptionAmount());
      compound.put("Attributes", AttributeSerializer.serializeAttributes(this.getAttributeMap()));
   }

   @Override
   protected void readEntityFromNBT(CompoundTag compound) {
      this.setAbsorptionAmount(compound.getFloat("AbsorptionAmount"));
      if (compound.hasTagOfType("Attributes", 9)) {
         AttributeSerializer.loadAttributes(this.getAttributeMap(), compound.getList("Attributes", 10));
      }
      if (compound.hasTagOfType("Health", 99)) {
         this.setHealth(compound.getFloat("Health"));
      }
      this.hurtTime = compound.getShort("HurtTime");
      this.deathTime = compound.getShort("DeathTime");
   }

   // The living tick under the name most subclasses override: the entity decides its moves, then makes them.
   public void updateLivingState() {
      this.updateAITasks();
   }

   public void updateAITasks() {
   }

   public boolean isServerWorld() {
      return !this.world.isRemote;
   }

   public void addHealth(float amount) {
      this.heal(amount);
   }

   protected void applyDamage(DamageSource source, float amount) {
      if (!this.isEntityInvulnerable(source)) {
         this.setHealth(this.getHealth() - amount);
      }
   }

   public void swingArm(Hand hand) {
      // Only records the hand. Unlike the game, the swing count is not restarted and no animation
      // is sent to watching clients.
      this.swingingHand = hand;
   }

   public ItemStack getHeldItemFromHand(Hand hand) {
      return this.getHeldItem(hand);
   }

   public void setActiveHand(Hand hand) {
      ItemStack stack = this.getHeldItem(hand);
      if (!stack.isEmpty() && !this.isHandActive()) {
         this.activeItemStack = stack;
         this.activeHand = hand;
         this.activeItemStackUseCount = stack.getUseDuration();
         this.dataWatcher.set(flagsDataParam, (byte)(hand == Hand.OFF_HAND ? 3 : 1));
      }
   }

   public boolean isHandActive() {
      return (this.dataWatcher.get(flagsDataParam) & 1) > 0;
   }

   public Hand getActiveHand() {
      return this.activeHand;
   }

   public void clearActiveItem() {
      this.dataWatcher.set(flagsDataParam, (byte)0);
      this.activeItemStack = ItemStack.EMPTY;
   }

   @Nullable
   public EffectInstance removeActivePotion(@Nullable PotionEffectType effect) {
      return this.activeEffects.remove(effect);
   }

   public boolean isFallFlying() {
      return (this.dataWatcher.get(fallFlyingParam) & 128) != 0;
   }

   public Hand swingingHand;
   protected ItemStack activeItemStack = ItemStack.EMPTY;
   private Hand activeHand = Hand.MAIN_HAND;

   /** The stacks in every equipment slot, hands first. */
   public Iterable<ItemStack> getEquipmentAndArmor() {
      java.util.List<ItemStack> stacks = new java.util.ArrayList<ItemStack>();
      for (EquipmentSlot slot : EquipmentSlot.values()) {
         stacks.add(this.getItemStackFromSlot(slot));
      }
      return stacks;
   }

   public java.util.Random getRandom() {
      return this.rand;
   }

   /** Item break particles are only drawn by a renderer; there is none here. */
   public void spawnItemParticles(ItemStack stack) {
   }

   public ItemStack getActiveItemStack() {
      return this.activeItemStack;
   }

   private MainHand primaryHand = MainHand.RIGHT;

   public MainHand getPrimaryHand() {
      return this.primaryHand;
   }

   public void setPrimaryHand(MainHand hand) {
      this.primaryHand = hand;
   }

   public boolean canBeTargeted() {
      return true;
   }

   protected void collideWithEntities() {
   }

   protected void collideWithEntity(Entity entity) {
      entity.applyEntityCollision(this);
   }

   public Iterable<ItemStack> getHandItems() {
      return java.util.Arrays.asList(this.getHeldItemMainhand(), this.getHeldItemOffhand());
   }

   public Iterable<ItemStack> getArmorItems() {
      return java.util.Arrays.asList(this.getItemStackFromSlot(EquipmentSlot.FEET), this.getItemStackFromSlot(EquipmentSlot.LEGS), this.getItemStackFromSlot(EquipmentSlot.CHEST), this.getItemStackFromSlot(EquipmentSlot.HEAD));
   }

   protected SoundEvent getFallSound(int height) {
      return null;
   }

   public PushReaction getPistonPushReaction() {
      return PushReaction.NORMAL;
   }

   public boolean isInRenderDistance(double distanceSq) {
      return this.isInRangeToRenderDist(distanceSq);
   }

   public boolean isInvisibleOnRender() {
      return this.isInvisible();
   }

   public boolean isKnockbackImmune() {
      return false;
   }

   public boolean isLootDisabled() {
      return false;
   }

   public void moveWithHeading(float strafe, float vertical, float forward) {
   }

   public void onKilled() {
   }

   public void onKnockback(LightningBolt lightning) {
      this.onStruckByLightning(lightning);
   }

   public ActionResultType processInteract(AbstractPlayer player, Vec3 vec, Hand hand) {
      return ActionResultType.PASS;
   }

   protected void registerDataParameters() {
   }

   public void setEquipment(EquipmentSlot slot, ItemStack stack) {
      this.equipment.put(slot, stack);
   }

   public void setRotationYaw(float rotation) {
      this.rotationYaw = rotation;
   }

   public boolean setSlotFromPacket(int slot, ItemStack stack) {
      return false;
   }

   public void syncPoseFromWatcher() {
   }

   protected void updatePotionVisuals() {
   }

   protected float updateRenderYawOffset(float yawOffset, float swing) {
      this.renderYawOffset += MathHelper.wrapDegrees(yawOffset - this.renderYawOffset) * 0.3F;
      return swing;
   }

   // The entity stands in a ladder block.
   public boolean isOnLadder() {
      // Unlike the game, vines and an open trapdoor over a ladder do not count here, and
      // spectators are not excluded.
      return this.world.getBlockState(new BlockPos(this.posX, this.getEntityBoundingBox().minY, this.posZ)).getBlock() == Blocks.LADDER;
   }

   protected void jump() {
      // Fixed lift: jump boost adds nothing here, and sprinting gives no forward push as it does
      // in the game.
      this.motionY = 0.42F;
      this.isAirBorne = true;
   }

   // Nothing but air lies between this entity's eyes and the other's.
   public boolean canEntityBeSeen(Entity other) {
      double eyes = other.posY + other.getEyeHeight();
      return this.world.getBlockDensity(new Vec3(this.posX, this.posY + this.getEyeHeight(), this.posZ), new AxisAlignedBox(other.posX, eyes, other.posZ, other.posX, eyes, other.posZ)) > 0.0F;
   }

   public void stopActiveHand() {
      this.clearActiveItem();
   }

   // Ticks left in using the active item.
   protected int activeItemStackUseCount;

   public int getItemUseCount() {
      return this.activeItemStackUseCount;
   }

   public int getItemInUseCount() {
      return this.getItemUseCount();
   }

   // Ticks the active item has been used so far.
   public int getActiveUseTicksElapsed() {
      return this.isHandActive() ? this.activeItemStack.getUseDuration() - this.activeItemStackUseCount : 0;
   }

   protected int idleTime;
   protected int ticksSinceLastDamage;

   public void sendEnterCombat() {
   }

   public void sendEndCombat() {
   }

   public boolean isPotionApplicable(EffectInstance effect) {
      // Always true here; the game refuses regeneration and poison for undead.
      return true;
   }

   // The attacker's and target's enchantments act on a hit (thorns, fire aspect and the like).
   protected void applyEnchantments(BaseLivingEntity attacker, Entity target) {
      if (target instanceof LivingEntity) {
         EnchantmentUtil.applyEnchantmentsToEntity((LivingEntity)target, attacker);
      }
      EnchantmentUtil.applyEnchantmentsToHeldEntity(attacker, target);
   }

   public float jumpMovementFactor = 0.02F;

   // Where a client-side copy is moving to over the next few ticks, as the server last said.
   public int interpolationSteps;
   public double interpolatedPosX;
   public double interpolatedPosY;
   public double interpolatedPosZ;
   public double interpolatedYaw;
   public double interpolatedPitch;

   public boolean hasItemInSlot(EquipmentSlot slot) {
      return !this.getItemStackFromSlot(slot).isEmpty();
   }

   // The sound of putting on armour is for players to hear; nothing plays here.
   protected void playEquipSound(ItemStack stack) {
   }

   @Override
   public float getRotationYawHead() {
      return this.rotationYawHead;
   }

   // How fast the body is turning, eased each tick.
   public float moveTurn;

   public void interpolatePosition(double x, double y, double z) {
      this.setPosition(x, y, z);
   }

   public void interpolateRotation(float yaw, float pitch) {
      this.setRotation(yaw, pitch);
   }

   // Takes the entity out of the world: the dragon's death update ends with it.
   public void tickLiving() {
      this.setDead();
   }

   public void setJumping(boolean jumping) {
      this.isJumping = jumping;
   }

   // Whether the entity lies asleep in a bed; only players sleep.
   public boolean canDespawn() {
      return false;
   }

   // How far through its swing the arm is (0 to 1), this tick and last.
   public float swingProgress;
   public float prevSwingProgress;
   private int arrowCountInEntity;

   public float getSwingProgress(float partialTicks) {
      float change = this.swingProgress - this.prevSwingProgress;
      if (change < 0.0F) {
         ++change;
      }
      return this.prevSwingProgress + change * partialTicks;
   }

   public int getArrowCountInEntity() {
      return this.arrowCountInEntity;
   }

   public void setArrowCountInEntity(int count) {
      this.arrowCountInEntity = count;
   }

   /** Called on the killer when it has killed the entity. */
   public void onKilledBy(Entity entityIn, int lootingModifier, DamageSource cause) {
   }

   // A record is playing (or has stopped) near the entity; dancing mobs react to it.
   public void onLanded(BlockPos pos, boolean playing) {
   }

   // The armor points worn, as the armor attribute gives them.
   public int getTotalArmorValue() {
      return MathHelper.floor(this.getEntityAttribute(AttributeSerializer.armor).getValue());
   }

   // A swing runs for six ticks after swingArm; then the hand is cleared.
   private int swingTicks;

   public void updateArmSwingProgress() {
      this.prevSwingProgress = this.swingProgress;
      // The swing always lasts six ticks here; the game shortens it with haste and lengthens it
      // with mining fatigue.
      if (this.swingingHand != null && ++this.swingTicks >= 6) {
         this.swingTicks = 0;
         this.swingingHand = null;
      }
      this.swingProgress = (float)this.swingTicks / 6.0F;
   }
}
