// Stand-in for the game's player entity: abilities, inventory, food and the calls the client's players override.
package app.core;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class AbstractPlayer extends BaseLivingEntity implements CommandSender {
   private final GameProfile gameProfile;

   public AbstractPlayer(World world, GameProfile gameProfile) {
      super(world);
      this.gameProfile = gameProfile;
      this.entityUniqueID = getUuidFromProfile(gameProfile);
      this.defaultMoveController = new PlayerMenu(this.inventory);
      this.openContainer = this.defaultMoveController;
   }

   public GameProfile getGameProfile() {
      return this.gameProfile;
   }

   /** The player's name is its profile's. */
   @Override
   public String getName() {
      return this.gameProfile.getName();
   }

   @Override
   public String getScoreboardName() {
      return this.gameProfile.getName();
   }

   public final PlayerInventory inventory = new PlayerInventory(this);
   public ContainerMenu openContainer;
   public final PlayerAbilities abilities = new PlayerAbilities();
   protected FoodStats foodStats = new FoodStats();
   private final CooldownTracker cooldownTracker = this.createStatTracker();
   public int experienceLevel;
   public int experienceTotal;
   public float experienceProgress;
   public boolean sleeping;
   // The bed the player lies in while sleeping.
   public BlockPos bedPosition;
   // Set for the tick in which the player lies down.
   public boolean startedSleeping;
   // Ticks left in which a second jump press toggles flying.
   public int spawnProtectionTicks;
   public int cooldownTicks;

   public FoodStats getFoodStats() {
      return this.foodStats;
   }

   protected TimedCache createStatTracker() {
      return new TimedCache();
   }

   public CooldownTracker getCooldownTracker() {
      return this.cooldownTracker;
   }

   @Override
   public SoundCategory getSoundCategory() {
      return SoundCategory.PLAYERS;
   }

   // Puts the fire out, as on death.
   public void resetState() {
      this.extinguish();
   }

   public void incrementStat(Stat stat, int amount) {
   }

   public void sendPlayerAbilities() {
   }

   // A player walks at a tenth of a block a tick.
   @Override
   protected void registerAttributes() {
      super.registerAttributes();
      this.getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue(0.1D);
      this.getAttributeMap().registerAttribute(AttributeSerializer.luck);
   }

   // The player walks as its input says, at its movement speed. The host's gravity, friction and block collision
   // are not here, so the motion is spent at once.
   @Override
   public void updateLivingState() {
      // First the items in the inventory are ticked: a held map paints.
      this.inventory.updateInventory();
      super.updateLivingState();
      this.setAIMoveSpeed((float)this.getEntityAttribute(AttributeSerializer.movementSpeed).getValue());
      this.moveRelative(this.moveStrafing, 0.0F, this.moveForward, this.getAIMoveSpeed());
      this.move(TargetKind.SELF, this.motionX, this.motionY, this.motionZ);
      this.motionX = 0.0D;
      this.motionY = 0.0D;
      this.motionZ = 0.0D;
   }

   // Closing a window goes back to the player's own container.
   public void closeWindow() {
      this.openContainer = this.defaultMoveController;
   }

   // A player's equipment is in its inventory: the main hand holds the selected hotbar slot.
   @Override
   public ItemStack getItemInSlot(EquipmentSlot slot) {
      if (slot == EquipmentSlot.MAINHAND) {
         return this.inventory.getCurrentItem();
      }
      return slot == EquipmentSlot.OFFHAND ? this.inventory.offhandSlots.get(0) : this.inventory.armorSlots.get(slot.getIndex());
   }

   @Override
   public void setEquipment(EquipmentSlot slot, ItemStack stack) {
      if (slot == EquipmentSlot.MAINHAND) {
         this.inventory.mainSlots.set(this.inventory.currentSlot, stack);
      } else if (slot == EquipmentSlot.OFFHAND) {
         this.inventory.offhandSlots.set(0, stack);
      } else {
         this.inventory.armorSlots.set(slot.getIndex(), stack);
      }
   }

   @Nullable
   public ItemEntity dropHeldItem(boolean dropAll) {
      ItemStack held = this.inventory.getCurrentItem();
      return held.isEmpty() ? null : this.dropItem(held.split(dropAll ? held.getCount() : 1));
   }

   @Nullable
   public ItemEntity dropItem(ItemStack stack) {
      ItemEntity item = new ItemEntity(this.world, this.posX, this.posY + this.getEyeHeight() - 0.3D, this.posZ, stack);
      this.insertDroppedItem(item);
      return item;
   }

   protected ItemStack insertDroppedItem(ItemEntity item) {
      this.world.spawnEntity(item);
      return item.getItem();
   }

   public void performRespawn() {
   }

   public boolean canSpectate() {
      return false;
   }

   public void handleSystemMessage(ConfigNode message, boolean actionBar) {
   }

   public void sendActionBar(ConfigNode message) {
   }

   /** A player may run what its permission allows. */
   public boolean canUseCommand(int level, String name) {
      return this.hasPermission(level, name);
   }

   /** Commands the player runs start from its block and its place. */
   @Override
   public BlockPos getUpdateMode() {
      return this.getSpawnPosition();
   }

   @Override
   public Vec3 getCategory() {
      return this.getPositionVector();
   }

   @Override
   public Entity getLinkedEntity() {
      return this;
   }

   // The screens that the player opens: the client player shows them, the server sends them.
   public void onItemPickup(SignTileEntity sign) {
   }

   public void onExperienceOrb(CommandSenderBase sender) {
   }

   public void onProjectileHit(ActivatorBlockEntity tileEntity) {
   }

   public void onArrowHit(StructureBlockEntity structure) {
   }

   public void onItemStartUse(ItemStack stack, Hand hand) {
   }

   public void onPlayerHit(Inventory container) {
   }

   public void onVehicleHit(AbstractRidingHorse horse, Inventory container) {
   }

   public void onItemUse(Sender provider) {
   }

   public void onBlockPlace(InteractionHandler handler) {
   }

   public void onCriticalHit(Entity target) {
   }

   public void onEnchantedHit(Entity target) {
   }

   public void addStat(Stat stat) {
      this.incrementStat(stat, 1);
   }

   /** Whether the player may change the block at pos from the given face with the stack. */
   public boolean canPlaceBlock(BlockPos pos, Direction facing, ItemStack stack) {
      if (this.abilities.allowEdit) {
         return true;
      }
      return !stack.isEmpty() && stack.canPlaceOn(this.world.getBlockState(pos.offset(facing.getOpposite())).getBlock());
   }

   public boolean canEat(boolean ignoreHunger) {
      return ignoreHunger || this.getFoodStats().needFood();
   }

   /** Whether the player is alive and below full health. */
   public boolean isDamaged() {
      return this.getHealth() > 0.0F && this.getHealth() < this.getMaxHealth();
   }

   public ItemEntity dropItem(ItemStack stack, boolean traceItem) {
      return this.spawnDroppedItem(stack, false, traceItem);
   }

   public ItemEntity spawnDroppedItem(ItemStack stack, boolean dropAround, boolean traceItem) {
      return stack.isEmpty() ? null : this.dropItem(stack);
   }

   public double squaredDistanceTo(Entity other) {
      return this.getDistanceSqToEntity(other);
   }

   // Members that the client's features read under these names.
   public boolean state;
   public float attackStrength = 1.0F;

   public float eyt(float partialTicks) {
      return this.attackStrength;
   }

   public boolean kan() {
      return this.isHandActive();
   }

   public boolean isSpectator() {
      return false;
   }

   // Ticks since the player last swung, which sets how strong the next hit is.
   public int ticksSinceLastSwing;

   // Whether the player may change blocks at all in its game mode.
   public boolean canFly() {
      return this.abilities.allowEdit;
   }

   // Command and structure blocks are only for creative players allowed to use commands.
   public boolean hasCommandPermission() {
      return this.abilities.isCreativeMode && this.canUseCommand(2, "");
   }

   // The two tests the structure block's outline is drawn under, under their coded names: the
   // player may use command and structure blocks, or is a spectator.
   public boolean YSe() {
      return this.hasCommandPermission();
   }

   public boolean eit() {
      return this.isSpectator();
   }

   public void resetAttackStrengthTicker() {
      this.ticksSinceLastSwing = 0;
   }

   public void attack(Entity target) {
      if (target.canBeAttackedWithItem()) {
         target.attackEntityFrom(DamageSource.causePlayerDamage(this), 1.0F);
      }
   }

   public ActionResultType interactOn(Entity target, Hand hand) {
      return target.interact(this, hand) ? ActionResultType.SUCCESS : ActionResultType.PASS;
   }

   public boolean isCreative() {
      return this.abilities.isCreativeMode;
   }

   protected int sleepTimer;

   public boolean isSleeping() {
      return this.sleeping;
   }

   /** The world's tick of a player is its tick (a server player's own, which leaves the rest to its connection). */
   @Override
   public void onUpdate() {
      this.tick();
   }

   /** Asleep long enough (100 ticks) for the night to be skipped. */
   public boolean isFullyAsleep() {
      return this.sleeping && this.sleepTimer >= 100;
   }

   public void wakeUp(boolean immediately, boolean updateWorldFlag, boolean setSpawn) {
      this.sleeping = false;
      this.sleepTimer = immediately ? 0 : 100;
   }

   // The bed the player respawns at, and whether it does so even without a bed there.
   protected BlockPos spawnPoint;
   protected boolean spawnForced;

   public BlockPos getSpawnPoint() {
      return this.spawnPoint;
   }

   public boolean isSpawnForced() {
      return this.spawnForced;
   }

   public void setSpawnPoint(BlockPos pos, boolean forced) {
      this.spawnPoint = pos == null ? null : pos.toImmutable();
      this.spawnForced = pos != null && forced;
   }

   /** The container of the player's own inventory, shown when no other is open. */
   public ContainerMenu defaultMoveController;

   public void readCustomData(CompoundTag compound) {
      this.experienceLevel = compound.getInt("XpLevel");
      this.experienceTotal = compound.getInt("XpTotal");
      if (compound.contains("SpawnX")) {
         this.setSpawnPoint(new BlockPos(compound.getInt("SpawnX"), compound.getInt("SpawnY"), compound.getInt("SpawnZ")), compound.getBoolean("SpawnForced"));
      }
   }

   public void writeCustomData(CompoundTag compound) {
      compound.putInt("XpLevel", this.experienceLevel);
      compound.putInt("XpTotal", this.experienceTotal);
      if (this.spawnPoint != null) {
         compound.putInt("SpawnX", this.spawnPoint.getX());
         compound.putInt("SpawnY", this.spawnPoint.getY());
         compound.putInt("SpawnZ", this.spawnPoint.getZ());
         compound.putBoolean("SpawnForced", this.spawnForced);
      }
   }

   public void addExperienceLevels(int levels) {
      this.experienceLevel = Math.max(0, this.experienceLevel + levels);
   }

   /** Pays for an enchantment with levels; the next offers are drawn from a new seed. */
   public void onEnchantmentCost(ItemStack stack, int cost) {
      this.experienceLevel = Math.max(0, this.experienceLevel - cost);
      this.xpSeed = this.rand.nextInt();
   }

   /** Called when the player is added to a world. */
   public void onSpawnHook() {
   }

   /** Called when the player is taken out of a world. */
   public void onRemovedHook() {
   }

   /** Called when the block the player stands in changes. */
   protected void onBlockStateChange(BlockState inBlock) {
   }

   /** The player's update; while sleeping the timer counts up, to 100 at most. */
   public void tick() {
      super.onUpdate();
      if (this.sleeping && this.sleepTimer < 100) {
         ++this.sleepTimer;
      }
   }

   public void onLivingDeath(DamageSource cause) {
      this.sleeping = false;
   }

   /** Called when this player killed the entity. */
   public void onKilledBy(Entity entityIn, int lootingModifier, DamageSource cause) {
   }

   public boolean canHarmPlayer(AbstractPlayer other) {
      return other != this;
   }

   /** Whether the given player is shown to this one. */
   public boolean canSee(ServerPlayer player) {
      return !player.isSpectator() || this.isSpectator();
   }

   /** Lies down in the bed at the position: only at night and nearby. */
   public SleepStatus trySleep(BlockPos bedLocation) {
      if (this.world.isDaytime()) {
         return SleepStatus.NOT_POSSIBLE_NOW;
      } else if (Math.abs(this.posX - (double)bedLocation.getX()) > 3.0D || Math.abs(this.posY - (double)bedLocation.getY()) > 2.0D || Math.abs(this.posZ - (double)bedLocation.getZ()) > 3.0D) {
         return SleepStatus.TOO_FAR_AWAY;
      }
      this.sleeping = true;
      this.bedPosition = bedLocation;
      this.sleepTimer = 0;
      this.setPosition((double)bedLocation.getX() + 0.5D, (double)bedLocation.getY() + 0.6875D, (double)bedLocation.getZ() + 0.5D);
      this.world.updateAllPlayersSleeping();
      return SleepStatus.OK;
   }

   public boolean rideEntity(Entity entityIn, boolean force) {
      return this.startRiding(entityIn);
   }

   public void stopRiding() {
      this.dismountRidingEntity();
   }

   protected void onFall(double distance, boolean onGround, BlockState state, BlockPos pos) {
      if (onGround) {
         this.fallDistance = 0.0F;
      } else if (distance < 0.0D) {
         this.fallDistance = (float)((double)this.fallDistance - distance);
      }
   }

   /** Freezes water under the player's feet when its boots say so. */
   protected void applyFrostWalkerEffect(BlockPos pos) {
   }

   public void closeOpenContainer() {
      this.openContainer = this.defaultMoveController;
   }

   public void unlockStat(Stat stat) {
      this.incrementStat(stat, 1);
   }

   /** The recipes the player has just unlocked. */
   public void handleRecipeList(java.util.List<CraftingRecipe> recipesIn) {
   }

   public void handleStatArray(ResourceLocation[] recipesIn) {
   }

   /** The recipes the player has just lost. */
   public void handleItemList(java.util.List<CraftingRecipe> recipes) {
   }

   protected void finishItemUse() {
   }

   protected void onNewPotionEffect(EffectInstance id) {
   }

   protected void onChangedPotionEffect(EffectInstance id, boolean reapply) {
   }

   protected void onFinishedPotionEffect(EffectInstance effect) {
   }

   public void sendPosition(double x, double y, double z) {
      this.setPosition(x, y, z);
   }

   public void sendAbilities() {
      this.sendPlayerAbilities();
   }

   public void setGameMode(GameType gameType) {
   }

   /** Whether the player may run a command that needs the permission level. */
   public boolean hasPermission(int permLevel, String commandName) {
      return permLevel <= 0;
   }

   public BlockPos getSpawnPosition() {
      return new BlockPos(this);
   }

   protected void decrementInvulnerability() {
      if (this.hurtResistantTime > 0) {
         --this.hurtResistantTime;
      }
   }

   public void attackTargetEntity(Entity target) {
      if (target.canBeAttackedWithItem()) {
         target.attackEntityFrom(DamageSource.causePlayerDamage(this), 1.0F);
      }
   }

   public void setMainHand(MainHand hand) {
      this.setPrimaryHand(hand);
   }

   /** Takes over the other player's respawn point. */
   public void copyPlayerState(AbstractPlayer other) {
      this.setSpawnPoint(other.getSpawnPoint(), other.isSpawnForced());
   }

   /** The profile's id, or for a profile without one the id derived from its name. */
   public static java.util.UUID getUuidFromProfile(GameProfile profile) {
      java.util.UUID id = profile.getId();
      if (id == null) {
         id = java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
      }
      return id;
   }

   /** Where a player whose spawn is the position respawns: at a bed there, or, when forced, in two free blocks; else null. */
   public static BlockPos findRespawnPosition(World world, BlockPos pos, boolean forced) {
      if (world.getBlockState(pos).getBlock() == Blocks.BED) {
         return pos;
      }
      return forced && world.isAirBlock(pos) && world.isAirBlock(pos.up()) ? pos : null;
   }

   /** The server the player is on. */
   public MinecraftServer2 getLocation() {
      return this.world.getMinecraftServer();
   }

   // The skin parts shown and the main hand, kept in the entity data so clients see them.
   protected static final TypeHolder<Byte> playerModelFlags = EntityDataStore.defineId(AbstractPlayer.class, DataSerializers.byteSerializer);
   protected static final TypeHolder<Byte> mainHand = EntityDataStore.defineId(AbstractPlayer.class, DataSerializers.byteSerializer);
   private CompoundTag leftShoulderEntity = new CompoundTag();
   private CompoundTag rightShoulderEntity = new CompoundTag();
   private int score;
   public int xpSeed;
   public Inventory enderChestInventory;
   protected int invulnerableTime;
   protected int lootingLevel;

   @Override
   protected void entityInit() {
      super.entityInit();
      this.getDataManager().register(playerModelFlags, (byte)0);
      this.getDataManager().register(mainHand, (byte)1);
   }

   public int getScore() {
      return this.score;
   }

   public void setScore(int score) {
      this.score = score;
   }

   public void addScore(int amount) {
      this.score += amount;
   }

   public CompoundTag getLeftShoulderEntity() {
      return this.leftShoulderEntity;
   }

   public void setLeftShoulderEntity(CompoundTag tag) {
      this.leftShoulderEntity = tag;
   }

   public CompoundTag getRightShoulderEntity() {
      return this.rightShoulderEntity;
   }

   public void setRightShoulderEntity(CompoundTag tag) {
      this.rightShoulderEntity = tag;
   }

   /** Lets go of the birds on the shoulders. */
   protected void dropShoulderEntities() {
      this.leftShoulderEntity = new CompoundTag();
      this.rightShoulderEntity = new CompoundTag();
   }

   /** Takes away the items that vanish when the player dies. */
   protected void removeCursedItems() {
      for (int i = 0; i < this.inventory.getSizeInventory(); ++i) {
         if (EnchantmentUtil.getEnchantmentLevel(Enchantments.VANISHING_CURSE, this.inventory.getStackInSlot(i)) > 0) {
            this.inventory.removeStackFromSlot(i);
         }
      }
   }

   /** Puts the player back to full health, as after respawning. */
   public void resetEntityState() {
      this.setHealth(this.getMaxHealth());
      this.deathTime = 0;
   }

   // Whether the player lies asleep in a bed, under the name the files use.
   @Override
   public boolean canDespawn() {
      return this.sleeping;
   }

   /** Whether a spectating player goes back to its own view. */
   protected boolean shouldResetSpectator() {
      return false;
   }

   public void addPlayerDetails(CrashReportCategory category) {
   }

   protected void markPotionsDirty() {
   }

   protected void clearPotionVisuals() {
   }

   public ConfigNode toChatComponent() {
      return new TextComponent(this.getName());
   }

   public World getWorld() {
      return this.world;
   }

   /** A message for the player, shown in its chat. */
   public void receiveMessage(ConfigNode message) {
      this.sendActionBar(message);
   }

   // The results of the commands the player ran, by kind.
   private final CommandStats commandStats = new CommandStats();

   public void addStat(StatType type, int amount) {
      this.commandStats.execute(this.getLocation(), null, type, amount);
   }

   // The player's cast fishing hook, while one is out.
   public FishingHook activeContainer;

   // The player's luck, which makes better loot more likely.
   public float getEntityInteractionRange() {
      AttributeInstance luck = this.getEntityAttribute(AttributeSerializer.luck);
      return luck == null ? 0.0F : (float)luck.getValue();
   }

   // Puts the entity saved in the compound on the first free shoulder; false when both are taken or the player is riding.
   public boolean tryAddShoulderEntity(CompoundTag entity) {
      if (this.isRiding() || !this.onGround || this.isInWater()) {
         return false;
      } else if (this.getLeftShoulderEntity().isEmpty()) {
         this.setLeftShoulderEntity(entity);
         return true;
      } else if (this.getRightShoulderEntity().isEmpty()) {
         this.setRightShoulderEntity(entity);
         return true;
      }
      return false;
   }

   /** Called when the player picks up the entity (an item or arrow stack of the quantity). */
   public void onItemPickup(Entity entityIn, int quantity) {
   }

   /** The living entity that last hurt the player. */
   public BaseLivingEntity getLastAttacker() {
      return this.getRevengeTarget();
   }

   // How far the next hit has recovered, from 0 to 1.
   public float getAttackStrengthScale(float partialTicks) {
      return this.attackStrength;
   }

   // Whether the player may open a container with this lock: an empty lock opens for all, else
   // the held item must be named as the lock.
   public boolean isSameTeam(LockCode code) {
      if (code.isEmpty()) {
         return true;
      }
      ItemStack stack = this.getHeldItemMainhand();
      return !stack.isEmpty() && stack.hasCustomHoverName() && stack.getHoverName().equals(code.getLock());
   }

   // The view's walking bob (this tick and last) and tilt, and the remote body's movement scale.
   public float prevWalkAnimation;
   public float walkAnimation;
   public float prevWalkDistance;
   public float walkDistance;

   // Where the cape hangs (this tick and last); it trails the body.
   public double prevCapeX;
   public double prevCapeY;
   public double prevCapeZ;
   public double capeX;
   public double capeY;
   public double capeZ;

   // The skin parts shown; each is shown until it is turned off.
   private final java.util.Set<PlayerModelPart> hiddenModelParts = java.util.EnumSet.noneOf(PlayerModelPart.class);

   public boolean isModelPartEnabled(PlayerModelPart part) {
      return !this.hiddenModelParts.contains(part);
   }

   public void setModelPartEnabled(PlayerModelPart part, boolean enabled) {
      if (enabled) {
         this.hiddenModelParts.remove(part);
      } else {
         this.hiddenModelParts.add(part);
      }
   }
   public float renderYaw;
   public float movementScale;
}
