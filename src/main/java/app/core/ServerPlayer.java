/*
 * Server-side player entity that mirrors game state to one client connection. Each server tick,
 * tick() handles per-tick bookkeeping: block breaking, container checks, queued entity ids,
 * spectator following and advancement triggers. tickAndSync() runs the base entity tick, then
 * pushes changed health, food, experience and scoreboard values, using the last-value fields as
 * change detectors. Containers opened through the on-hooks share a cycling window id and register
 * this player as listener, so updates flow back through sendSlotContents and the other send
 * methods. Game mode, spectating target, teleport flag and nether entry point live here and carry
 * over through writeCustomData, readCustomData and copyFrom. Many methods send through connection
 * with no null check, so it must be assigned before they run.
 */
package app.core;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerPlayer extends AbstractPlayer implements ChunkListener {
   private static final Logger LOGGER6 = LogManager.getLogger();
   private String language = "en_US";
   public NetworkOwner connection;
   public final MinecraftServer2 server;
   public final PlayerInteractionManager gameMode;
   public double cachedX;
   public double cachedZ;
   /**
    * Entity ids queued by addPassenger and taken out by removePassenger. tick() drains the whole
    * list into one IntArrayPacket, and copyFrom carries the queue over to a replacement player.
    */
   private final List<Integer> pendingDestroyIds = Lists.newLinkedList();
   private final PlayerAdvancements statHandler;
   private final AdvancementTracker advancements;
   /**
    * Scoreboard change detectors for tickAndSync. Each starts at its type's minimum, so the first
    * sync always writes the score. lastHealthScore holds health plus absorption, lastFoodLevel
    * holds food, lastExpLevel holds air, lastTotalExp holds armor, lastSentHealth holds
    * experienceTotal and lastSaturation holds experienceLevel.
    */
   private float lastHealthScore = Float.MIN_VALUE;
   private int lastFoodLevel = Integer.MIN_VALUE;
   private int lastExpLevel = Integer.MIN_VALUE;
   private int lastTotalExp = Integer.MIN_VALUE;
   private int lastSaturation = Integer.MIN_VALUE;
   private int lastSentHealth = Integer.MIN_VALUE;
   /**
    * lastHealth, lastFoodSent and saturationWasZero decide when tickAndSync sends the health and
    * food packet. The far-out starting values force a send on the first sync. changeDimension,
    * copyFrom and resetLastHealth push them back out of range to force another.
    */
   private float lastHealth = -1.0E8F;
   private int lastFoodSent = -99999999;
   private boolean saturationWasZero = true;
   /**
    * Last experienceTotal sent in the experience packet. It is set to -1 after level, enchantment,
    * dimension and copy changes, so the next sync resends as long as experienceTotal is not -1
    * itself.
    */
   private int lastHealthPacket = -99999999;
   /**
    * Counted down once per tick(). While it is above zero, hurt() refuses all damage except the
    * out-of-world source and, on a dedicated server with PvP on, fall damage. Starting at 60, this
    * gives a new player 60 ticks of protection.
    */
   private int invulnerableTicks = 60;
   private ChatVisibility clientSettings;
   private boolean filteringEnabled = true;
   private long lastActionTime = System.currentTimeMillis();
   /**
    * Null means the player views from itself; getSpectatingEntity maps null to this.
    */
   private Entity spectatingEntity;
   /**
    * Set by changeDimension and cleared only through clearTeleporting. While it is set, isImmuneTo
    * is true for every source and decrementInvulnerability stops counting invulnerableTime down.
    */
   private boolean teleporting;
   private boolean seenCredits;
   private final RecipeBookManager recipeBook = new RecipeBookManager();
   /**
    * Where and when the latest nausea effect began. Finishing nausea clears the position, and
    * while it is set, tick() fires the nether travel trigger with the elapsed ticks.
    */
   private Vec3 lastPortalPos;
   private int lastPortalTick;
   private boolean justRespawned;
   /**
    * Position recorded on a move from dimension 0 to -1; it is saved and loaded under
    * enteredNetherPosition.
    */
   private Vec3 enteredNetherPosition;

   /**
    * Window id of the most recently opened container; incrementContainerCounter cycles it through
    * 1 to 100.
    */
   private int containerCounter;
   /**
    * While true, slot and cursor packets are not sent, though the inventory criterion still fires.
    */
   public boolean suppressSlotSync;
   public int unusedCounter;
   public boolean creditsStarted;

   /**
    * Places the new player at the world spawn. The spot is scattered within the server spawn
    * radius only when the provider reports ready and the world game type is not adventure;
    * otherwise the raw spawn is used.
    */
   public ServerPlayer(MinecraftServer2 server, core.World2 world, GameProfile profile, PlayerInteractionManager interactionManager) {
      super(world, profile);
      // The interaction manager is pointed back at this player and kept as gameMode; isSpectator,
      // isCreative and the saved game type all read through it.
      interactionManager.player = this;
      this.gameMode = interactionManager;
      BlockPos blockpos = world.getSpawnPosition();
      if (world.provider.isReady() && world.getWorldInfo().getGameType() != GameType.ADVENTURE) {
         // The radius is the server spawn radius floored at 0, then shrunk to the floored distance
         // to the nearest world border. With radius 10 and the border 4 blocks away, i becomes 4.
         int i = Math.max(0, server.getSpawnRadius(world));
         int j = MathHelper.floor(world.getWorldBorder().getClosestDistance((double)blockpos.getX(), (double)blockpos.getZ()));
         if (j < i) {
            i = j;
         }

         // A border distance of 1 or less forces i to 1, giving offsets of -1..1 even when the
         // spawn radius is 0.
         if (j <= 1) {
            i = 1;
         }

         // Offsets on each axis are drawn uniformly from -i to i; with radius 10 and the border 64
         // away, i stays 10 and nextInt(21) - 10 gives -10..10. The clamps keep the bound
         // i * 2 + 1 at 1 or more, so nextInt never sees zero.
         blockpos = world.getValidSpawn(blockpos.addInt(this.random.nextInt(i * 2 + 1) - i, 0, this.random.nextInt(i * 2 + 1) - i));
      }

      this.server = server;
      // advancements receives the player list's getPlayerStats result and statHandler its
      // getPlayerAdvancements result. incrementStat and unlockStat write through advancements, and
      // tick() calls update on statHandler.
      this.advancements = server.getPlayerList().getPlayerStats(this);
      this.statHandler = server.getPlayerList().getPlayerAdvancements(this);
      this.stepHeight = 1.0F;
      this.setLocationAndAngles(blockpos, 0.0F, 0.0F);

      // Raises the player one block at a time until its bounding box collides with nothing or y
      // reaches 255, so a spawn inside blocks ends on the first clear spot above.
      while(!world.getCollisionBoxes(this, this.getBoundingBox()).isEmpty() && this.posY < 255.0D) {
         this.setPosition(this.posX, this.posY + 1.0D, this.posZ);
      }

   }

   /**
    * Reads player-specific data from the given tag.
    */
   @Override
   public void readCustomData(CompoundTag compound) {
      super.readCustomData(compound);
      // A stored game type is applied only when the tag is present, and a world that forces its
      // game mode overrides it with the world default.
      if (compound.hasTagOfType("playerGameType", 99)) {
         if (this.getLocation().isGameModeForced()) {
            this.gameMode.setGameType(this.getLocation().getDefaultGameType());
         } else {
            this.gameMode.setGameType(GameType.fromId(compound.getInt("playerGameType")));
         }
      }

      // The nether entry point is restored only when its compound exists; otherwise the field
      // keeps whatever it already held.
      if (compound.hasTagOfType("enteredNetherPosition", 10)) {
         CompoundTag compoundtag = compound.getCompound("enteredNetherPosition");
         this.enteredNetherPosition = new Vec3(compoundtag.getDouble("x"), compoundtag.getDouble("y"), compoundtag.getDouble("z"));
      }

      this.seenCredits = compound.getBoolean("seenCredits");
      if (compound.hasTagOfType("recipeBook", 10)) {
         this.recipeBook.load(compound.getCompound("recipeBook"));
      }

   }

   /**
    * Attaches a RootVehicleFixer walker for player data to the given fixer chain.
    */
   public static void registerPlayerEntity(DataFixerChain fixer) {
      fixer.registerWalker(DataFixTypes.PLAYER, new RootVehicleFixer());
   }

   /**
    * Writes player-specific data to the given tag.
    */
   @Override
   public void writeCustomData(CompoundTag compound) {
      super.writeCustomData(compound);
      // The game type is always written as its id, which readCustomData turns back through
      // GameType.fromId.
      compound.putInt("playerGameType", this.gameMode.getGameType().getId());
      compound.putBoolean("seenCredits", this.seenCredits);
      if (this.enteredNetherPosition != null) {
         CompoundTag compoundtag = new CompoundTag();
         compoundtag.putDouble("x", this.enteredNetherPosition.xCoord);
         compoundtag.putDouble("y", this.enteredNetherPosition.yCoord);
         compoundtag.putDouble("z", this.enteredNetherPosition.zCoord);
         compound.put("enteredNetherPosition", compoundtag);
      }

      // The mount chain is saved only when the player rides something, the root vehicle is not the
      // player, and the root holds exactly one ServerPlayer. It stores the whole root entity plus
      // the UUID of the immediate vehicle under Attach, so a second player on the same mount keeps
      // the chain from being saved.
      Entity entity = this.getRootVehicle();
      Entity entity1 = this.getVehicle();
      if (entity1 != null && entity != this && entity.getEntitiesByClass(ServerPlayer.class).size() == 1) {
         CompoundTag compoundtag2 = new CompoundTag();
         CompoundTag compoundtag1 = new CompoundTag();
         entity.writeToTag(compoundtag1);
         compoundtag2.putUUID("Attach", entity1.getUniqueId());
         compoundtag2.put("Entity", compoundtag1);
         compound.put("RootVehicle", compoundtag2);
      }

      compound.put("recipeBook", this.recipeBook.save());
   }

   @Override
   public void addExperienceLevels(int levels) {
      super.addExperienceLevels(levels);
      // Forces tickAndSync to resend the experience packet on its next run even if experienceTotal
      // did not change.
      this.lastHealthPacket = -1;
   }

   @Override
   public void onEnchantmentCost(ItemStack stack, int cost) {
      super.onEnchantmentCost(stack, cost);
      this.lastHealthPacket = -1;
   }

   /**
    * Registers this player as listener on the currently open container, so its changes reach
    * sendSlotContents and the other send methods.
    */
   public void updateOpenContainer() {
      this.openContainer.addListener(this);
   }

   @Override
   public void onSpawnHook() {
      super.onSpawnHook();
      // Tells this client that combat has begun, using the current combat tracker.
      this.connection.sendPacket(new CombatEventPacket(this.getCombatTracker(), CombatEventType.ENTER_COMBAT));
   }

   @Override
   public void onRemovedHook() {
      super.onRemovedHook();
      // Sends the matching end-of-combat packet from the same tracker.
      this.connection.sendPacket(new CombatEventPacket(this.getCombatTracker(), CombatEventType.END_COMBAT));
   }

   @Override
   protected void onBlockStateChange(BlockState inBlock) {
      Criteria.ENTER_BLOCK.trigger(this, inBlock);
   }

   @Override
   protected TimedCache createStatTracker() {
      return new EventForwarder(this);
   }

   @Override
   public void tick() {
      this.gameMode.updateBlockBreaking();
      --this.invulnerableTicks;
      if (this.hurtTime > 0) {
         --this.hurtTime;
      }

      // Changes are flushed before the reach check, so the client sees the final state of a
      // container about to be closed. On the server side, an unusable container is closed and
      // replaced by the player's own inventory container.
      this.openContainer.detectAndSendChanges();
      if (!this.world.isRemote && !this.openContainer.canInteractWith(this)) {
         this.closeOpenContainer();
         this.openContainer = this.defaultMoveController;
      }

      // The inner loop moves every queued id, so each tick sends at most one packet holding the
      // whole queue; an empty queue sends nothing.
      while(!this.pendingDestroyIds.isEmpty()) {
         int i = Math.min(this.pendingDestroyIds.size(), Integer.MAX_VALUE);
         int[] aint = new int[i];
         Iterator<Integer> iterator = this.pendingDestroyIds.iterator();
         int j = 0;

         while(iterator.hasNext() && j < i) {
            aint[j++] = iterator.next();
            iterator.remove();
         }

         this.connection.sendPacket(new IntArrayPacket(aint));
      }

      // While spectating another entity, the player copies its position and rotation and reports
      // the move to the player list. A dead target, or shouldResetSpectator returning true,
      // returns the view to the player itself.
      Entity entity = this.getSpectatingEntity();
      if (entity != this) {
         if (entity.isAlive()) {
            this.setPositionAndRotation(entity.posX, entity.posY, entity.posZ, entity.rotationYaw, entity.rotationPitch);
            this.server.getPlayerList().updateMovingPlayer(this);
            if (this.shouldResetSpectator()) {
               this.setSpectatingEntity(this);
            }
         } else {
            this.setSpectatingEntity(this);
         }
      }

      Criteria.TICK.trigger(this);
      // Reports the nausea start position and the ticks since it began. For example, nausea began
      // at ticksExisted 100 and it is now 140, so 40 is passed.
      if (this.lastPortalPos != null) {
         Criteria.NETHER_TRAVEL.trigger(this, this.lastPortalPos, this.ticksExisted - this.lastPortalTick);
      }

      this.statHandler.update(this);
   }

   /**
    * Runs the base entity tick, then pushes anything the client or scoreboard has not seen yet.
    * Any throwable is wrapped in a crash report that carries the player's details and is rethrown
    * as CrashException.
    */
   public void tickAndSync() {
      try {
         super.tick();

         // Items whose isSpecial is true are cast to TileEntityBlock and asked for a packet every
         // tick; a null result sends nothing.
         for(int i = 0; i < this.inventory.getSize(); ++i) {
            ItemStack itemstack = this.inventory.getStackInSlot(i);
            if (!itemstack.isEmpty() && itemstack.getItem().isSpecial()) {
               PacketCodec<?> packet = ((TileEntityBlock)itemstack.getItem()).createBlockEntity(itemstack, this.world, this);
               if (packet != null) {
                  this.connection.sendPacket(packet);
               }
            }
         }

         // Health, food and saturation go out together when health or food differs from the last
         // packet, or when saturation crosses zero in either direction. A drop from 5.0 to 4.5
         // saturation alone sends nothing; 0.5 to 0.0 does.
         if (this.getHealth() != this.lastHealth || this.lastFoodSent != this.foodStats.getFoodLevel() || this.foodStats.getSaturationLevel() == 0.0F != this.saturationWasZero) {
            this.connection.sendPacket(new MotionPacket(this.getHealth(), this.foodStats.getFoodLevel(), this.foodStats.getSaturationLevel()));
            this.lastHealth = this.getHealth();
            this.lastFoodSent = this.foodStats.getFoodLevel();
            this.saturationWasZero = this.foodStats.getSaturationLevel() == 0.0F;
         }

         // Each scoreboard criterion is written only when its source value changed since the last
         // write, rounded to an int. Health 15.0 plus absorption 4.0 writes 19 to every health
         // objective.
         if (this.getHealth() + this.getAbsorptionAmount() != this.lastHealthScore) {
            this.lastHealthScore = this.getHealth() + this.getAbsorptionAmount();
            this.updateStat(ScoreCriteria.HEALTH, MathHelper.round(this.lastHealthScore));
         }

         if (this.foodStats.getFoodLevel() != this.lastFoodLevel) {
            this.lastFoodLevel = this.foodStats.getFoodLevel();
            this.updateStat(ScoreCriteria.FOOD, MathHelper.round((float)this.lastFoodLevel));
         }

         if (this.getAir() != this.lastExpLevel) {
            this.lastExpLevel = this.getAir();
            this.updateStat(ScoreCriteria.AIR, MathHelper.round((float)this.lastExpLevel));
         }

         if (this.getTotalArmorValue() != this.lastTotalExp) {
            this.lastTotalExp = this.getTotalArmorValue();
            this.updateStat(ScoreCriteria.ARMOR, MathHelper.round((float)this.lastTotalExp));
         }

         if (this.experienceTotal != this.lastSentHealth) {
            this.lastSentHealth = this.experienceTotal;
            this.updateStat(ScoreCriteria.XP, MathHelper.round((float)this.lastSentHealth));
         }

         if (this.experienceLevel != this.lastSaturation) {
            this.lastSaturation = this.experienceLevel;
            this.updateStat(ScoreCriteria.LEVEL, MathHelper.round((float)this.lastSaturation));
         }

         // The experience packet is keyed on experienceTotal alone. A change in progress or level
         // without a total change is sent only after lastHealthPacket has been reset to -1.
         if (this.experienceTotal != this.lastHealthPacket) {
            this.lastHealthPacket = this.experienceTotal;
            this.connection.sendPacket(new PowerSlotData(this.experienceProgress, this.experienceTotal, this.experienceLevel));
         }

         // Location criteria are checked once every 20 ticks, when ticksExisted is a multiple of
         // 20.
         if (this.ticksExisted % 20 == 0) {
            Criteria.LOCATION.trigger(this);
         }
      } catch (Throwable throwable) {
         CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Ticking player");
         CrashReportCategory crashreportcategory = crashreport.makeCategory("Player being ticked");
         this.addPlayerDetails(crashreportcategory);
         throw new CrashException(crashreport);
      }
   }

   /**
    * Sets this player's score to value in every objective using the criterion; with no such
    * objectives it does nothing.
    */
   private void updateStat(ScoreCriteria criteria, int value) {
      for(PropertyEntry scoreobjective : this.getScoreboard().getObjectivesForCriteria(criteria)) {
         Score score = this.getScoreboard().getOrCreateScore(this.getName(), scoreobjective);
         score.setScore(value);
      }

   }

   /**
    * Called when the player dies.
    */
   @Override
   public void onLivingDeath(DamageSource cause) {
      // The death packet carries the showDeathMessages rule. The chat message goes to everyone
      // when there is no team or its setting is ALWAYS, to teammates under HIDE_FOR_OTHER_TEAMS,
      // and to non-teammates under HIDE_FOR_OWN_TEAM. Any other setting sends it nowhere.
      boolean flag = this.world.getGameRules().getBoolean("showDeathMessages");
      this.connection.sendPacket(new CombatEventPacket(this.getCombatTracker(), CombatEventType.ENTITY_DIED, flag));
      if (flag) {
         AbstractSource scoreteam = this.getTeam();
         if (scoreteam != null && scoreteam.getFallback() != ChatFormatting.ALWAYS) {
            if (scoreteam.getFallback() == ChatFormatting.HIDE_FOR_OTHER_TEAMS) {
               this.server.getPlayerList().sendToTeammates(this, this.getCombatTracker().getDeathMessage());
            } else if (scoreteam.getFallback() == ChatFormatting.HIDE_FOR_OWN_TEAM) {
               this.server.getPlayerList().sendToNonTeammates(this, this.getCombatTracker().getDeathMessage());
            }
         } else {
            this.server.getPlayerList().broadcastChat(this.getCombatTracker().getDeathMessage());
         }
      }

      this.dropShoulderEntities();
      // The inventory is kept under keepInventory and for spectators; otherwise cursed items are
      // removed and the rest is dropped where the player died.
      if (!this.world.getGameRules().getBoolean("keepInventory") && !this.isSpectator()) {
         this.removeCursedItems();
         this.inventory.dropAllItems();
      }

      // Objectives are found on the world's scoreboard while scores are created on the player's
      // scoreboard; each death adds one.
      for(PropertyEntry scoreobjective : this.world.getScoreboard().getObjectivesForCriteria(ScoreCriteria.DEATH_COUNT)) {
         Score score = this.getScoreboard().getOrCreateScore(this.getName(), scoreobjective);
         score.increment();
      }

      // The last attacker gets its registry kill stat if an entry exists, and is told it killed
      // this player, passing this player's looting level.
      BaseLivingEntity entitylivingbase = this.getLastAttacker();
      if (entitylivingbase != null) {
         IndexEntry entityentry = EntityRegistry2.entityEntries.get(EntityRegistry2.getKey(entitylivingbase));
         if (entityentry != null) {
            this.addStat(entityentry.stat);
         }

         entitylivingbase.onKilledBy(this, this.lootingLevel, cause);
      }

      this.addStat(StatList.DEATHS);
      // Goes through unlockStat, which sets the stat to 0 in both the tracker and every matching
      // objective.
      this.unlockStat(StatList.TIME_SINCE_DEATH);
      this.resetState();
      this.setFlag(0, false);
      this.getCombatTracker().endCombatIfNeeded();
   }

   @Override
   public void onKilledBy(Entity entityIn, int lootingModifier, DamageSource cause) {
      // A self kill records nothing. Otherwise the total-kill objectives are gathered, player-kill
      // objectives are added for a player victim, and the team-kill objectives for the victim's
      // team are added; each then gains one point for this player.
      if (entityIn != this) {
         super.onKilledBy(entityIn, lootingModifier, cause);
         this.addScore(lootingModifier);
         Collection<PropertyEntry> collection = this.getScoreboard().getObjectivesForCriteria(ScoreCriteria.TOTAL_KILL_COUNT);
         if (entityIn instanceof AbstractPlayer) {
            this.addStat(StatList.PLAYER_KILLS);
            collection.addAll(this.getScoreboard().getObjectivesForCriteria(ScoreCriteria.PLAYER_KILL_COUNT));
         } else {
            this.addStat(StatList.MOB_KILLS);
         }

         collection.addAll(this.getTeamKillObjectives(entityIn));

         for(PropertyEntry scoreobjective : collection) {
            this.getScoreboard().getOrCreateScore(this.getName(), scoreobjective).increment();
         }

         Criteria.PLAYER_KILLED_ENTITY.trigger(this, entityIn, cause);
      }

   }

   /**
    * Scores a kill for both teams' colours. The victim, named by player name or scoreboard name,
    * gains a point in objectives for being killed by the killer's team colour. The returned
    * objectives are those for killing the victim's team colour; the list is empty when the victim
    * has no team.
    */
   private Collection<PropertyEntry> getTeamKillObjectives(Entity entityIn) {
      String s = entityIn instanceof AbstractPlayer ? entityIn.getName() : entityIn.getScoreboardName();
      ScoreTeam scoreteam = this.getScoreboard().getTeam(this.getName());
      if (scoreteam != null) {
         int i = scoreteam.getColor().getIndex();
         // Colour indexes outside the criterion array, negative ones included, are skipped rather
         // than used as an index.
         if (i >= 0 && i < ScoreCriteria.KILLED_BY_TEAM.length) {
            for(PropertyEntry scoreobjective : this.getScoreboard().getObjectivesForCriteria(ScoreCriteria.KILLED_BY_TEAM[i])) {
               Score score = this.getScoreboard().getOrCreateScore(s, scoreobjective);
               score.increment();
            }
         }
      }

      ScoreTeam scoreteam1 = this.getScoreboard().getTeam(s);
      if (scoreteam1 != null) {
         int j = scoreteam1.getColor().getIndex();
         if (j >= 0 && j < ScoreCriteria.TEAM_KILL.length) {
            return this.getScoreboard().getObjectivesForCriteria(ScoreCriteria.TEAM_KILL[j]);
         }
      }

      return Lists.newArrayList();
   }

   /**
    * Called when the entity is attacked.
    */
   @Override
   public boolean hurt(DamageSource source, float amount) {
      if (this.isImmuneTo(source)) {
         return false;
      } else {
         // On a dedicated server with PvP on, fall damage passes spawn protection. Out-of-world
         // damage always passes, and everything else is refused while invulnerableTicks is
         // positive.
         boolean flag = this.server.isDedicated() && this.isPvpEnabled() && "fall".equals(source.damageType);
         if (!flag && this.invulnerableTicks > 0 && source != DamageSource.OUT_OF_WORLD) {
            return false;
         } else {
            // Damage from a player, or from an arrow whose shooter is a player, is refused when
            // canHarmPlayer says no. That covers PvP being off.
            if (source instanceof EntityDamageSource) {
               Entity entity = source.getTrueSource();
               if (entity instanceof AbstractPlayer && !this.canHarmPlayer((AbstractPlayer)entity)) {
                  return false;
               }

               if (entity instanceof AbstractArrow2) {
                  AbstractArrow2 abstractarrow = (AbstractArrow2)entity;
                  if (abstractarrow.shooter instanceof AbstractPlayer && !this.canHarmPlayer((AbstractPlayer)abstractarrow.shooter)) {
                     return false;
                  }
               }
            }

            return super.hurt(source, amount);
         }
      }
   }

   @Override
   public boolean canHarmPlayer(AbstractPlayer other) {
      // With PvP off, no player can be harmed; otherwise the base rules decide.
      return !this.isPvpEnabled() ? false : super.canHarmPlayer(other);
   }

   private boolean isPvpEnabled() {
      return this.server.isPvpAllowed();
   }

   @Override
   @Nullable
   public Entity changeDimension(int dimensionIn) {
      // Marks the player as teleporting, which makes isImmuneTo true and pauses invulnerableTime
      // until clearTeleporting runs.
      this.teleporting = true;
      // Going 0 to -1 records the entry point. Otherwise it is cleared unless the player leaves -1
      // or the target is 0, so 0 to 1 clears it and -1 to 0 keeps it.
      if (this.dimensionId == 0 && dimensionIn == -1) {
         this.enteredNetherPosition = new Vec3(this.posX, this.posY, this.posZ);
      } else if (this.dimensionId != -1 && dimensionIn != 0) {
         this.enteredNetherPosition = null;
      }

      // Moving from 1 to 1 removes the player from the world with no player list transfer. The
      // first time creditsStarted is false, the client gets a game state packet with 1 if credits
      // were not yet seen and 0 if they were, and seenCredits is then set.
      if (this.dimensionId == 1 && dimensionIn == 1) {
         this.world.removeEntity(this);
         if (!this.creditsStarted) {
            this.creditsStarted = true;
            this.connection.sendPacket(new GameStatePacket(4, this.seenCredits ? 0.0F : 1.0F));
            this.seenCredits = true;
         }

         return this;
      } else {
         if (this.dimensionId == 0 && dimensionIn == 1) {
            dimensionIn = 1;
         }

         // Other moves go through the player list. The health, food and experience trackers are
         // then reset, so the next sync resends all three.
         this.server.getPlayerList().changeDimension(this, dimensionIn);
         this.connection.sendPacket(new WorldEventPacket(1032, BlockPos.ZERO, 0, false));
         this.lastHealthPacket = -1;
         this.lastHealth = -1.0F;
         this.lastFoodSent = -1;
         return this;
      }
   }

   @Override
   public boolean canSee(ServerPlayer player) {
      // A spectating target is visible only while this player views from itself. A spectator sees
      // no non-spectator, and other pairs fall back to the base rule.
      if (player.isSpectator()) {
         return this.getSpectatingEntity() == this;
      } else {
         return this.isSpectator() ? false : super.canSee(player);
      }
   }

   private void sendTrackingPacket(BlockEntity tileEntity) {
      // A null block entity or a null update packet sends nothing.
      if (tileEntity != null) {
         BlockActionPacket spacketupdatetileentity = tileEntity.getUpdatePacket();
         if (spacketupdatetileentity != null) {
            this.connection.sendPacket(spacketupdatetileentity);
         }
      }

   }

   /**
    * Called when the player picks up an entity.
    */
   @Override
   public void onItemPickup(Entity entityIn, int quantity) {
      super.onItemPickup(entityIn, quantity);
      // Flushes container changes at once, so picked-up items show without waiting for tick().
      this.openContainer.detectAndSendChanges();
   }

   @Override
   public SleepStatus trySleep(BlockPos bedLocation) {
      SleepStatus entityplayer$enumstatus = super.trySleep(bedLocation);
      // Only a successful sleep records the stat, sends the bed packet to trackers and to this
      // client after a position resync, and fires the slept criterion.
      if (entityplayer$enumstatus == SleepStatus.OK) {
         this.addStat(StatList.SLEEP_IN_BED);
         PacketCodec<?> spacketuseentity = new EntityPositionPacket(this, bedLocation);
         this.getServerWorld().getEntityTracker().sendToTracking(this, spacketuseentity);
         this.connection.sendPositionAndRotation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
         this.connection.sendPacket(spacketuseentity);
         Criteria.SLEPT_IN_BED.trigger(this);
      }

      return entityplayer$enumstatus;
   }

   /**
    * Wake up the player if they're sleeping.
    */
   @Override
   public void wakeUp(boolean wakeImmediately, boolean updateWorldFlag, boolean setSpawn) {
      // Status 2 goes to trackers and the player itself when canDespawn holds; the position is
      // resent after waking only if a connection is set.
      if (this.canDespawn()) {
         this.getServerWorld().getEntityTracker().sendToTrackingAndSelf(this, new EntityStatusPacket(this, 2));
      }

      super.wakeUp(wakeImmediately, updateWorldFlag, setSpawn);
      if (this.connection != null) {
         this.connection.sendPositionAndRotation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
      }

   }

   /**
    * cause this entity to ride another entity
    */
   @Override
   public boolean rideEntity(Entity entityIn, boolean force) {
      // Compares the vehicle before and after the base call, so the client is resynced only when
      // mounting actually changed it.
      Entity entity = this.getVehicle();
      if (!super.rideEntity(entityIn, force)) {
         return false;
      } else {
         Entity entity1 = this.getVehicle();
         if (entity1 != entity && this.connection != null) {
            this.connection.sendPositionAndRotation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
         }

         return true;
      }
   }

   /**
    * Called when the player stops riding an entity.
    */
   @Override
   public void stopRiding() {
      // Same before-and-after check as rideEntity, so dismounting with no vehicle sends no
      // position.
      Entity entity = this.getVehicle();
      super.stopRiding();
      Entity entity1 = this.getVehicle();
      if (entity1 != entity && this.connection != null) {
         this.connection.sendPositionAndRotation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
      }

   }

   @Override
   public boolean isImmuneTo(DamageSource source) {
      return super.isImmuneTo(source) || this.isTeleporting();
   }

   /**
    * Does nothing. This player's falls are handled in onFallTick, which calls the base onFall
    * directly with its own block choice.
    */
   @Override
   protected void onFall(double distance, boolean onGround, BlockState state, BlockPos pos) {
   }

   @Override
   protected void applyFrostWalkerEffect(BlockPos pos) {
      // Spectators never trigger frost walker.
      if (!this.isSpectator()) {
         super.applyFrostWalkerEffect(pos);
      }
   }

   /**
    * Samples the block 0.2 below the feet. When that is air and the block beneath is a fence, wall
    * or fence gate, the fall counts against that lower block. At y 65.1 the sample is at 64; if 64
    * is air and 63 is a fence, the fence is used.
    */
   public void onFallTick(double y, boolean onGroundIn) {
      int i = MathHelper.floor(this.posX);
      int j = MathHelper.floor(this.posY - (double)0.2F);
      int k = MathHelper.floor(this.posZ);
      BlockPos blockpos = new BlockPos(i, j, k);
      BlockState iblockstate = this.world.getBlockState(blockpos);
      if (iblockstate.getMaterialType() == BlockProperties.AIR) {
         BlockPos blockpos1 = blockpos.down();
         BlockState iblockstate1 = this.world.getBlockState(blockpos1);
         Block block = iblockstate1.getBlock();
         if (block instanceof FenceBlock || block instanceof WallBlock || block instanceof FenceGateBlock) {
            iblockstate = iblockstate1;
            blockpos = blockpos1;
         }
      }

      super.onFall(y, onGroundIn, iblockstate, blockpos);
   }

   @Override
   public void onItemPickup(SignTileEntity signTileEntity) {
      // Records this player as the sign's editor before telling the client the sign's position.
      signTileEntity.setEditingPlayer(this);
      this.connection.sendPacket(new CachePacket(signTileEntity.getPos()));
   }

   private void incrementContainerCounter() {
      // Cycles 1 to 100: 0 becomes 1, 57 becomes 58, and 100 wraps back to 1, so a window opened
      // here never gets id 0.
      this.containerCounter = this.containerCounter % 100 + 1;
   }

   @Override
   public void onItemUse(Sender inventoryOfBlock) {
      // Spectators are refused any JvmFlagChecker whose location is set, with a red action-bar
      // message. Otherwise the window id advances, the client is told, and the new container takes
      // that id and this listener.
      if (inventoryOfBlock instanceof JvmFlagChecker && ((JvmFlagChecker) inventoryOfBlock).getLocation() != null && this.isSpectator()) {
         this.handleSystemMessage(new TranslatableText("container.spectatorCantOpen").setValue(new Style().setColor(ChatFormatting2.RED)), true);
      } else {
         this.incrementContainerCounter();
         this.connection.sendPacket(new EntityInfo(this.containerCounter, inventoryOfBlock.getSaveId(), inventoryOfBlock.getDisplayName()));
         this.openContainer = inventoryOfBlock.createContainer(this.inventory, this);
         this.openContainer.windowId = this.containerCounter;
         this.openContainer.addListener(this);
      }
   }

   @Override
   public void onPlayerHit(Inventory guiOwner) {
      if (guiOwner instanceof JvmFlagChecker && ((JvmFlagChecker) guiOwner).getLocation() != null && this.isSpectator()) {
         this.handleSystemMessage(new TranslatableText("container.spectatorCantOpen").setValue(new Style().setColor(ChatFormatting2.RED)), true);
      } else {
         // Any non-inventory container is closed first, before the lock check, so a refused locked
         // container still leaves the player on the inventory container.
         if (this.openContainer != this.defaultMoveController) {
            this.closeOpenContainer();
         }

         if (guiOwner instanceof StackHolder2) {
            StackHolder2 ilockable = (StackHolder2)guiOwner;
            // A locked holder opens only for the same team or a spectator. Anyone else gets a
            // locked message and a chest sound, no window opens, and the counter is left
            // unchanged.
            if (ilockable.hasStack() && !this.isSameTeam(ilockable.getStack()) && !this.isSpectator()) {
               this.connection.sendPacket(new ChatPacket(new TranslatableText("container.isLocked", guiOwner.getDisplayName()), ChatType.GAME_INFO));
               this.connection.sendPacket(new PlaySoundPacket(SoundEvents.CHEST_OPEN, SoundCategory.BLOCKS, this.posX, this.posY, this.posZ, 1.0F, 1.0F));
               return;
            }
         }

         this.incrementContainerCounter();
         // A Sender supplies its own type id and container; any other inventory opens as a generic
         // chest container sized to it.
         if (guiOwner instanceof Sender) {
            this.connection.sendPacket(new EntityInfo(this.containerCounter, ((Sender) guiOwner).getSaveId(), guiOwner.getDisplayName(), guiOwner.getSize()));
            this.openContainer = ((Sender) guiOwner).createContainer(this.inventory, this);
         } else {
            this.connection.sendPacket(new EntityInfo(this.containerCounter, "minecraft:container", guiOwner.getDisplayName(), guiOwner.getSize()));
            this.openContainer = new ChestContainer(this.inventory, guiOwner, this);
         }

         this.openContainer.windowId = this.containerCounter;
         this.openContainer.addListener(this);
      }
   }

   @Override
   public void onBlockPlace(InteractionHandler merchant) {
      // The container is built before the open packet because the packet's size comes from its
      // craft matrix. The recipe list, when present, follows as a custom payload that starts with
      // the window id.
      this.incrementContainerCounter();
      this.openContainer = new CraftingMenu(this.inventory, merchant, this.world);
      this.openContainer.windowId = this.containerCounter;
      this.openContainer.addListener(this);
      Inventory iinventory = ((CraftingMenu)this.openContainer).getCraftMatrix();
      ConfigNode itextcomponent = merchant.getInventory();
      this.connection.sendPacket(new EntityInfo(this.containerCounter, "minecraft:villager", itextcomponent, iinventory.getSize()));
      RecipeList merchantrecipelist = merchant.getWatchedChunk(this);
      if (merchantrecipelist != null) {
         PacketBuffer packetbuffer = new PacketBuffer(Unpooled.buffer());
         packetbuffer.writeInt(this.containerCounter);
         merchantrecipelist.writeToBuffer(packetbuffer);
         this.connection.sendPacket(new CustomPayloadPacket("MC|TrList", packetbuffer));
      }

   }

   @Override
   public void onVehicleHit(AbstractRidingHorse horse, Inventory inventoryIn) {
      if (this.openContainer != this.defaultMoveController) {
         this.closeOpenContainer();
      }

      this.incrementContainerCounter();
      // The open packet carries the horse's entity id along with the inventory's name and size.
      this.connection.sendPacket(new EntityInfo(this.containerCounter, "EntityHorse", inventoryIn.getDisplayName(), inventoryIn.getSize(), horse.getEntityId()));
      this.openContainer = new InventoryContainer(this.inventory, inventoryIn, horse, this);
      this.openContainer.windowId = this.containerCounter;
      this.openContainer.addListener(this);
   }

   @Override
   public void onItemStartUse(ItemStack stack, Hand hand) {
      Item item = stack.getItem();
      // Only written books send a payload, and it carries just the hand holding the book.
      if (item == Items.WRITTEN_BOOK) {
         PacketBuffer packetbuffer = new PacketBuffer(Unpooled.buffer());
         packetbuffer.writeHand(hand);
         this.connection.sendPacket(new CustomPayloadPacket("MC|BOpen", packetbuffer));
      }

   }

   @Override
   public void onProjectileHit(ActivatorBlockEntity activator) {
      // The activator is set pending before its update packet is built and sent.
      activator.setPending(true);
      this.sendTrackingPacket(activator);
   }

   /**
    * Updates a slot in a container.
    */
   @Override
   public void sendSlotContents(ContainerMenu containerToSend, int slotInd, ItemStack stack) {
      // Crafting result slots are never sent from here. A change to the player's own inventory
      // container fires the inventory criterion even while suppressSlotSync mutes the packet.
      if (!(containerToSend.getSlot(slotInd) instanceof CraftingResultSlot)) {
         if (containerToSend == this.defaultMoveController) {
            Criteria.INVENTORY_CHANGED.trigger(this, this.inventory);
         }

         if (!this.suppressSlotSync) {
            this.connection.sendPacket(new BlockEventPacket2(containerToSend.windowId, slotInd, stack));
         }
      }

   }

   public void sendContainerRefresh(ContainerMenu containerId) {
      this.sendContents(containerId, containerId.getCurrentStacks());
   }

   @Override
   public void sendContents(ContainerMenu containerInventory, FilledList<ItemStack> itemsList) {
      this.connection.sendPacket(new WindowItemsPacket(containerInventory.windowId, itemsList));
      // Window -1 and slot -1 carry the cursor stack, sent after the full item list.
      this.connection.sendPacket(new BlockEventPacket2(-1, -1, this.inventory.getCursorItem()));
   }

   @Override
   public void sendWindowProperty(ContainerMenu containerIn, int varToUpdate, int newValue) {
      this.connection.sendPacket(new CoordinatePacket2(containerIn.windowId, varToUpdate, newValue));
   }

   @Override
   public void sendInventory(ContainerMenu container, Inventory inventoryIn) {
      // Sends one property packet per field, mapping index i to getField(i).
      for(int i = 0; i < inventoryIn.getSizeInventory(); ++i) {
         this.connection.sendPacket(new CoordinatePacket2(container.windowId, i, inventoryIn.getField(i)));
      }

   }

   @Override
   public void closeOpenContainer() {
      // The close packet uses the current window id, so it must go out before
      // closeCurrentContainer swaps in the inventory container.
      this.connection.sendPacket(new ByteMessage(this.openContainer.windowId));
      this.closeCurrentContainer();
   }

   public void sendCursorStack() {
      if (!this.suppressSlotSync) {
         this.connection.sendPacket(new BlockEventPacket2(-1, -1, this.inventory.getCursorItem()));
      }

   }

   /**
    * Hands the held cursor item back through the container, then falls back to the inventory
    * container without telling the client.
    */
   public void closeCurrentContainer() {
      this.openContainer.returnHeldItem(this);
      this.openContainer = this.defaultMoveController;
   }

   public void setMovementInput(float strafe, float forward, boolean jump, boolean sneak) {
      // Applies only while riding. A strafe or forward value outside -1 to 1 is ignored and the
      // old value kept, so 1.5 leaves moveForward unchanged; jump and sneak are always taken.
      if (this.isRiding()) {
         if (strafe >= -1.0F && strafe <= 1.0F) {
            this.moveStrafing = strafe;
         }

         if (forward >= -1.0F && forward <= 1.0F) {
            this.moveForward = forward;
         }

         this.isJumping = jump;
         this.setSneaking(sneak);
      }

   }

   @Override
   public void incrementStat(Stat stat, int i) {
      // Null stats are ignored. Otherwise the tracker and every scoreboard objective for the
      // stat's criterion grow by i.
      if (stat != null) {
         this.advancements.incrementStat(this, stat, i);

         for(PropertyEntry scoreobjective : this.getScoreboard().getObjectivesForCriteria(stat.getCriteria())) {
            this.getScoreboard().getOrCreateScore(this.getName(), scoreobjective).addScore(i);
         }

      }
   }

   @Override
   public void unlockStat(Stat stat) {
      if (stat != null) {
         this.advancements.setStat(this, stat, 0);

         for(PropertyEntry scoreobjective : this.getScoreboard().getObjectivesForCriteria(stat.getCriteria())) {
            this.getScoreboard().getOrCreateScore(this.getName(), scoreobjective).setScore(0);
         }

      }
   }

   /**
    * Adds the given recipes to the player's recipe book.
    */
   @Override
   public void handleRecipeList(List<CraftingRecipe> recipesIn) {
      this.recipeBook.addRecipes(recipesIn, this);
   }

   @Override
   public void handleStatArray(ResourceLocation[] recipesIn) {
      // Resolves each location through RecipeManager in order and passes the resulting list to
      // handleRecipeList.
      List<CraftingRecipe> list = Lists.newArrayList();

      for(ResourceLocation resourcelocation : recipesIn) {
         list.add(RecipeManager.getRecipe(resourcelocation));
      }

      this.handleRecipeList(list);
   }

   /**
    * Removes the given recipes from the player's recipe book.
    */
   @Override
   public void handleItemList(List<CraftingRecipe> recipes) {
      this.recipeBook.removeRecipes(recipes, this);
   }

   public void respawn() {
      // Marks the player as just respawned and resets entity state; a sleeping player is woken at
      // once without updating the world or setting spawn.
      this.justRespawned = true;
      this.resetEntityState();
      if (this.sleeping) {
         this.wakeUp(true, false, false);
      }

   }

   public boolean isJustRespawned() {
      return this.justRespawned;
   }

   /**
    * Reset the value used by the server to determine if the health of the player has changed and needs to be sent to a
    * client.
    */
   public void resetLastHealth() {
      this.lastHealth = -1.0E8F;
   }

   /**
    * Sends the specified Message to the player's chat window.
    */
   @Override
   public void handleSystemMessage(ConfigNode cause, boolean actionBar) {
      this.connection.sendPacket(new ChatPacket(cause, actionBar ? ChatType.GAME_INFO : ChatType.CHAT));
   }

   @Override
   protected void finishItemUse() {
      // Only when an item is actually in use does the client get a packet with byte 9 before the
      // base finish runs; otherwise nothing happens.
      if (!this.activeItemStack.isEmpty() && this.isHandActive()) {
         this.connection.sendPacket(new EntityRemovePacket(this, (byte)9));
         super.finishItemUse();
      }

   }

   public void copyFrom(ServerPlayer that, boolean keepEverything) {
      // With keepEverything, inventory, health, food, experience, score and portal state are
      // copied. Without it, keepInventory or a spectator source copies only inventory, experience
      // and score.
      if (keepEverything) {
         this.inventory.copyInventory(that.inventory);
         this.setHealth(that.getHealth());
         this.foodStats = that.foodStats;
         this.experienceLevel = that.experienceLevel;
         this.experienceTotal = that.experienceTotal;
         this.experienceProgress = that.experienceProgress;
         this.setScore(that.getScore());
         this.lastPortalBlock = that.lastPortalBlock;
         this.lastPortalOffset = that.lastPortalOffset;
         this.teleportDirection = that.teleportDirection;
      } else if (this.world.getGameRules().getBoolean("keepInventory") || that.isSpectator()) {
         this.inventory.copyInventory(that.inventory);
         this.experienceLevel = that.experienceLevel;
         this.experienceTotal = that.experienceTotal;
         this.experienceProgress = that.experienceProgress;
         this.setScore(that.getScore());
      }

      // Always carried over: the xp seed, the ender chest inventory object itself, model flags,
      // recipe book, queued ids, the credits flag, the nether entry point and shoulder entities.
      // The sync trackers are reset so the next tick resends health and experience.
      this.xpSeed = that.xpSeed;
      this.enderChestInventory = that.enderChestInventory;
      this.getDataManager().set(playerModelFlags, that.getDataManager().get(playerModelFlags));
      this.lastHealthPacket = -1;
      this.lastHealth = -1.0F;
      this.lastFoodSent = -1;
      this.recipeBook.copyFrom(that.recipeBook);
      this.pendingDestroyIds.addAll(that.pendingDestroyIds);
      this.seenCredits = that.seenCredits;
      this.enteredNetherPosition = that.enteredNetherPosition;
      this.setLeftShoulderEntity(that.getLeftShoulderEntity());
      this.setRightShoulderEntity(that.getRightShoulderEntity());
   }

   @Override
   protected void onNewPotionEffect(EffectInstance id) {
      super.onNewPotionEffect(id);
      this.connection.sendPacket(new EntityEffectPacket(this.getEntityId(), id));
      // Nausea starting records the tick and position used by the nether travel trigger in tick().
      if (id.getEffectType() == Effects.NAUSEA) {
         this.lastPortalTick = this.ticksExisted;
         this.lastPortalPos = new Vec3(this.posX, this.posY, this.posZ);
      }

      Criteria.EFFECTS_CHANGED.trigger(this);
   }

   @Override
   protected void onChangedPotionEffect(EffectInstance id, boolean reapply) {
      super.onChangedPotionEffect(id, reapply);
      this.connection.sendPacket(new EntityEffectPacket(this.getEntityId(), id));
      Criteria.EFFECTS_CHANGED.trigger(this);
   }

   @Override
   protected void onFinishedPotionEffect(EffectInstance effect) {
      super.onFinishedPotionEffect(effect);
      this.connection.sendPacket(new PacketUseEntity(this.getEntityId(), effect.getEffectType()));
      // Nausea ending clears the position, which stops those triggers.
      if (effect.getEffectType() == Effects.NAUSEA) {
         this.lastPortalPos = null;
      }

      Criteria.EFFECTS_CHANGED.trigger(this);
   }

   @Override
   public void sendPosition(double x, double y, double z) {
      this.connection.sendPositionAndRotation(x, y, z, this.rotationYaw, this.rotationPitch);
   }

   @Override
   public void onCriticalHit(Entity enemy) {
      this.getServerWorld().getEntityTracker().sendToTrackingAndSelf(this, new EntityStatusPacket(enemy, 4));
   }

   @Override
   public void onEnchantedHit(Entity enemy) {
      this.getServerWorld().getEntityTracker().sendToTrackingAndSelf(this, new EntityStatusPacket(enemy, 5));
   }

   /**
    * Sends the player's abilities to the client.
    */
   @Override
   public void sendAbilities() {
      if (this.connection != null) {
         this.connection.sendPacket(new PacketPlayerAbilities(this.abilities));
         this.updatePotionVisuals();
      }

   }

   public core.World2 getServerWorld() {
      return (core.World2)this.world;
   }

   @Override
   public void setGameMode(GameType gameType) {
      this.gameMode.setGameType(gameType);
      // A game state packet with value 3 carries the new game type id. Spectators drop shoulder
      // entities and dismount, other modes stop spectating, and then abilities and potion visuals
      // are refreshed.
      this.connection.sendPacket(new GameStatePacket(3, gameType.getId()));
      if (gameType == GameType.SPECTATOR) {
         this.dropShoulderEntities();
         this.stopRiding();
      } else {
         this.setSpectatingEntity(this);
      }

      this.sendAbilities();
      this.markPotionsDirty();
   }

   @Override
   public boolean isSpectator() {
      return this.gameMode.getGameType() == GameType.SPECTATOR;
   }

   @Override
   public boolean isCreative() {
      return this.gameMode.getGameType() == GameType.CREATIVE;
   }

   @Override
   public void sendActionBar(ConfigNode component) {
      this.connection.sendPacket(new ChatPacket(component));
   }

   @Override
   public boolean hasPermission(int permLevel, String commandName) {
      // seed is allowed on non-dedicated servers, and tell, help, me and trigger are always
      // allowed. Anything else needs op status, compared against the op entry's level or, without
      // an entry, the server default. An op entry at level 2 passes permLevel 2 and fails 3.
      if ("seed".equals(commandName) && !this.server.isDedicated()) {
         return true;
      } else if (!"tell".equals(commandName) && !"help".equals(commandName) && !"me".equals(commandName) && !"trigger".equals(commandName)) {
         if (this.server.getPlayerList().isOp(this.getGameProfile())) {
            OpEntry oplistentry = this.server.getPlayerList().getOps().get(this.getGameProfile());
            if (oplistentry != null) {
               return oplistentry.getLevel() >= permLevel;
            } else {
               return this.server.getOpPermissionLevel() >= permLevel;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public String getDimensionName() {
      // Keeps the text after the first / up to the first : that follows, so name/host:port gives
      // host. With no / the whole string is kept; with no : after it, substring throws
      // StringIndexOutOfBoundsException.
      String s = this.connection.networkConnection.getRemoteAddress().toString();
      s = s.substring(s.indexOf("/") + 1);
      s = s.substring(0, s.indexOf(":"));
      return s;
   }

   public void updateClientSettings(OpenWindowPacket packetIn) {
      this.language = packetIn.getTitle();
      this.clientSettings = packetIn.getWindowType();
      this.filteringEnabled = packetIn.isUseTitle();
      this.getDataManager().set(playerModelFlags, (byte)packetIn.getSlotCount());
      // The main hand is stored as 0 for left and 1 for anything else.
      this.getDataManager().set(mainHand, (byte)(packetIn.getInventoryType() == MainHand.LEFT ? 0 : 1));
   }

   public ChatVisibility getClientSettings() {
      return this.clientSettings;
   }

   public void sendTitle(String title, String subtitle) {
      this.connection.sendPacket(new TitlePacket(title, subtitle));
   }

   @Override
   public BlockPos getSpawnPosition() {
      // Half a block is added to y before the block position is built.
      return new BlockPos(this.posX, this.posY + 0.5D, this.posZ);
   }

   public void updateLastActionTime() {
      this.lastActionTime = MinecraftServer2.getCurrentTimeMillis();
   }

   public AdvancementTracker getAdvancements() {
      return this.advancements;
   }

   public RecipeBookManager getRecipeBook() {
      return this.recipeBook;
   }

   public void addPassenger(Entity entityIn) {
      // Player ids go out at once in their own packet. Other ids wait in pendingDestroyIds for the
      // next tick() flush, and removePassenger can still take them out before then.
      if (entityIn instanceof AbstractPlayer) {
         this.connection.sendPacket(new IntArrayPacket(entityIn.getEntityId()));
      } else {
         this.pendingDestroyIds.add(Integer.valueOf(entityIn.getEntityId()));
      }

   }

   public void removePassenger(Entity entityIn) {
      this.pendingDestroyIds.remove(Integer.valueOf(entityIn.getEntityId()));
   }

   @Override
   protected void updatePotionVisuals() {
      // Spectators lose potion visuals and are made invisible; in every case the tracker then
      // re-evaluates who can see the player.
      if (this.isSpectator()) {
         this.clearPotionVisuals();
         this.setInvisible(true);
      } else {
         super.updatePotionVisuals();
      }

      this.getServerWorld().getEntityTracker().updateVisibility(this);
   }

   public Entity getSpectatingEntity() {
      return this.spectatingEntity == null ? this : this.spectatingEntity;
   }

   public void setSpectatingEntity(Entity entityToSpectate) {
      Entity entity = this.getSpectatingEntity();
      // Null means the player itself. The client is told and moved only when the target actually
      // changes, so setting the same target twice sends nothing.
      this.spectatingEntity = entityToSpectate == null ? this : entityToSpectate;
      if (entity != this.spectatingEntity) {
         this.connection.sendPacket(new EntityReferencePacket(this.spectatingEntity));
         this.sendPosition(this.spectatingEntity.posX, this.spectatingEntity.posY, this.spectatingEntity.posZ);
      }

   }

   /**
    * Decrements the entity's invulnerability cooldown timer
    */
   @Override
   protected void decrementInvulnerability() {
      if (this.invulnerableTime > 0 && !this.teleporting) {
         --this.invulnerableTime;
      }

   }

   @Override
   public void attackTargetEntity(Entity target) {
      // A spectator's attack selects the target to spectate instead of hitting it.
      if (this.gameMode.getGameType() == GameType.SPECTATOR) {
         this.setSpectatingEntity(target);
      } else {
         super.attackTargetEntity(target);
      }

   }

   public long getLastActionTime() {
      return this.lastActionTime;
   }

   @Nullable
   public ConfigNode getTabHeader() {
      // Always returns null.
      return null;
   }

   @Override
   public void swingArm(Hand hand) {
      super.swingArm(hand);
      // Each swing restarts the attack strength timer.
      this.resetAttackStrengthTicker();
   }

   public boolean isTeleporting() {
      return this.teleporting;
   }

   public void clearTeleporting() {
      this.teleporting = false;
   }

   public void triggerStatus() {
      this.setFlag(7, true);
   }

   public void triggerStatusPulse() {
      // Sets and clears flag 7 in one call, so it ends false, while triggerStatus leaves it set.
      this.setFlag(7, true);
      this.setFlag(7, false);
   }

   public PlayerAdvancements getStatHandler() {
      return this.statHandler;
   }

   @Nullable
   public Vec3 getEnteredNetherPosition() {
      return this.enteredNetherPosition;
   }
}
