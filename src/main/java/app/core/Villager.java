/*
 * A villager mob that keeps its profession in synced entity data, an item inventory, and a trade
 * offer list built lazily from a nested table indexed by profession, career and career level. On
 * AI ticks it periodically looks up the nearest village to set its home area, and after a
 * completed trade starts a countdown that adds uses to exhausted offers and appends the next level
 * of trades. Player interaction opens trading when offers exist, and the village's reputation for
 * a player drops when that player hurts or kills it. State goes to and from NBT, and loading
 * re-runs the one-time profession-dependent goal setup. Food held in the inventory decides whether
 * it becomes willing and whether it wants to pick up more items.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Villager extends AgeableEntity implements Tagged, InteractionHandler
{
	static final Logger LOGGER5 = LogManager.getLogger();
	/**
	 * Registered with default 0 in entityInit; getProfession folds any stored value into 0..5.
	 */
	private static final DataParameter<Integer> PROFESSION = EntityDataStore.<Integer>defineId(Villager.class, DataSerializers.intSerializer);
	/**
	 * Countdown decremented every AI tick; at zero the village lookup runs and it is reset to
	 * 70..119.
	 */
	private int restockCooldown;
	private boolean chasing;
	private boolean tradeLocked;
	/**
	 * Nearest village found by the last lookup in onAITick, or null; every reputation change in
	 * this class is skipped while it is null.
	 */
	Village reputation;
	@Nullable
	private AbstractPlayer customer;
	@Nullable
	private RecipeList offers;
	/**
	 * Set to 40 by setRecipeBook and counted down in onAITick only while no customer is set.
	 */
	private int heroTimer;
	/**
	 * When true, the end of heroTimer adds uses to exhausted offers and unlocks the next trade
	 * level.
	 */
	private boolean celebrating;
	private boolean willing;
	/**
	 * Running total of emeralds paid in by completed trades.
	 */
	private int riches;
	/**
	 * Name of the customer at the trade that started the celebration; that name gains 1 reputation
	 * when the countdown ends.
	 */
	private String celebrationName;
	/**
	 * 1-based index into the profession's career array; 0 means no career has been chosen yet.
	 */
	private int career;
	/**
	 * 1-based trade tier; each populateTrades call after the first raises it by one.
	 */
	private int careerLevel;
	/**
	 * Set by markNeedsRestock and consumed at the next village lookup that finds a village.
	 */
	private boolean needsRestock;
	/**
	 * Makes updateAiForProfession run its goal additions at most once per entity.
	 */
	private boolean goalsInitialized;
	/**
	 * Eight slots; saved as a list of non-empty stacks and reachable through
	 * replaceItemInInventory slots from 300 up.
	 */
	private final StackInventory inventory = new StackInventory("Items", false, 8);
	/** Trade tables indexed by profession, career and career level. */
	private static final ChunkPopulator[][][][] TRADES = new ChunkPopulator[][][][] {{{{new RandomCountLootAdder(Items.WHEAT, new PriceRange(18, 22)), new RandomCountLootAdder(Items.POTATO, new PriceRange(15, 19)), new RandomCountLootAdder(Items.CARROT, new PriceRange(15, 19)), new RandomAmountPlacer(Items.BREAD, new PriceRange(-4, -2))}, {new RandomCountLootAdder(Item.<BlockItem>getItemFromBlock(Blocks.PUMPKIN), new PriceRange(8, 13)), new RandomAmountPlacer(Items.PUMPKIN_PIE, new PriceRange(-3, -2))}, {new RandomCountLootAdder(Item.<BlockItem>getItemFromBlock(Blocks.MELON_BLOCK), new PriceRange(7, 12)), new RandomAmountPlacer(Items.APPLE, new PriceRange(-7, -5))}, {new RandomAmountPlacer(Items.COOKIE, new PriceRange(-10, -6)), new RandomAmountPlacer(Items.CAKE, new PriceRange(1, 1))}}, {{new RandomCountLootAdder(Items.STRING, new PriceRange(15, 20)), new RandomCountLootAdder(Items.COAL, new PriceRange(16, 24)), new DualBlockPlacement(Items.FISH, new PriceRange(6, 6), Items.COOKED_FISH, new PriceRange(6, 6))}, {new RandomStackGenerator(Items.FISHING_ROD, new PriceRange(7, 8))}}, {{new RandomCountLootAdder(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), new PriceRange(16, 22)), new RandomAmountPlacer(Items.SHEARS, new PriceRange(3, 4))}, {new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL)), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 1), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 2), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 3), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 4), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 5), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 6), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 7), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 8), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 9), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 10), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 11), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 12), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 13), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 14), new PriceRange(1, 2)), new RandomAmountPlacer(new ItemStack(Item.<BlockItem>getItemFromBlock(Blocks.WOOL), 1, 15), new PriceRange(1, 2))}}, {{new RandomCountLootAdder(Items.STRING, new PriceRange(15, 20)), new RandomAmountPlacer(Items.ARROW, new PriceRange(-12, -8))}, {new RandomAmountPlacer(Items.BOW, new PriceRange(2, 3)), new DualBlockPlacement(Item.<BlockItem>getItemFromBlock(Blocks.GRAVEL), new PriceRange(10, 10), Items.FLINT, new PriceRange(6, 10))}}}, {{{new RandomCountLootAdder(Items.PAPER, new PriceRange(24, 36)), new EmeraldTradePopulator()}, {new RandomCountLootAdder(Items.BOOK, new PriceRange(8, 10)), new RandomAmountPlacer(Items.COMPASS, new PriceRange(10, 12)), new RandomAmountPlacer(Item.<BlockItem>getItemFromBlock(Blocks.BOOKSHELF), new PriceRange(3, 4))}, {new RandomCountLootAdder(Items.WRITTEN_BOOK, new PriceRange(2, 2)), new RandomAmountPlacer(Items.CLOCK, new PriceRange(10, 12)), new RandomAmountPlacer(Item.<BlockItem>getItemFromBlock(Blocks.GLASS), new PriceRange(-5, -3))}, {new EmeraldTradePopulator()}, {new EmeraldTradePopulator()}, {new RandomAmountPlacer(Items.NAME_TAG, new PriceRange(20, 22))}}, {{new RandomCountLootAdder(Items.PAPER, new PriceRange(24, 36))}, {new RandomCountLootAdder(Items.COMPASS, new PriceRange(1, 1))}, {new RandomAmountPlacer(Items.MAP, new PriceRange(7, 11))}, {new ExplorationMapFunction(new PriceRange(12, 20), "Monument", MapIconType.MONUMENT), new ExplorationMapFunction(new PriceRange(16, 28), "Mansion", MapIconType.MANSION)}}}, {{{new RandomCountLootAdder(Items.ROTTEN_FLESH, new PriceRange(36, 40)), new RandomCountLootAdder(Items.GOLD_INGOT, new PriceRange(8, 10))}, {new RandomAmountPlacer(Items.REDSTONE, new PriceRange(-4, -1)), new RandomAmountPlacer(new ItemStack(Items.DYE, 1, DyeColor.BLUE.getMeta()), new PriceRange(-2, -1))}, {new RandomAmountPlacer(Items.ENDER_PEARL, new PriceRange(4, 7)), new RandomAmountPlacer(Item.<BlockItem>getItemFromBlock(Blocks.GLOWSTONE), new PriceRange(-3, -1))}, {new RandomAmountPlacer(Items.EXPERIENCE_BOTTLE, new PriceRange(3, 11))}}}, {{{new RandomCountLootAdder(Items.COAL, new PriceRange(16, 24)), new RandomAmountPlacer(Items.IRON_HELMET, new PriceRange(4, 6))}, {new RandomCountLootAdder(Items.IRON_INGOT, new PriceRange(7, 9)), new RandomAmountPlacer(Items.IRON_CHESTPLATE, new PriceRange(10, 14))}, {new RandomCountLootAdder(Items.DIAMOND, new PriceRange(3, 4)), new RandomStackGenerator(Items.DIAMOND_CHESTPLATE, new PriceRange(16, 19))}, {new RandomAmountPlacer(Items.CHAINMAIL_BOOTS, new PriceRange(5, 7)), new RandomAmountPlacer(Items.CHAINMAIL_LEGGINGS, new PriceRange(9, 11)), new RandomAmountPlacer(Items.CHAINMAIL_HELMET, new PriceRange(5, 7)), new RandomAmountPlacer(Items.CHAINMAIL_CHESTPLATE, new PriceRange(11, 15))}}, {{new RandomCountLootAdder(Items.COAL, new PriceRange(16, 24)), new RandomAmountPlacer(Items.IRON_AXE, new PriceRange(6, 8))}, {new RandomCountLootAdder(Items.IRON_INGOT, new PriceRange(7, 9)), new RandomStackGenerator(Items.IRON_SWORD, new PriceRange(9, 10))}, {new RandomCountLootAdder(Items.DIAMOND, new PriceRange(3, 4)), new RandomStackGenerator(Items.DIAMOND_SWORD, new PriceRange(12, 15)), new RandomStackGenerator(Items.DIAMOND_AXE, new PriceRange(9, 12))}}, {{new RandomCountLootAdder(Items.COAL, new PriceRange(16, 24)), new RandomStackGenerator(Items.IRON_SHOVEL, new PriceRange(5, 7))}, {new RandomCountLootAdder(Items.IRON_INGOT, new PriceRange(7, 9)), new RandomStackGenerator(Items.IRON_PICKAXE, new PriceRange(9, 11))}, {new RandomCountLootAdder(Items.DIAMOND, new PriceRange(3, 4)), new RandomStackGenerator(Items.DIAMOND_PICKAXE, new PriceRange(12, 15))}}}, {{{new RandomCountLootAdder(Items.PORKCHOP, new PriceRange(14, 18)), new RandomCountLootAdder(Items.CHICKEN, new PriceRange(14, 18))}, {new RandomCountLootAdder(Items.COAL, new PriceRange(16, 24)), new RandomAmountPlacer(Items.COOKED_PORKCHOP, new PriceRange(-7, -5)), new RandomAmountPlacer(Items.COOKED_CHICKEN, new PriceRange(-8, -6))}}, {{new RandomCountLootAdder(Items.LEATHER, new PriceRange(9, 12)), new RandomAmountPlacer(Items.LEATHER_LEGGINGS, new PriceRange(2, 4))}, {new RandomStackGenerator(Items.LEATHER_CHESTPLATE, new PriceRange(7, 12))}, {new RandomAmountPlacer(Items.SADDLE, new PriceRange(8, 10))}}}, {new ChunkPopulator[0][]}};

	public Villager(World worldIn)
	{
		// Starts as profession 0; finalizeInit may replace it with a random one.
		this(worldIn, 0);
	}

	public Villager(World worldIn, int professionId)
	{
		super(worldIn);
		// Profession is written before the navigator and loot settings, though none of those read
		// it.
		this.setProfession(professionId);
		this.setSize(0.6F, 1.95F);
		((GroundNavigator)this.getNavigator()).setCanOpenDoors(true);
		this.setCanPickUpLoot(true);
	}

	/**
	 * Determines if an entity can be despawned, used on idle far away entities
	 */
	@Override
	protected boolean canDespawn2()
	{
		return false;
	}

	@Override
	protected void registerGoals()
	{
		// Goals that depend on age and profession are added later by updateAiForProfession and
		// onGrown, not here.
		this.goalSelector.addGoal(0, new RandomUseTask(this));
		this.goalSelector.addGoal(1, new NearestTargetGoal4<>(this, ZombieEntity.class, 8.0F, 0.6D, 0.6D));
		this.goalSelector.addGoal(1, new NearestTargetGoal4<>(this, RaiderMob.class, 12.0F, 0.8D, 0.8D));
		this.goalSelector.addGoal(1, new NearestTargetGoal4<>(this, Vindicator.class, 8.0F, 0.8D, 0.8D));
		this.goalSelector.addGoal(1, new NearestTargetGoal4<>(this, VexEntity.class, 8.0F, 0.6D, 0.6D));
		this.goalSelector.addGoal(1, new PanicGoal(this));
		this.goalSelector.addGoal(1, new FollowOwnerGoal(this));
		this.goalSelector.addGoal(2, new MoveIndoorsGoal(this));
		this.goalSelector.addGoal(3, new RestrictOpenDoorGoal(this));
		this.goalSelector.addGoal(4, new SustainedEffect(this, true));
		this.goalSelector.addGoal(5, new MoveToTargetGoal(this, 0.6D));
		this.goalSelector.addGoal(6, new BreedTask(this));
		this.goalSelector.addGoal(7, new NestingGoal(this));
		this.goalSelector.addGoal(9, new EntityAIAvoidEntity(this, AbstractPlayer.class, 3.0F, 1.0F));
		this.goalSelector.addGoal(9, new LootDroppingTask(this));
		this.goalSelector.addGoal(9, new WanderPathNavigate(this, 0.6D));
		this.goalSelector.addGoal(10, new EntityAIBase(this, MobEntity.class, 8.0F));
	}

	/**
	 * Called from readEntityFromNBT and finalizeInit, so it must run after the profession is
	 * known. A child gets SeekEntityTask; an adult of profession 0 gets BreakDoorGoal at priority
	 * 6; other adults get nothing extra.
	 */
	private void updateAiForProfession()
	{
		if (!this.goalsInitialized)
		{
			this.goalsInitialized = true;

			if (this.isChild())
			{
				this.goalSelector.addGoal(8, new SeekEntityTask(this, 0.32D));
			}
			else if (this.getProfession() == 0)
			{
				this.goalSelector.addGoal(6, new BreakDoorGoal(this, 0.6D));
			}
		}
	}

	@Override
	protected void onGrown()
	{
		// Covers profession-0 children that grow up; adults that were loaded or spawned already
		// got this goal at priority 6 from updateAiForProfession.
		if (this.getProfession() == 0)
		{
			this.goalSelector.addGoal(8, new BreakDoorGoal(this, 0.6D));
		}

		super.onGrown();
	}

	@Override
	protected void registerAttributes()
	{
		super.registerAttributes();
		// Overrides the base movement speed after the parent has registered its attributes.
		this.getAttribute(AttributeSerializer.movementSpeed).setBaseValue(0.5D);
	}

	@Override
	protected void onAITick()
	{
		// Pre-decrement, so a cooldown of 1 triggers on this tick; the reset value 70 +
		// nextInt(50) gives a gap of 70 to 119 ticks.
		if (--this.restockCooldown <= 0)
		{
			BlockPos blockpos = new BlockPos(this);
			// Reports the current block position to the village collection before searching for
			// the nearest village.
			this.world.getVillageCollection().addPendingBlock(blockpos);
			this.restockCooldown = 70 + this.random.nextInt(50);
			// Search radius is 32; a null result means no village and clears the home position
			// below.
			this.reputation = this.world.getVillageCollection().findNearestVillage(blockpos, 32);

			if (this.reputation == null)
			{
				this.clearHomePosition();
			}
			else
			{
				BlockPos center = this.reputation.getCenter();
				this.setHomePosAndDistance(center, this.reputation.getRadius());

				// The flag is only consumed when a village is found, so it waits through lookups
				// that find none.
				if (this.needsRestock)
				{
					this.needsRestock = false;
					this.reputation.decayReputations(5);
				}
			}
		}

		// The countdown pauses while a customer is set, so a celebration cannot finish mid-trade.
		if (!this.isTrading() && this.heroTimer > 0)
		{
			--this.heroTimer;

			if (this.heroTimer <= 0)
			{
				if (this.celebrating)
				{
					for (TradeOffer MerchantRecipe : this.offers)
					{
						if (MerchantRecipe.isMaxedOut())
						{
							// Each exhausted offer gains 2 to 12 extra uses; for example rolls of
							// 3 and 4 give 3 + 4 + 2 = 9.
							MerchantRecipe.addMaxUses(this.random.nextInt(6) + this.random.nextInt(6) + 2);
						}
					}

					// Because career and careerLevel are already set, this raises careerLevel by
					// one and appends that level's offers.
					this.populateTrades();
					this.celebrating = false;

					if (this.reputation != null && this.celebrationName != null)
					{
						// Status 14 makes handleStatusUpdate show happy particles on clients.
						this.world.sendEntityStatus(this, (byte)14);
						this.reputation.modifyReputation(this.celebrationName, 1);
					}
				}

				// Regeneration for 200 ticks at amplifier 0 is applied whenever the countdown
				// ends, celebrating or not.
				this.addPotionEffect(new EffectInstance(Effects.REGENERATION, 200, 0));
			}
		}

		super.onAITick();
	}

	/**
	 * Tries to Interact an entity
	 */
	@Override
	public boolean interactWithItem(AbstractPlayer player, Hand hand)
	{
		ItemStack ItemStack = player.getHeldItemFromHand(hand);
		// A held name tag is applied first, whatever the villager's state.
		boolean flag = ItemStack.getItem() == Items.NAME_TAG;

		if (flag)
		{
			ItemStack.interactWithEntity(player, this, hand);
			return true;
		}
		else if (!isSpawnItemFor(ItemStack, this.getClass()) && this.isEntityAlive() && !this.isTrading() && !this.isChild())
		{
			if (this.offers == null)
			{
				// Builds the first offers on demand so the emptiness checks below are not done on
				// null.
				this.populateTrades();
			}

			if (hand == Hand.MAIN_HAND)
			{
				player.addStat(StatList.TALKED_TO_VILLAGER);
			}

			// On the client no customer is set, but the method still returns true when offers
			// exist; with no offers both sides fall back to the parent.
			if (!this.world.isRemote && !this.offers.isEmpty())
			{
				this.setPlayer(player);
				player.onBlockPlace(this);
			}
			else if (this.offers.isEmpty())
			{
				return super.interactWithItem(player, hand);
			}

			return true;
		}
		else
		{
			return super.interactWithItem(player, hand);
		}
	}

	@Override
	protected void entityInit()
	{
		super.entityInit();
		this.dataManager.register(PROFESSION, 0);
	}

	public static void registerDataFixers(DataFixerChain fixer)
	{
		// Besides the generic mob fixes, walkers are registered for the stacks stored under
		// "Inventory".
		MobEntity.registerFixes(fixer, Villager.class);
		fixer.registerWalker(DataFixTypes.ENTITY, new NbtPathChain(Villager.class, "Inventory"));
		fixer.registerWalker(DataFixTypes.ENTITY, new DebugArgCheck());
	}

	/**
	 * Helper method to write subclass entity data to NBT.
	 */
	@Override
	public void writeEntityToNBT(CompoundTag tagCompound)
	{
		// Offers are written only when built, so an entity saved before any trade reloads with
		// null offers and builds them lazily.
		super.writeEntityToNBT(tagCompound);
		tagCompound.putInt("Profession", this.getProfession());
		tagCompound.putInt("Riches", this.riches);
		tagCompound.putInt("Career", this.career);
		tagCompound.putInt("CareerLevel", this.careerLevel);
		tagCompound.putBoolean("Willing", this.willing);

		if (this.offers != null)
		{
			tagCompound.put("Offers", this.offers.writeToNbt());
		}

		NbtList NBTTagList = new NbtList();

		// Only non-empty stacks are saved and slot indices are not, so reloading packs the stacks
		// through insertStack.
		for (int i = 0; i < this.inventory.getSize(); ++i)
		{
			ItemStack ItemStack = this.inventory.getStack(i);

			if (!ItemStack.isEmpty())
			{
				NBTTagList.add(ItemStack.save(new CompoundTag()));
			}
		}

		tagCompound.put("Inventory", NBTTagList);
	}

	/**
	 * Helper method to read subclass entity data from NBT.
	 */
	@Override
	public void readEntityFromNBT(CompoundTag tagCompund)
	{
		super.readEntityFromNBT(tagCompund);
		this.setProfession(tagCompund.getInt("Profession"));
		this.riches = tagCompund.getInt("Riches");
		this.career = tagCompund.getInt("Career");
		this.careerLevel = tagCompund.getInt("CareerLevel");
		this.willing = tagCompund.getBoolean("Willing");

		// Type 10 is the NBT compound tag; if "Offers" is absent, the current offers are kept.
		if (tagCompund.hasTagOfType("Offers", 10))
		{
			CompoundTag NBTTagCompound = tagCompund.getCompound("Offers");
			this.offers = new RecipeList(NBTTagCompound);
		}

		// Loaded stacks are inserted into the existing inventory rather than replacing it.
		NbtList NBTTagList = tagCompund.getList("Inventory", 10);

		for (int i = 0; i < NBTTagList.size(); ++i)
		{
			ItemStack ItemStack = new ItemStack(NBTTagList.get(i));

			if (!ItemStack.isEmpty())
			{
				this.inventory.insertStack(ItemStack);
			}
		}

		this.setCanPickUpLoot(true);
		// Loading counts as initialisation, so profession-dependent goals are added here too.
		this.updateAiForProfession();
	}

	/**
	 * Returns the sound this mob makes while living, or while trading.
	 */
	@Override
	protected SoundEvent getLootTable()
	{
		return this.isTrading() ? SoundEvents.ENTITY_VILLAGER_TRADING : SoundEvents.ENTITY_VILLAGER_AMBIENT;
	}

	/**
	 * Returns the sound this mob makes when it is hurt.
	 */
	@Override
	protected SoundEvent getHurtSound(DamageSource source)
	{
		return SoundEvents.ENTITY_VILLAGER_HURT;
	}

	/**
	 * Returns the sound this mob makes on death.
	 */
	@Override
	protected SoundEvent getDeathSound()
	{
		return SoundEvents.ENTITY_VILLAGER_DEATH;
	}

	@Override
	@Nullable
	protected ResourceLocation getDefaultLootTable()
	{
		return LootTables.ENTITIES_VILLAGER;
	}

	public void setProfession(int professionId)
	{
		// No range check here; getProfession normalises the stored value on every read.
		this.dataManager.set(PROFESSION, Integer.valueOf(professionId));
	}

	public int getProfession()
	{
		// Java's remainder keeps the sign: 7 % 6 = 1 gives 1, while -1 % 6 = -1 is raised to 0 by
		// max, as is any negative stored value.
		return Math.max(this.dataManager.get(PROFESSION).intValue() % 6, 0);
	}

	public boolean isChasing()
	{
		return this.chasing;
	}

	public void setChasing(boolean chasing)
	{
		this.chasing = chasing;
	}

	public void setTradeLocked(boolean tradeLocked)
	{
		this.tradeLocked = tradeLocked;
	}

	public boolean isTradeLocked()
	{
		return this.tradeLocked;
	}

	/**
	 * Sets the active target the Task system uses for tracking
	 */
	@Override
	public void setRevengeTarget(@Nullable BaseLivingEntity livingBase)
	{
		// Beyond the parent's behaviour, a non-null attacker is recorded with the village, and a
		// player attacker loses 1 reputation, or 3 if this villager is a child.
		super.setRevengeTarget(livingBase);

		if (this.reputation != null && livingBase != null)
		{
			this.reputation.addAggressor(livingBase);

			if (livingBase instanceof AbstractPlayer)
			{
				int i = -1;

				if (this.isChild())
				{
					i = -3;
				}

				this.reputation.modifyReputation(livingBase.getName(), i);

				if (this.isEntityAlive())
				{
					// Status 13 makes handleStatusUpdate show angry particles; skipped if the
					// villager is already dead.
					this.world.sendEntityStatus(this, (byte)13);
				}
			}
		}
	}

	@Override
	public void onLivingDeath(DamageSource cause)
	{
		// A killing player loses 2 reputation; an attacker of type EntitySelectors, or no attacker
		// with a player within 16 blocks, instead calls resetMTick.
		if (this.reputation != null)
		{
			Entity entity = cause.getAttacker();

			if (entity != null)
			{
				if (entity instanceof AbstractPlayer)
				{
					this.reputation.modifyReputation(entity.getName(), -2);
				}
				else if (entity instanceof EntitySelectors)
				{
					this.reputation.resetMTick();
				}
			}
			else
			{
				AbstractPlayer entityplayer = this.world.getClosestPlayer(this, 16.0D);

				if (entityplayer != null)
				{
					this.reputation.resetMTick();
				}
			}
		}

		super.onLivingDeath(cause);
	}

	/**
	 * Sets the customer of the current trade
	 */
	@Override
	public void setPlayer(@Nullable AbstractPlayer player)
	{
		this.customer = player;
	}

	/**
	 * Returns customer of current trade
	 */
	@Override
	@Nullable
	public AbstractPlayer getPlayer()
	{
		return this.customer;
	}

	public boolean isTrading()
	{
		return this.customer != null;
	}

	/**
	 * Already-willing villagers return true without checking or consuming food. Otherwise, when
	 * checkPlayer holds and hasEnoughFood passes, it consumes the first slot holding at least 3
	 * bread or at least 12 potatoes or carrots, sends status 18 and becomes willing.
	 */
	public boolean tryBecomeWilling(boolean checkPlayer)
	{
		if (!this.willing && checkPlayer && this.hasEnoughFood())
		{
			boolean flag = false;

			for (int i = 0; i < this.inventory.getSize(); ++i)
			{
				ItemStack itemstack = this.inventory.getStack(i);

				if (!itemstack.isEmpty())
				{
					if (itemstack.getItem() == Items.BREAD && itemstack.getCount() >= 3)
					{
						flag = true;
						this.inventory.removeItems(i, 3);
					}
					else if (itemstack.getItem() == Items.POTATO || itemstack.getItem() == Items.CARROT)
					{
						if (itemstack.getCount() >= 12)
						{
							flag = true;
							this.inventory.removeItems(i, 12);
						}
					}
				}

				if (flag)
				{
					this.world.sendEntityStatus(this, (byte)18);
					this.willing = true;
					break;
				}
			}
		}

		return this.willing;
	}

	public void setWilling(boolean willing)
	{
		this.willing = willing;
	}

	/**
	 * Runs when a trade completes: it counts the use, resets spawnTimer, plays the yes sound and
	 * may start a celebration. The experience amount starts at 3..6 and becomes 8..11 when a
	 * celebration starts.
	 */
	@Override
	public void setRecipeBook(TradeOffer recipe)
	{
		recipe.incrementUses();
		this.spawnTimer = -this.getSpawnTimerBase();
		this.playSound(SoundEvents.ENTITY_VILLAGER_YES, this.getSoundVolume(), this.getSoundPitch());
		int i = 3 + this.random.nextInt(4);

		// The first use of any offer always starts a celebration; later uses start one with a
		// 1-in-5 chance, restarting heroTimer at 40.
		if (recipe.getUses() == 1 || this.random.nextInt(5) == 0)
		{
			this.heroTimer = 40;
			this.celebrating = true;
			this.willing = true;

			if (this.customer != null)
			{
				this.celebrationName = this.customer.getName();
			}
			else
			{
				this.celebrationName = null;
			}

			i += 5;
		}

		if (recipe.getBuy().getItem() == Items.EMERALD)
		{
			// Only emerald payments add to riches, by the paid stack's count.
			this.riches += recipe.getBuy().getCount();
		}

		if (recipe.isRewardExp())
		{
			this.world.spawnEntity(new ExperienceOrb(this.world, this.posX, this.posY + 0.5D, this.posZ, i));
		}

		if (this.customer instanceof ServerPlayer)
		{
			Criteria.VILLAGER_TRADE.trigger((ServerPlayer)this.customer, this, recipe.getSell());
		}
	}

	@Override
	public void setTexture(ItemStack stack)
	{
		// Server side only, and only once spawnTimer has risen more than 20 above
		// -getSpawnTimerBase(), the value both this and setRecipeBook reset it to; an empty stack
		// plays the no sound.
		if (!this.world.isRemote && this.spawnTimer > -this.getSpawnTimerBase() + 20)
		{
			this.spawnTimer = -this.getSpawnTimerBase();
			this.playSound(stack.isEmpty() ? SoundEvents.ENTITY_VILLAGER_NO : SoundEvents.ENTITY_VILLAGER_YES, this.getSoundVolume(), this.getSoundPitch());
		}
	}

	@Override
	@Nullable
	public RecipeList getWatchedChunk(AbstractPlayer player)
	{
		// Offers are built on first request, so callers never receive null here.
		if (this.offers == null)
		{
			this.populateTrades();
		}

		return this.offers;
	}

	/**
	 * The first call picks a random career from 1 to the profession's career count and sets level
	 * 1; later calls raise careerLevel by one. For profession 3, nextInt(3) + 1 gives 1..3; career
	 * 2 has three levels, so a fourth call reaches index 3, which is out of range and adds
	 * nothing.
	 */
	private void populateTrades()
	{
		ChunkPopulator[][][] professionTrades = TRADES[this.getProfession()];

		if (this.career != 0 && this.careerLevel != 0)
		{
			++this.careerLevel;
		}
		else
		{
			this.career = this.random.nextInt(professionTrades.length) + 1;
			this.careerLevel = 1;
		}

		if (this.offers == null)
		{
			this.offers = new RecipeList();
		}

		int i = this.career - 1;
		int j = this.careerLevel - 1;

		// Both bounds checks guard values restored from NBT and levels past the end of the table,
		// which add no offers.
		if (i >= 0 && i < professionTrades.length)
		{
			ChunkPopulator[][] careerTrades = professionTrades[i];

			if (j >= 0 && j < careerTrades.length)
			{
				ChunkPopulator[] levelTrades = careerTrades[j];

				for (ChunkPopulator trade : levelTrades)
				{
					// Each populator appends to the shared offer list using this villager's random
					// source.
					trade.populate(this, this.offers, this.random);
				}
			}
		}
	}

	@Override
	public void setWatchedChunk(@Nullable RecipeList offers)
	{
	}

	/**
	 * Get the world, if available.
	 */
	@Override
	public World getWorld()
	{
		return this.world;
	}

	/**
	 * Gets the position of this entity in the world.
	 */
	@Override
	public BlockPos getPosition()
	{
		// A new BlockPos is built from the entity's current position on each call.
		return new BlockPos(this);
	}

	/**
	 * Builds the display name: a custom name wins, formatted with the team. Otherwise a
	 * translation key is chosen from profession and career, which may populate trades as a side
	 * effect to fix the career; for example profession 3, career 2 gives "entity.Villager.weapon".
	 */
	@Override
	public ConfigNode getInventory()
	{
		AbstractSource scoreplayerteam = this.getTeam();
		String s = this.getCustomName();

		if (s != null && !s.isEmpty())
		{
			TextComponent textcomponentstring = new TextComponent(ScoreTeam.formatName(scoreplayerteam, s));
			textcomponentstring.getValue().setHoverEvent(this.getHoverEvent());
			textcomponentstring.getValue().setInsertion(this.getCachedUniqueIdString());
			return textcomponentstring;
		}
		else
		{
			if (this.offers == null)
			{
				this.populateTrades();
			}

			String s1 = null;

			switch (this.getProfession())
			{
				case 0:
					if (this.career == 1)
					{
						s1 = "farmer";
					}
					else if (this.career == 2)
					{
						s1 = "fisherman";
					}
					else if (this.career == 3)
					{
						s1 = "shepherd";
					}
					else if (this.career == 4)
					{
						s1 = "fletcher";
					}

					break;

				case 1:
					if (this.career == 1)
					{
						s1 = "librarian";
					}
					else if (this.career == 2)
					{
						s1 = "cartographer";
					}

					break;

				case 2:
					s1 = "cleric";
					break;

				case 3:
					if (this.career == 1)
					{
						s1 = "armor";
					}
					else if (this.career == 2)
					{
						s1 = "weapon";
					}
					else if (this.career == 3)
					{
						s1 = "tool";
					}

					break;

				case 4:
					if (this.career == 1)
					{
						s1 = "butcher";
					}
					else if (this.career == 2)
					{
						s1 = "leather";
					}

					break;

				case 5:
					s1 = "nitwit";
			}

			if (s1 != null)
			{
				ConfigNode careerComponent = new TranslatableText("entity.Villager." + s1);
				careerComponent.getValue().setHoverEvent(this.getHoverEvent());
				careerComponent.getValue().setInsertion(this.getCachedUniqueIdString());

				if (scoreplayerteam != null)
				{
					careerComponent.getValue().setColor(scoreplayerteam.getSecondary());
				}

				return careerComponent;
			}
			else
			{
				// Reached when the career matches no case, such as a career value restored from
				// NBT beyond the known ones.
				return super.getInventory();
			}
		}
	}

	@Override
	public float getStandingEyeHeight()
	{
		return this.isChild() ? 0.81F : 1.62F;
	}

	@Override
	public void handleStatusUpdate(byte id)
	{
		// Statuses 12, 13 and 14 map to heart, angry and happy particles; anything else, including
		// the 18 sent by tryBecomeWilling, goes to the parent.
		if (id == 12)
		{
			this.spawnParticles(EnumParticleTypes.HEART);
		}
		else if (id == 13)
		{
			this.spawnParticles(EnumParticleTypes.VILLAGER_ANGRY);
		}
		else if (id == 14)
		{
			this.spawnParticles(EnumParticleTypes.VILLAGER_HAPPY);
		}
		else
		{
			super.handleStatusUpdate(id);
		}
	}

	/**
	 * Spawns five particles at random x and z within one width of the centre and y from 1 up to 1
	 * + height above the feet, each with Gaussian velocity of standard deviation 0.02 per axis.
	 */
	private void spawnParticles(EnumParticleTypes particleName)
	{
		for (int i = 0; i < 5; ++i)
		{
			double d0 = this.random.nextGaussian() * 0.02D;
			double d1 = this.random.nextGaussian() * 0.02D;
			double d2 = this.random.nextGaussian() * 0.02D;
			this.world.spawnParticle(particleName, this.posX + (double)(this.random.nextFloat() * this.width * 2.0F) - (double)this.width, this.posY + 1.0D + (double)(this.random.nextFloat() * this.height), this.posZ + (double)(this.random.nextFloat() * this.width * 2.0F) - (double)this.width, d0, d1, d2);
		}
	}

	@Override
	@Nullable
	public Marker7 onInitialSpawn(RegionalDifficulty difficulty, @Nullable Marker7 livingdata)
	{
		return this.finalizeInit(difficulty, livingdata, true);
	}

	/**
	 * The profession must be set before updateAiForProfession and populateTrades, since both read
	 * it; a random profession is drawn from 0..5 when requested.
	 */
	public Marker7 finalizeInit(RegionalDifficulty localDifficulty, @Nullable Marker7 livingdata, boolean setRandomProfession)
	{
		livingdata = super.onInitialSpawn(localDifficulty, livingdata);

		if (setRandomProfession)
		{
			this.setProfession(this.world.random.nextInt(6));
		}

		this.updateAiForProfession();
		this.populateTrades();
		return livingdata;
	}

	public void markNeedsRestock()
	{
		// The flag is cleared, and reputations decayed by 5, at the next village lookup that finds
		// a village.
		this.needsRestock = true;
	}

	@Override
	public Villager createChild(AgeableEntity ageable)
	{
		Villager entityvillager = new Villager(this.world);
		// The child's profession is drawn at random by onInitialSpawn, not taken from either
		// parent.
		entityvillager.onInitialSpawn(this.world.getLocalDifficulty(new BlockPos(entityvillager)), (Marker7)null);
		return entityvillager;
	}

	@Override
	public boolean canBeLeashedTo(AbstractPlayer player)
	{
		return false;
	}

	@Override
	public void fillCrashReport(LightningBolt lightningBolt)
	{
		// On the server, while alive, a Biome2 entity is spawned with this villager's position,
		// rotation, no-AI flag and custom name, and the villager is removed.
		if (!this.world.isRemote && !this.isDead)
		{
			Biome2 entitywitch = new Biome2(this.world);
			entitywitch.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
			entitywitch.onInitialSpawn(this.world.getLocalDifficulty(new BlockPos(entitywitch)), (Marker7)null);
			entitywitch.setNoAI(this.isAIDisabled());

			if (this.hasCustomName())
			{
				entitywitch.setCustomName(this.getCustomName());
				entitywitch.setCustomNameVisible(this.isCustomNameVisible());
			}

			this.world.spawnEntity(entitywitch);
			this.remove();
		}
	}

	public StackInventory getInventory2()
	{
		return this.inventory;
	}

	@Override
	protected void pickUpItem(ItemEntity itemEntity)
	{
		ItemStack ItemStack = itemEntity.getItem();
		Item item = ItemStack.getItem();

		// Items that are not trade items are left on the ground.
		if (this.isTradeItem(item))
		{
			ItemStack remainder = this.inventory.insertStack(ItemStack);

			if (remainder.isEmpty())
			{
				itemEntity.remove();
			}
			else
			{
				// Whatever does not fit stays on the ground; for example 20 bread with room for 15
				// leaves 5 in the item entity.
				ItemStack.setCount(remainder.getCount());
			}
		}
	}

	private boolean isTradeItem(Item itemIn)
	{
		// Seven accepted items; wheat and beetroot count toward hasEnoughItems only in the cases
		// checked there.
		return itemIn == Items.BREAD || itemIn == Items.POTATO || itemIn == Items.CARROT || itemIn == Items.WHEAT || itemIn == Items.WHEAT_SEEDS || itemIn == Items.BEETROOT || itemIn == Items.BEETROOT_SEEDS;
	}

	public boolean hasEnoughFood()
	{
		return this.hasEnoughItems(1);
	}

	public boolean hasEnoughItemsForCareer()
	{
		// Double the food threshold: for example 6 bread or 24 potatoes in one slot.
		return this.hasEnoughItems(2);
	}

	public boolean wantsMoreItems()
	{
		boolean flag = this.getProfession() == 0;
		// Profession 0 keeps wanting items until one slot reaches five times the base amount, such
		// as 15 bread or 45 wheat; other professions stop at one times.
		return flag ? !this.hasEnoughItems(5) : !this.hasEnoughItems(1);
	}

	/**
	 * Checks slot by slot, not summed: two slots of 2 bread each fail even at multiplier 1. Base
	 * amounts are 3 bread or 12 potatoes, carrots or beetroot; 9 wheat counts only for profession
	 * 0.
	 */
	private boolean hasEnoughItems(int multiplier)
	{
		boolean flag = this.getProfession() == 0;

		for (int i = 0; i < this.inventory.getSize(); ++i)
		{
			ItemStack itemstack = this.inventory.getStack(i);

			if (!itemstack.isEmpty())
			{
				if (itemstack.getItem() == Items.BREAD && itemstack.getCount() >= 3 * multiplier || itemstack.getItem() == Items.POTATO && itemstack.getCount() >= 12 * multiplier || itemstack.getItem() == Items.CARROT && itemstack.getCount() >= 12 * multiplier || itemstack.getItem() == Items.BEETROOT && itemstack.getCount() >= 12 * multiplier)
				{
					return true;
				}

				if (flag && itemstack.getItem() == Items.WHEAT && itemstack.getCount() >= 9 * multiplier)
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * True if any slot holds wheat seeds, potatoes, carrots or beetroot seeds, of any count.
	 */
	public boolean hasFoodItems()
	{
		for (int i = 0; i < this.inventory.getSize(); ++i)
		{
			ItemStack itemstack = this.inventory.getStack(i);

			if (!itemstack.isEmpty() && (itemstack.getItem() == Items.WHEAT_SEEDS || itemstack.getItem() == Items.POTATO || itemstack.getItem() == Items.CARROT || itemstack.getItem() == Items.BEETROOT_SEEDS))
			{
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean replaceItemInInventory(int inventorySlot, ItemStack itemStackIn)
	{
		if (super.replaceItemInInventory(inventorySlot, itemStackIn))
		{
			return true;
		}
		else
		{
			// Slot numbers the parent rejects are tried as villager inventory slots offset by 300;
			// for example 302 maps to index 2, and anything outside the inventory returns false.
			int i = inventorySlot - 300;

			if (i >= 0 && i < this.inventory.getSize())
			{
				this.inventory.setStack(i, itemStackIn);
				return true;
			}
			else
			{
				return false;
			}
		}
	}
}
