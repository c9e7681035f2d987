// Stand-in for the game's player entity: abilities, inventory, food and the calls the client's players override.
package app.core;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class AbstractPlayer extends BaseLivingEntity {
   private final GameProfile gameProfile;

   public AbstractPlayer(World world, GameProfile gameProfile) {
      super(world);
      this.gameProfile = gameProfile;
   }

   public GameProfile getGameProfile() {
      return this.gameProfile;
   }

   public final PlayerInventory inventory = new PlayerInventory(this);
   public ContainerMenu openContainer;
   public final PlayerAbilities abilities = new PlayerAbilities();
   private final FoodStats foodStats = new FoodStats();
   private final CooldownTracker cooldownTracker = this.createStatTracker();
   public int experienceLevel;
   public int experienceTotal;
   public float experienceProgress;
   public boolean sleeping;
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

   public void resetState() {
      this.setHealth(this.getMaxHealth());
      this.deathTime = 0;
   }

   public void incrementStat(Stat stat, int amount) {
   }

   public void sendPlayerAbilities() {
   }

   public void closeWindow() {
      this.openContainer = null;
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

   public boolean canUseCommand(int level, String name) {
      return false;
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
      return !stack.isEmpty() && stack.canPlaceOn(this.world.getBlockState(pos.offset(facing.getOpposite())).getMaterial());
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
}
