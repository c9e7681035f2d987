/*
 * Small slow-falling creature that is tamed with seeds, is hurt by a cookie and copies the sounds
 * of nearby mobs. A static map from entity registry id to imitation sound feeds both the copying
 * in tryAlertNearby and the rare random ambient sound. On each living-state update it may copy a
 * nearby mob, drops its stored jukebox position when the jukebox is gone or out of range, and
 * advances the wing animation. The variant number lives in the data watcher, is clamped to 0..4 on
 * read and is saved under the Variant tag.
 */
package app.core;

import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class VariantCreature extends TimedEntity implements MarkerInterface {

	/**
	 * Data watcher key for the variant. entityInit registers it with a default of 0.
	 */
	private static final TypeHolder<Integer> variantKey = EntityDataStore.defineId(VariantCreature.class, DataSerializers.intSerializer);
	private static final Predicate<MobEntity> nearbyMobFilter = new EntityClassPredicate();
	private static final Item treatItem = Items.cookie;
	private static final Set<Item> breedingItems = Sets.newHashSet(Items.wheatSeeds, Items.melonSeeds, Items.pumpkinSeeds, Items.beetrootSeeds);
	/**
	 * Maps entity registry ids to the sound used to copy that entity. getVariantById falls back to
	 * the plain ambient sound for any id not present. The static block fills it once, and two
	 * spider classes share the spider sound.
	 */
	static final Int2ObjectMap<SoundEvent> variantByEntityId = new Int2ObjectOpenHashMap<>(32);
	public float wingRotation;
	public float wingFlap;
	public float prevWingFlap;
	public float prevWingRotation;
	/**
	 * Decays by a factor of 0.9 on each wing update and is lifted back to 1 while airborne. Its
	 * value sets how fast wingRotation advances.
	 */
	public float flapSpeed = 1.0F;
	private boolean nestFound;
	private BlockPos nestPos;

	static {
		variantByEntityId.put(EntityRegistry2.registry.getId(Blaze2.class), SoundEvents.imitateBlaze);
		variantByEntityId.put(EntityRegistry2.registry.getId(CaveSpiderEntity.class), SoundEvents.imitateSpider);
		variantByEntityId.put(EntityRegistry2.registry.getId(Creeper.class), SoundEvents.imitateCreeper);
		variantByEntityId.put(EntityRegistry2.registry.getId(HostileMob2.class), SoundEvents.imitateElderGuardian);
		variantByEntityId.put(EntityRegistry2.registry.getId(EntityLiving.class), SoundEvents.imitateEnderDragon);
		variantByEntityId.put(EntityRegistry2.registry.getId(Enderman.class), SoundEvents.imitateEnderman);
		variantByEntityId.put(EntityRegistry2.registry.getId(EndermiteEntity.class), SoundEvents.imitateEndermite);
		variantByEntityId.put(EntityRegistry2.registry.getId(RaiderMob.class), SoundEvents.imitateEvoker);
		variantByEntityId.put(EntityRegistry2.registry.getId(Ghast.class), SoundEvents.imitateGhast);
		variantByEntityId.put(EntityRegistry2.registry.getId(HuskEntity.class), SoundEvents.imitateHusk);
		variantByEntityId.put(EntityRegistry2.registry.getId(SpellcastingRaider.class), SoundEvents.imitateIllusioner);
		variantByEntityId.put(EntityRegistry2.registry.getId(Blaze.class), SoundEvents.imitateMagmaCube);
		variantByEntityId.put(EntityRegistry2.registry.getId(PigZombie.class), SoundEvents.imitateZombiePigman);
		variantByEntityId.put(EntityRegistry2.registry.getId(ParrotEntity.class), SoundEvents.imitatePolarBear);
		variantByEntityId.put(EntityRegistry2.registry.getId(ShulkerEntity.class), SoundEvents.imitateShulker);
		variantByEntityId.put(EntityRegistry2.registry.getId(ArthropodMob.class), SoundEvents.imitateSilverfish);
		variantByEntityId.put(EntityRegistry2.registry.getId(ArrowEntity.class), SoundEvents.imitateSkeleton);
		variantByEntityId.put(EntityRegistry2.registry.getId(Mob2.class), SoundEvents.imitateSlime);
		variantByEntityId.put(EntityRegistry2.registry.getId(SpiderEntity.class), SoundEvents.imitateSpider);
		variantByEntityId.put(EntityRegistry2.registry.getId(CustomMob.class), SoundEvents.imitateStray);
		variantByEntityId.put(EntityRegistry2.registry.getId(VexEntity.class), SoundEvents.imitateVex);
		variantByEntityId.put(EntityRegistry2.registry.getId(Vindicator.class), SoundEvents.imitateVindicator);
		variantByEntityId.put(EntityRegistry2.registry.getId(Biome2.class), SoundEvents.imitateWitch);
		variantByEntityId.put(EntityRegistry2.registry.getId(WitherBoss.class), SoundEvents.imitateWither);
		variantByEntityId.put(EntityRegistry2.registry.getId(MeleeMobEntity.class), SoundEvents.imitateWitherSkeleton);
		variantByEntityId.put(EntityRegistry2.registry.getId(WolfEntity.class), SoundEvents.imitateWolf);
		variantByEntityId.put(EntityRegistry2.registry.getId(ZombieEntity.class), SoundEvents.imitateZombie);
		variantByEntityId.put(EntityRegistry2.registry.getId(ZombieVillager.class), SoundEvents.imitateZombieVillager);
	}

	public VariantCreature(World world) {
		super(world);
		setSize(0.5F, 0.9F);
		moveHelper = new MoveToMoveHelper(this);
	}

	@Nullable
	@Override
	public Marker7 onInitialSpawn(RegionalDifficulty difficulty, @Nullable Marker7 spawnData) {
		// Picks a variant from 0 to 4 at first spawn.
		setVariant(rand.nextInt(5));
		return super.onInitialSpawn(difficulty, spawnData);
	}

	@Override
	protected void registerGoals() {
		// defendTask is kept in a field so interactWithItem and attackEntityFrom can switch its
		// search on or off later.
		defendTask = new DefendTargetTask(this);
		goalSelector.addGoal(0, new BlockApproachGoal(this, 1.25));
		goalSelector.addGoal(0, new RandomUseTask(this));
		goalSelector.addGoal(1, new EntityAIBase(this, AbstractPlayer.class, 8.0F));
		goalSelector.addGoal(2, defendTask);
		goalSelector.addGoal(2, new SafePlacement(this, 1.0, 5.0F, 1.0F));
		goalSelector.addGoal(2, new VillageWanderGoal(this, 1.0));
		goalSelector.addGoal(3, new PathToTargetGoal(this));
		goalSelector.addGoal(3, new FollowMobGoal(this, 1.0, 3.0F, 7.0F));
	}

	@Override
	protected void registerAttributes() {
		super.registerAttributes();
		getAttributeMap().registerAttribute(AttributeSerializer.flyingSpeed);
		getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(6.0);
		getEntityAttribute(AttributeSerializer.flyingSpeed).setBaseValue(0.4000000059604645);
		getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue(0.20000000298023224);
	}

	@Override
	protected PathNavigator createNavigator(World world) {
		WalkingNavigator pathnavigate = new WalkingNavigator(this, world);
		pathnavigate.setCanOpenDoors(false);
		pathnavigate.setAvoidSun(true);
		pathnavigate.setCanSwim(true);
		return pathnavigate;
	}

	@Override
	public float getEyeHeight() {
		return height * 0.6F;
	}

	@Override
	public void updateLivingState() {
		// Runs before the jukebox check and super. Each update it gives a 1-in-50 chance to copy a
		// nearby mob's sound.
		tryAlertNearby(world, this);
		// Clears the stored position when none is set, when the squared distance is over 12 (about
		// 3.46 blocks), or when the block there is no longer a jukebox.
		if (nestPos == null || nestPos.distanceSq(posX, posY, posZ) > 12.0 || world.getBlockState(nestPos).getBlock() != Blocks.jukebox) {
			nestFound = false;
			nestPos = null;
		}
		super.updateLivingState();
		updateWings();
	}

	@Override
	public void onLanded(BlockPos pos, boolean onGround) {
		nestPos = pos;
		nestFound = onGround;
	}

	public boolean isNestFound() {
		return nestFound;
	}

	private void updateWings() {
		prevWingRotation = wingRotation;
		prevWingFlap = wingFlap;
		// On the ground wingFlap falls by 0.3 per tick, and in the air it rises by 1.2. The clamp
		// keeps it in 0..1, so from 0 it reaches 1 after one airborne tick.
		wingFlap = (float) ((double) wingFlap + ((double) (onGround ? -1 : 4) * 0.3));
		wingFlap = MathHelper.clamp(wingFlap, 0.0F, 1.0F);
		// Lifting flapSpeed to 1 before the 0.9 decay keeps it at 0.9 while airborne, adding 1.8
		// to wingRotation each tick. On the ground it shrinks toward 0.
		if (!onGround && flapSpeed < 1.0F) {
			flapSpeed = 1.0F;
		}
		flapSpeed = (float) ((double) flapSpeed * 0.9);
		// Scales downward velocity by 0.6 on each airborne tick, so falls stay slow.
		if (!onGround && motionY < 0.0) {
			motionY *= 0.6;
		}
		wingRotation += flapSpeed * 2.0F;
	}

	/**
	 * Returns true only when a sound was played. The entity must not be silent, a 1-in-50 roll
	 * must hit, some filtered mob within 20 blocks must exist, and the randomly picked mob must
	 * not be silent. The sound is looked up by that mob's registry id, with the ambient sound as
	 * fallback.
	 */
	private static boolean tryAlertNearby(World world, Entity entity) {
		if (!entity.isSilent() && world.rand.nextInt(50) == 0) {
			List<MobEntity> mobs = world.getEntitiesWithinAABB(MobEntity.class, entity.getEntityBoundingBox().grow(20.0), nearbyMobFilter);
			if (!mobs.isEmpty()) {
				MobEntity mob = mobs.get(world.rand.nextInt(mobs.size()));
				if (!mob.isSilent()) {
					SoundEvent sound = getVariantById(EntityRegistry2.registry.getId(mob.getClass()));
					world.playSound((AbstractPlayer) null, entity.posX, entity.posY, entity.posZ, sound, entity.getSoundCategory(), 0.7F, randomPitch(world.rand));
					return true;
				}
			}

			return false;
		}

		return false;
	}

	@Override
	public boolean interactWithItem(AbstractPlayer player, Hand hand) {
		ItemStack stack = player.getHeldItemFromHand(hand);
		// Seeds work only on an untamed creature, and each use costs one item outside creative
		// mode. On the server a 1-in-10 roll tames it and sends entity state 7; a miss sends state
		// 6.
		if (!isTamed() && breedingItems.contains(stack.getItem())) {
			if (!player.abilities.isCreativeMode) {
				stack.shrink(1);
			}
			if (!isSilent()) {
				world.playSound((AbstractPlayer) null, posX, posY, posZ, SoundEvents.creatureEat, getSoundCategory(), 1.0F, 1.0F + (rand.nextFloat() - rand.nextFloat()) * 0.2F);
			}
			if (!world.isRemote) {
				if (rand.nextInt(10) == 0) {
					tame(player);
					spawnTameParticles(true);
					world.setEntityState(this, (byte) 7);
				} else {
					spawnTameParticles(false);
					world.setEntityState(this, (byte) 6);
				}
			}

			return true;
		} else if (stack.getItem() == treatItem) {
			if (!player.abilities.isCreativeMode) {
				stack.shrink(1);
			}
			addPotionEffect(new EffectInstance(Effects.poison, 900));
			if (player.isCreative() || !isInvulnerable()) {
				attackEntityFrom(DamageSource.causePlayerDamage(player), Float.MAX_VALUE);
			}

			return true;
		} else {
			// For any other item, on the server, when a grounded tamed creature is used by its
			// owner, the defend task's search is set to the opposite of the current sitting state.
			// This happens before the base interaction runs.
			if (!world.isRemote && !isFlying() && isTamed() && isOwner(player)) {
				defendTask.setAllowSearch(!isSitting());
			}

			return super.interactWithItem(player, hand);
		}
	}

	@Override
	public boolean isBreedingFood(ItemStack stack) {
		return false;
	}

	@Override
	public boolean isInBlock() {
		int x = MathHelper.floor(posX);
		int y = MathHelper.floor(getEntityBoundingBox().minY);
		int z = MathHelper.floor(posZ);
		BlockPos pos = new BlockPos(x, y, z);
		Block block = world.getBlockState(pos.down()).getBlock();
		// True when the block under the feet is a TransparentLeafBlock, grass or an AxisBlock2. It
		// is also true when that block is air, the light at the feet is above 8 and the inherited
		// check passes. Because && binds tighter than ||, super.isInBlock() applies only to the
		// air case.
		return block instanceof TransparentLeafBlock || block == Blocks.grass || block instanceof AxisBlock2 || block == Blocks.air && world.getLight(pos) > 8 && super.isInBlock();
	}

	/**
	 * Empty bodies here and in updateFallState stop the inherited fall handling from running.
	 */
	@Override
	public void onFall(float distance, float damageMultiplier) {
	}

	@Override
	protected void updateFallState(double y, boolean onGround, BlockState state, BlockPos pos) {
	}

	/**
	 * Breeding is turned off: no mate is accepted and createChild returns null.
	 */
	@Override
	public boolean canMateWith(AbstractBreedableEntity mate) {
		return false;
	}

	@Nullable
	@Override
	public AgeableEntity createChild(AgeableEntity mate) {
		return null;
	}

	/**
	 * Lets another entity use this creature's sounds. It first tries to copy a nearby mob. Only if
	 * nothing played does a 1-in-200 roll play a rare imitation or the ambient sound at full
	 * volume.
	 */
	public static void maybePlayAmbient(World world, Entity entity) {
		if (!entity.isSilent() && !tryAlertNearby(world, entity) && world.rand.nextInt(200) == 0) {
			world.playSound((AbstractPlayer) null, entity.posX, entity.posY, entity.posZ, rollRareVariant(world.rand), entity.getSoundCategory(), 1.0F, randomPitch(world.rand));
		}
	}

	@Override
	public boolean attackEntityAsMob(Entity entity) {
		return entity.attackEntityFrom(DamageSource.causeMobDamage(this), 3.0F);
	}

	@Nullable
	@Override
	public SoundEvent getAmbientSound() {
		return rollRareVariant(rand);
	}

	/**
	 * One call in 1000 picks a random imitation sound by copying the map's keys into a list and
	 * indexing it; every other call returns the plain ambient sound.
	 */
	private static SoundEvent rollRareVariant(Random random) {
		if (random.nextInt(1000) == 0) {
			List<Integer> keys = new ArrayList<>(variantByEntityId.keySet());
			return getVariantById(keys.get(random.nextInt(keys.size())));
		} else {
			return SoundEvents.creatureAmbient;
		}
	}

	public static SoundEvent getVariantById(int variantId) {
		return variantByEntityId.containsKey(variantId) ? variantByEntityId.get(variantId) : SoundEvents.creatureAmbient;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource source) {
		return SoundEvents.creatureHurt;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.creatureDeath;
	}

	@Override
	protected void playStepSound(BlockPos pos, Block block) {
		playSound(SoundEvents.creatureStep, 0.15F, 1.0F);
	}

	@Override
	protected float playFlySound(float height) {
		playSound(SoundEvents.creatureFly, 0.15F, 1.0F);
		// Returns the height plus half of wingFlap, for example 0.5 more when wingFlap is 1.
		return height + wingFlap / 2.0F;
	}

	@Override
	protected boolean makeFlySound() {
		return true;
	}

	@Override
	protected float getSoundPitch() {
		return randomPitch(rand);
	}

	private static float randomPitch(Random random) {
		// The difference of two uniform floats gives a pitch between 0.8 and 1.2, most often near
		// 1.0.
		return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F;
	}

	@Override
	public SoundCategory getSoundCategory() {
		return SoundCategory.NEUTRAL;
	}

	@Override
	public boolean canBeCollidedWith() {
		return true;
	}

	@Override
	protected void collideWithEntity(Entity entity) {
		// Collision pushing is skipped for players only.
		if (!(entity instanceof AbstractPlayer)) {
			super.collideWithEntity(entity);
		}
	}

	@Override
	public boolean attackEntityFrom(DamageSource source, float amount) {
		if (isInvulnerableTo(source)) {
			return false;
		} else {
			// Taking damage turns off the defend task's search. The null check covers calls made
			// before registerGoals has set defendTask.
			if (defendTask != null) {
				defendTask.setAllowSearch(false);
			}
			return super.attackEntityFrom(source, amount);
		}
	}

	public int getVariant() {
		// Clamped on read, so out-of-range values from NBT or setVariant come back as the nearest
		// bound; for example, 7 reads as 4.
		return MathHelper.clampInt(dataWatcher.get(variantKey), 0, 4);
	}

	public void setVariant(int variant) {
		dataWatcher.set(variantKey, variant);
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		dataWatcher.register(variantKey, 0);
	}

	@Override
	public void writeEntityToNBT(CompoundTag tag) {
		super.writeEntityToNBT(tag);
		tag.putInt("Variant", getVariant());
	}

	@Override
	public void readEntityFromNBT(CompoundTag tag) {
		super.readEntityFromNBT(tag);
		// Stores the raw value without a range check; getVariant clamps it when read.
		setVariant(tag.getInt("Variant"));
	}

	@Nullable
	@Override
	protected ResourceLocation getDefaultLootTable() {
		return LootTables.variantCreature;
	}

	public boolean isFlying() {
		// Anything off the ground counts as flying, including a jump or a fall.
		return !onGround;
	}
}
