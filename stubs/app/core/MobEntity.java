// Stand-in for the game's mob: a living entity with AI goals, a target and navigation.
package app.core;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootTableManager;
import javax.annotation.Nullable;

public abstract class MobEntity extends BaseLivingEntity {
   public final GoalManager goalSelector = new GoalManager(new SectionProfiler());
   public final GoalManager targetSelector = new GoalManager(new SectionProfiler());
   // The same target goals under the name some files use.
   public final GoalManager targetTasks = this.targetSelector;
   private final LookHelper lookHelper = new LookHelper(this);
   private final Map<AttributeType, Float> attributeOverrides = new EnumMap<AttributeType, Float>(AttributeType.class);
   protected PathNavigator navigator;
   private BaseLivingEntity attackTarget;
   protected float attackDamage = 2.0F;

   public MobEntity(World world) {
      super(world);
   }

   public Random getRandom() {
      return this.rand;
   }

   public LookHelper getLookHelper() {
      return this.lookHelper;
   }

   public PathNavigator getNavigator() {
      if (this.navigator == null) {
         this.navigator = this.createNavigator(this.world);
      }
      return this.navigator;
   }

   protected PathNavigator createNavigator(World world) {
      return new GroundNavigator(this, world);
   }

   public BaseLivingEntity getAttackTarget() {
      return this.attackTarget;
   }

   public void setAttackTarget(LivingEntity target) {
      this.attackTarget = (BaseLivingEntity)target;
   }

   /** The mob's cost for a path node kind: its own override, else the kind's default. */
   public float getAttributeOverride(AttributeType type) {
      Float cost = this.attributeOverrides.get(type);
      return cost == null ? type.getPriority() : cost.floatValue();
   }

   public void setAttributeOverride(AttributeType type, float cost) {
      this.attributeOverrides.put(type, cost);
   }

   public boolean attackEntityAsMob(Entity target) {
      return target.attackEntityFrom(DamageSource.causeMobDamage(this), this.attackDamage);
   }

   /** The slot an item goes to when worn: armour by its slot, a shield in the off hand, the rest in the main hand. */
   public static EquipmentSlot getSlotForItemStack(ItemStack stack) {
      Item item = stack.getItem();
      if (item instanceof LeatherArmor) {
         return ((LeatherArmor)item).getSlot();
      } else if (item == Items.ELYTRA) {
         return EquipmentSlot.CHEST;
      } else if (item == Item.getItemFromBlock(Blocks.PUMPKIN) || item == Items.SKULL) {
         return EquipmentSlot.HEAD;
      }
      return item == Items.SHIELD ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
   }

   // Drop chances of the hand and armour slots, each array by the slot's index.
   protected final float[] handDropChances = new float[]{0.085F, 0.085F};
   protected final float[] armorDropChances = new float[]{0.085F, 0.085F, 0.085F, 0.085F};

   public void setSlotDropChance(EquipmentSlot slot, float chance) {
      (slot.getSlotType() == EquipmentSlotType.HAND ? this.handDropChances : this.armorDropChances)[slot.getIndex()] = chance;
   }

   public float getSlotDropChance(EquipmentSlot slot) {
      return (slot.getSlotType() == EquipmentSlotType.HAND ? this.handDropChances : this.armorDropChances)[slot.getIndex()];
   }

   private boolean persistenceRequired;
   private boolean canPickUpLoot;

   // Mobs set up their goals once, when made.
   {
      this.initEntityAI();
      this.registerGoals();
   }

   protected void initEntityAI() {
   }

   protected void registerGoals() {
   }

   @Override
   protected void registerAttributes() {
      super.registerAttributes();
      this.getAttributeMap().registerAttribute(AttributeSerializer.followRange).setBaseValue(16.0D);
   }

   public void enablePersistence() {
      this.persistenceRequired = true;
   }

   public boolean isNoDespawnRequired() {
      return this.persistenceRequired;
   }

   public boolean canPickUpLoot() {
      return this.canPickUpLoot;
   }

   public void setCanPickUpLoot(boolean canPickUpLoot) {
      this.canPickUpLoot = canPickUpLoot;
   }

   public boolean canBeDespawned() {
      return !this.persistenceRequired;
   }

   protected boolean canCollideWith(Entity entity) {
      return true;
   }

   public boolean canSpawnHere() {
      return true;
   }

   protected void checkDespawn() {
   }

   protected SoundEvent getAmbientSound() {
      return null;
   }

   // The mob's idle sound under the name some files give it.
   protected SoundEvent getLootTable() {
      return this.getAmbientSound();
   }

   public SoundCategory getCategory() {
      return SoundCategory.HOSTILE;
   }

   @Nullable
   protected ResourceLocation getDefaultLootTable() {
      return null;
   }

   protected int getExperiencePoints(AbstractPlayer player) {
      return this.experienceValue;
   }

   public Entity[] getParts() {
      return null;
   }

   // A right-click on the mob goes to the mob's own handling of the held item.
   @Override
   public boolean interact(AbstractPlayer player, Hand hand) {
      return this.interactWithItem(player, hand);
   }

   protected boolean interactWithItem(AbstractPlayer player, Hand hand) {
      return false;
   }

   public boolean isFlammable() {
      return true;
   }

   public boolean isInBlock() {
      return true;
   }

   public boolean isOnLadder() {
      return false;
   }

   protected void onAITick() {
   }

   // The AI part of the living tick, on the server side only: the senses forget what they saw, then the target
   // goals, the goals, the path, the mob's own AI tick, then the move and jump controls.
   @Override
   public void updateAITasks() {
      super.updateAITasks();
      if (this.world.isRemote || this.isAIDisabled()) {
         return;
      }
      this.getSenses().clearSensingCache();
      this.targetSelector.tick();
      this.goalSelector.tick();
      this.getNavigator().onUpdateNavigation();
      this.onAITick();
      this.hapticAI();
      this.moveHelper.onUpdateMoveHelper();
      this.jumpHelper.doJump();
   }

   // The living tick: the AI decides the moves, then the mob makes them.
   @Override
   public void updateLivingState() {
      super.updateLivingState();
      this.moveWithHeading(this.moveStrafing, 0.0F, this.moveForward);
   }

   // Walks as the controls say: the input, turned by the yaw, is this tick's step. The stand-in has no
   // gravity, friction or block collision, so the motion is spent at once.
   @Override
   public void moveWithHeading(float strafe, float vertical, float forward) {
      this.moveRelative(strafe, vertical, forward, 1.0F);
      this.move(TargetKind.SELF, this.motionX, this.motionY, this.motionZ);
      this.motionX = 0.0D;
      this.motionY = 0.0D;
      this.motionZ = 0.0D;
   }

   public void onDataChanged(TypeHolder<?> key) {
   }

   public void onFall(float distance, float damageMultiplier) {
   }

   @Nullable
   public Marker7 onInitialSpawn(RegionalDifficulty difficulty, @Nullable Marker7 data) {
      return data;
   }

   // On the server, with the doMobLoot rule on, the mob's loot table is rolled for the dead mob, its killer and the
   // player who hit it last (a world with no saves has no tables); a mob without a table drops its few items.
   @Override
   public void onLivingDeath(DamageSource cause) {
      super.onLivingDeath(cause);
      if (this.world.isRemote || !this.world.getGameRules().getBoolean("doMobLoot")) {
         return;
      }
      Entity killer = cause.getTrueSource();
      int looting = killer instanceof LivingEntity ? EnchantmentUtil.getLootingLevel((LivingEntity)killer) : 0;
      ResourceLocation table = this.getDefaultLootTable();
      LootTableManager manager = this.world.getLootTableManager();
      if (table == null) {
         this.dropFewItems(this.recentlyHitTimer > 0, looting);
      } else if (manager != null) {
         for (ItemStack stack : manager.getLootTable(table).generateLoot(this.rand, new LootContext(this, cause, this.recentPlayerAttacker, manager))) {
            this.entityDropItem(stack, 0.0F);
         }
      }
   }

   protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier) {
   }

   protected void playStepSound(BlockPos pos, Block block) {
   }

   public void tick() {
      this.onUpdate();
   }

   public void travel(float strafe, float forward) {
   }

   protected void updateFallState(double y, boolean onGround, BlockState state, BlockPos pos) {
      if (onGround) {
         this.fallDistance = 0.0F;
      } else if (y < 0.0D) {
         this.fallDistance = (float)(this.fallDistance - y);
      }
   }

   public static void registerFixes(DataFixerChain fixer, Class<?> type) {
   }

   public float getPathWeight(BlockPos pos) {
      return 0.0F;
   }

   // The home under the other names that the files use.
   public void setFleeFrom(BlockPos pos, int distance) {
      this.setHomePosAndDistance(pos, distance);
   }

   public void clearFleeFrom() {
      this.maximumHomeDistance = -1.0F;
   }

   public void clearHomePosition() {
      this.clearFleeFrom();
   }

   public boolean hasFleeFrom() {
      return this.maximumHomeDistance != -1.0F;
   }

   public float getFleeDistance() {
      return this.maximumHomeDistance;
   }

   private final MobSenses senses = new MobSenses(this);

   public MobSenses getSenses() {
      return this.senses;
   }

   public boolean isAlly(Entity other) {
      return this.isOnSameTeam(other);
   }

   private boolean noAI;

   public boolean isAIDisabled() {
      return this.noAI;
   }

   public void setNoAI(boolean disabled) {
      this.noAI = disabled;
   }

   private Entity leashHolder;

   public boolean isLeashed() {
      return this.leashHolder != null;
   }

   @Nullable
   public Entity getLeashHolder() {
      return this.leashHolder;
   }

   public void setLeashHolder(Entity holder, boolean sendAttachNotification) {
      this.leashHolder = holder;
   }

   // The home the mob stays near: a position and how far it may go (-1: no limit).
   private BlockPos homePosition = BlockPos.ZERO;
   private float maximumHomeDistance = -1.0F;

   /** How many of this mob may spawn in one chunk. */
   public int getMaxSpawnedInChunk() {
      return 4;
   }

   public void setHomePosAndDistance(BlockPos pos, int distance) {
      this.homePosition = pos;
      this.maximumHomeDistance = (float)distance;
   }

   public BlockPos getFleeOrigin() {
      return this.homePosition;
   }

   public boolean isWithinFleeRange(BlockPos pos) {
      return this.maximumHomeDistance == -1.0F || this.homePosition.distanceSq(pos) < (double)(this.maximumHomeDistance * this.maximumHomeDistance);
   }

   /** Whether the mob stands within its home range. */
   public boolean isSafeHere() {
      return this.isWithinFleeRange(new BlockPos(this));
   }

   protected MoveHelper moveHelper = new MoveHelper(this);

   public MoveHelper getMoveHelper() {
      return this.moveHelper;
   }

   public boolean isPersistent() {
      return this.isNoDespawnRequired();
   }

   public static void registerFixesMob(DataFixerChain fixer, Class<?> type) {
      registerFixes(fixer, type);
   }

   public static boolean isSameSlot(EquipmentSlot slot, ItemStack stack) {
      return getSlotForItemStack(stack) == slot;
   }

   /** How far the mob will drop when it plans a path, in blocks. */
   public int getMaxFallHeight() {
      return 3;
   }

   // The mob's own part of each AI tick, after its goals; the base adds nothing.
   protected void hapticAI() {
   }

   private final JumpHelper jumpHelper = new JumpHelper(this);

   public JumpHelper getJumpHelper() {
      return this.jumpHelper;
   }

   /** Called when the mob has eaten grass. */
   public void eatGrassBonus() {
   }

   // Turns toward the entity's eyes, by at most the given degrees of yaw and pitch.
   public void faceEntity(Entity entity, float maxYaw, float maxPitch) {
      double dx = entity.posX - this.posX;
      double dy = entity.posY + (double)entity.getEyeHeight() - (this.posY + (double)this.getEyeHeight());
      double dz = entity.posZ - this.posZ;
      float yaw = (float)(MathHelper.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
      float pitch = (float)(-(MathHelper.atan2(dy, (double)MathHelper.sqrt(dx * dx + dz * dz)) * (180D / Math.PI)));
      this.rotationYaw += Math.max(-maxYaw, Math.min(maxYaw, MathHelper.wrapDegrees(yaw - this.rotationYaw)));
      this.rotationPitch += Math.max(-maxPitch, Math.min(maxPitch, MathHelper.wrapDegrees(pitch - this.rotationPitch)));
   }
}
