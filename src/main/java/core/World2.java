/*
 * Runs one server-side world each tick by advancing time and weather, spawning mobs, ticking
 * chunks and random blocks, running scheduled block ticks and queued block events, and sending the
 * results to players as packets. Scheduled ticks are kept twice: a hash set for duplicate checks
 * and a sorted set for run order. runScheduledTicks moves due entries from both into
 * currentTickList before running them. New entities pass canAddEntity before onEntityAdded, and
 * onEntityAdded and onEntityRemoved keep the id and UUID maps in step. init must follow
 * construction to set up stored data, scoreboard, managers and border, and saveWorldData writes
 * the border back into the same level-data fields init reads.
 */
package core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import app.core.*;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.loot.LootTableManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Hands queued tasks and thread checks to the server, so TaskExecutor callers end up on the
 * server's own thread.
 */
public class World2 extends World implements TaskExecutor {
   private static final Logger LOGGER = LogManager.getLogger();
   /**
    * Supplies the player list for packets, the monster and animal settings, block protection and
    * the other worlds flushed during saving.
    */
   private final MinecraftServer2 server;
   private final EntityTracker2 entityTracker;
   /**
    * This is a different object from the ServerChunkCache that getChunkProvider returns.
    * updateBlocks walks its chunks, tick calls its tick, and saveLevel drops every loaded chunk
    * for which its hasChunk is false.
    */
   private final TicketManager2 chunkProvider;
   /**
    * Must hold exactly the same entries as scheduledTicks. It serves the duplicate checks, and
    * runScheduledTicks throws IllegalStateException when the two sizes differ.
    */
   private final Set<ScheduledTick2> pendingTickSet = Sets.newHashSet();
   /**
    * Ordered copy of pendingTickSet. runScheduledTicks always takes entries from first(), so this
    * ordering decides which ticks run first.
    */
   private final TreeSet<ScheduledTick2> scheduledTicks = new TreeSet<>();
   /**
    * Filled in onEntityAdded and emptied in onEntityRemoved. canAddEntity reads it to find
    * duplicate UUIDs.
    */
   private final Map<UUID, Entity> entitiesByUuid = Maps.newHashMap();
   public boolean savingDisabled;
   /**
    * Set by updateAllPlayersSleeping, cleared by wakeUpAllPlayers, and read by areAllPlayersAsleep
    * as a first gate before the per-player check.
    */
   private boolean allPlayersSleeping;
   /**
    * Counts updateEntities calls made while no players are present. The post-increment compares
    * the old value, so calls with old values 0 to 299 still update entities, and from the 301st
    * call on they return early until resetIdleTimeout sets it to 0.
    */
   private int idleTimeout;
   /**
    * Its cleanExpiredPortals runs once per tick with the total world time.
    */
   private final PortalTeleporter raidManager;
   private final SpawnHelper specialSpawner = new SpawnHelper();
   protected final AreaMobSpawner portalForcer = new AreaMobSpawner(this);
   // two queues used alternately so events added while firing are handled in the next pass
   private final EntryList3[] blockEventQueues = new EntryList3[]{new EntryList3(), new EntryList3()};
   /**
    * Is 0 or 1 and picks the queue that addBlockEvent writes to. fireBlockEvents flips it with XOR
    * before draining the other queue.
    */
   private int blockEventIndex;
   /**
    * Holds only the ticks taken out during the current runScheduledTicks pass. isTickRunning
    * checks it, and runScheduledTicks clears it before returning.
    */
   private final List<ScheduledTick2> currentTickList = Lists.newArrayList();

   /**
    * The int is a dimension id for DimensionKind.getById. setWorld runs before createChunkProvider
    * because that call reads this.dimension, and the border size comes from the server's maximum
    * world size. Storage, scoreboard and managers are not ready until init is called.
    */
   public World2(MinecraftServer2 minecraftServer, SaveHandler saveHandler, LevelData levelData, int i, SectionProfiler sectionProfiler) {
      super(saveHandler, levelData, DimensionKind.getById(i).createDimension(), sectionProfiler, false);
      this.server = minecraftServer;
      this.entityTracker = new EntityTracker2(this);
      this.chunkProvider = new TicketManager2(this);
      this.dimension.setWorld(this);
      this.chunkCache = this.createChunkProvider();
      this.raidManager = new PortalTeleporter(this);
      this.calculateInitialSkylight();
      this.ure();
      this.getWorldBorder().setSize(minecraftServer.getMaxWorldSize());
   }

   @Override
   public World init() {
      // The village collection and scoreboard come from dataStore when stored there. Otherwise
      // they are created and registered with dataStore, so the later dataStore.saveAll() writes
      // them out.
      this.dataStore = new DataStore(this.saveHandler);
      String string = VillageCollection.getFileName(this.dimension);
      VillageCollection villageCollection = (VillageCollection)this.dataStore.loadData(VillageCollection.class, string);

      if(villageCollection == null) {
         this.villages = new VillageCollection(this);
         this.dataStore.addData(string, this.villages);
      } else {
         this.villages = villageCollection;
         this.villages.setWorld(this);
      }

      // A new scoreboard is built on every init. The stored ScoreboardData is attached to it, and
      // a TaskRunnable wrapping that data is added as a listener.
      this.scoreboard = new TrackerSync(this.server);
      ScoreboardData scoreboard = (ScoreboardData)this.dataStore.loadData(ScoreboardData.class, "scoreboard");

      if(scoreboard == null) {
         scoreboard = new ScoreboardData();
         this.dataStore.addData("scoreboard", scoreboard);
      }

      scoreboard.setScoreboard(this.scoreboard);
      ((TrackerSync)this.scoreboard).addListener(new TaskRunnable(scoreboard));
      // All three managers read from subfolders of the save's data directory: data/loot_tables,
      // data/advancements and data/functions.
      this.lootTableManager = new LootTableManager(new File(new File(this.saveHandler.getDataDirectory(), "data"), "loot_tables"));
      this.advancementManager = new AdvancementStore(new File(new File(this.saveHandler.getDataDirectory(), "data"), "advancements"));
      this.functionManager = new FunctionManager(new File(new File(this.saveHandler.getDataDirectory(), "data"), "functions"), this.server);
      this.getWorldBorder().setCenter(this.worldInfo.getBorderCenterX(), this.worldInfo.getBorderCenterZ());
      this.getWorldBorder().setDamagePerBlock(this.worldInfo.getBorderDamagePerBlock());
      this.getWorldBorder().setSafeZone(this.worldInfo.getBorderSafeZone());
      this.getWorldBorder().setWarningBlocks(this.worldInfo.getBorderWarningBlocks());
      this.getWorldBorder().setWarningTime(this.worldInfo.getBorderWarningTime());

      // A positive lerp time restores a resize that was still in progress, running from the saved
      // size to the saved target over the remaining time. Zero or a negative value sets a fixed
      // diameter.
      if(this.worldInfo.getBorderSizeLerpTime() > 0L) {
         this.getWorldBorder().setTransition(this.worldInfo.getBorderSize(), this.worldInfo.getBorderSizeLerpTarget(), this.worldInfo.getBorderSizeLerpTime());
      } else {
         this.getWorldBorder().setDiameter(this.worldInfo.getBorderSize());
      }

      return this;
   }

   @Override
   public void tick() {
      // Order matters here: sleep handling, spawning and chunk ticks come first, then the time
      // step, scheduled ticks, random block ticks, chunk map, villages and portals, and block
      // events come last.
      super.tick();

      // Hardcore worlds are forced back to HARD on every tick, so any other difficulty lasts at
      // most one tick.
      if(this.getWorldInfo().isHardcore() && this.getDifficulty() != Difficulty.HARD) {
         this.getWorldInfo().setDifficulty(Difficulty.HARD);
      }

      this.dimension.getLightTexture().clearCache();

      if(this.areAllPlayersAsleep()) {
         if(this.getGameRules().getBoolean("doDaylightCycle")) {
            // Rounds up to the next multiple of 24000. Example: day time 30000 gives 54000 - 6000
            // = 48000. A value already on a multiple, such as 48000, gives 72000, a full day
            // ahead.
            long i = this.worldInfo.getDayTime() + 24000L;
            this.worldInfo.setDayTime(i - i % 24000L);
         }

         this.wakeUpAllPlayers();
      }

      this.profiler.push("mobSpawner");

      if(this.getGameRules().getBoolean("doMobSpawning") && this.worldInfo.getTerrainType() != WorldType.DEBUG_ALL_BLOCK_STATES) {
         // The last argument is true only on ticks where total time is a multiple of 400.
         this.specialSpawner.countSpawnable(this, this.spawnHostileMobs, this.spawnPeacefulMobs, this.worldInfo.getTime() % 400L == 0L);
      }

      this.profiler.popAndPush("chunkSource");
      this.chunkCache.tick();
      int i = this.calculateSkylightSubtracted(1.0F);

      // setSkylightSubtracted is called only when the computed value differs from the current
      // one.
      if(i != this.getSkylightSubtracted()) {
         this.setSkylightSubtracted(i);
      }

      // Total time always advances by one. Day time advances only under doDaylightCycle, so the
      // two counters can drift apart.
      this.worldInfo.setTime(this.worldInfo.getTime() + 1L);

      if(this.getGameRules().getBoolean("doDaylightCycle")) {
         this.worldInfo.setDayTime(this.worldInfo.getDayTime() + 1L);
      }

      this.profiler.popAndPush("tickPending");
      // false means only ticks whose scheduled time has been reached are run.
      this.runScheduledTicks(false);
      this.profiler.popAndPush("tickBlocks");
      this.updateBlocks();
      this.profiler.popAndPush("chunkMap");
      this.chunkProvider.tick();
      this.profiler.popAndPush("village");
      this.villages.tick();
      this.portalForcer.update();
      
      this.profiler.popAndPush("portalForcer");
      this.raidManager.cleanExpiredPortals(this.getTotalWorldTime());
      this.profiler.pop();
      
      // Runs after all other tick work. Events queued anywhere earlier in this tick are therefore
      // fired and sent within the same tick.
      this.fireBlockEvents();
   }

   @Nullable
   public SpawnEntry2 findFirstEntity(MobCategory category, BlockPos pos) {
      // Returns a random entry chosen by EntryPicker from the spawn list for this category and
      // position, or null when the list is null or empty.
      List<SpawnEntry2> list = this.getChunkProvider().getSpawnList(category, pos);
      return list != null && !list.isEmpty()?EntryPicker.getRandomItem(this.rand, list):null;
   }

   public boolean isEntityInArea(MobCategory mobCategory, SpawnEntry2 entry, BlockPos pos) {
      List<SpawnEntry2> list = this.getChunkProvider().getSpawnList(mobCategory, pos);
      // True only when the spawn list at pos is non-empty and contains the given entry.
      return list != null && !list.isEmpty()?list.contains(entry):false;
   }

   @Override
   public void updateAllPlayersSleeping() {
      this.allPlayersSleeping = false;

      if(!this.playerEntities.isEmpty()) {
         int i = 0;
         int j = 0;
         Iterator iterator = this.playerEntities.iterator();

         while(iterator.hasNext()) {
            AbstractPlayer player = (AbstractPlayer)iterator.next();

            if(player.isSpectator()) {
               ++i;
            } else if(player.isSleeping()) {
               ++j;
            }
         }

         // Spectators are left out of the required count. Example: 5 players, 1 spectator and 4
         // sleeping gives 4 >= 5 - 1, so the flag is true. With only spectators, j is 0 and the
         // flag stays false.
         this.allPlayersSleeping = j > 0 && j >= this.playerEntities.size() - i;
      }
   }

   protected void wakeUpAllPlayers() {
      this.allPlayersSleeping = false;
      // The sleepers are copied into a list first, so the loop does not iterate playerEntities
      // while wakeUp runs.
      Iterator iterator = this.playerEntities.stream().filter(AbstractPlayer::isSleeping).collect(Collectors.toList()).iterator();

      while(iterator.hasNext()) {
         AbstractPlayer player = (AbstractPlayer)iterator.next();
         // Each sleeper is woken through wakeUp(false, false, true).
         player.wakeUp(false, false, true);
      }

      if(this.getGameRules().getBoolean("doWeatherCycle")) {
         // Rain and thunder are cleared, with their timers set to 0, only when doWeatherCycle is
         // on.
         this.resetWeatherTimers();
      }

   }

   private void resetWeatherTimers() {
      this.worldInfo.setRainTime(0);
      this.worldInfo.setRaining(false);
      this.worldInfo.setThunderTime(0);
      this.worldInfo.setThundering(false);
   }

   public boolean areAllPlayersAsleep() {
      // Needs the flag from updateAllPlayersSleeping and a false isClient. Then it returns true
      // only if every player who is not a spectator isFullyAsleep.
      if(this.allPlayersSleeping && !this.isClient) {
         Iterator iterator = this.playerEntities.iterator();

         AbstractPlayer player;
         do {
            if(!iterator.hasNext()) {
               return true;
            }

            player = (AbstractPlayer)iterator.next();
         } while(player.isSpectator() || player.isFullyAsleep());

         return false;
      } else {
         return false;
      }
   }

   @Override
   public void setInitialSpawnLocation() {
      // A spawn Y of 0 or below is replaced by getSeaLevel() + 1.
      if(this.worldInfo.getSpawnY() <= 0) {
         this.worldInfo.setSpawnY(this.getSeaLevel() + 1);
      }

      int i = this.worldInfo.getSpawnX();
      int j = this.worldInfo.getSpawnZ();
      int k = 0;

      // Random walk from the saved X and Z until the ground found at that column is not AIR. Each
      // step moves -7 to +7 on each axis. After 10000 steps the walk stops and the last position
      // is saved anyway.
      while(this.getGroundAboveSeaLevel(new BlockPos(i, 0, j)).getMaterialInfo() == BlockProperties.AIR) {
         i += this.rand.nextInt(8) - this.rand.nextInt(8);
         j += this.rand.nextInt(8) - this.rand.nextInt(8);
         ++k;
         if(k == 10000) {
            break;
         }
      }

      this.worldInfo.setSpawnX(i);
      this.worldInfo.setSpawnZ(j);
   }

   @Override
   protected boolean isChunkLoaded(int i, int j, boolean flag) {
      // The boolean is ignored. Only the chunk provider's isChunkLoaded decides.
      return this.getChunkProvider().isChunkLoaded(i, j);
   }

   protected void checkPlayerLight() {
      this.profiler.push("playerCheckLight");
      int j;
      int k;
      int l;

      if(!this.playerEntities.isEmpty()) {
         // Each call samples one random player and checks light at a single random block within -5
         // to +5 of that player on every axis, since nextInt(11) - 5 covers that range.
         int i = this.rand.nextInt(this.playerEntities.size());
         AbstractPlayer player = this.playerEntities.get(i);

         j = MathHelper.floor(player.posX) + this.rand.nextInt(11) - 5;
         k = MathHelper.floor(player.posY) + this.rand.nextInt(11) - 5;
         l = MathHelper.floor(player.posZ) + this.rand.nextInt(11) - 5;
         this.checkLight(new BlockPos(j, k, l));
      }

      this.profiler.pop();
   }

   @Override
   protected void updateBlocks() {
      this.checkPlayerLight();

      // Debug worlds only tick their chunks here. They get no relight checks, lightning, ice, snow
      // or random block ticks.
      if(this.worldInfo.getTerrainType() == WorldType.DEBUG_ALL_BLOCK_STATES) {
         Iterator iterator = this.chunkProvider.chunkIterator();

         while(iterator.hasNext()) {
            Chunk chunk = (Chunk)iterator.next();
            chunk.onTick(false);
         }
      } else {
         // randomTickSpeed is how many random blocks are picked per ticking section of each chunk
         // per tick. Zero or a negative value skips random ticks entirely.
         int i = this.getGameRules().getInt("randomTickSpeed");
         boolean flag = this.isRaining();
         boolean flag1 = this.isThundering();

         this.profiler.push("pollingChunks");
         Iterator iterator = this.chunkProvider.chunkIterator();

         while(iterator.hasNext()) {
            this.profiler.push("getChunk");
            Chunk chunk = (Chunk)iterator.next();
            // Block coordinates of the chunk's corner, used to turn the 0 to 15 offsets below into
            // world positions.
            int k = chunk.x * 16;
            int l = chunk.z * 16;

            this.profiler.popAndPush("checkNextLight");
            chunk.enqueueRelightChecks();
            this.profiler.popAndPush("tickChunk");
            chunk.onTick(false);
            int i1;
            BlockPos pos;
            RegionalDifficulty difficulty;

            this.profiler.popAndPush("thunder");
            // Needs both rain and thunder, then a 1 in 100000 chance for each chunk each tick.
            if(flag && flag1 && this.rand.nextInt(100000) == 0) {
               // linear congruential step for the pseudo-random position inside the chunk
               this.lcgSeed = this.lcgSeed * 3 + 1013904223;
               // The low 4 bits give the X offset and bits 8 to 11 give the Z offset. Example: i1
               // = 0x0A05 gives X offset 5 and Z offset 10.
               i1 = this.lcgSeed >> 2;
               pos = this.getLightningPos(new BlockPos(k + (i1 & 15), 0, l + (i1 >> 8 & 15)));
               if(this.Pie(pos)) {
                  difficulty = this.getDifficultyForLocation(pos);
                  // The chance grows with local difficulty. Example: an intensity of 2.0 gives a 2
                  // percent trap skeleton, and then the bolt is made with true instead of false.
                  if(this.getGameRules().getBoolean("doMobSpawning") && this.rand.nextDouble() < difficulty.getIntensity() * 0.01D) {
                     TrapSkeleton skeletonTrap = new TrapSkeleton(this);
                     skeletonTrap.setTrap(true);
                     skeletonTrap.setGrowingAge(0);
                     skeletonTrap.setPosition(pos.getX(), pos.getY(), pos.getZ());
                     this.spawnEntity(skeletonTrap);
                     this.addWeatherEffect(new LightningBolt(this, pos.getX(), pos.getY(), pos.getZ(), true));
                  } else {
                     this.addWeatherEffect(new LightningBolt(this, pos.getX(), pos.getY(), pos.getZ(), false));
                  }
               }
            }

            this.profiler.popAndPush("iceandsnow");
            // A 1 in 16 chance for each chunk each tick to pick one column. Ice forms one block
            // below the precipitation height. Snow and rain filling happen only while raining.
            if(this.rand.nextInt(16) == 0) {
               this.lcgSeed = this.lcgSeed * 3 + 1013904223;
               i1 = this.lcgSeed >> 2;
               BlockPos blockPos = this.getPrecipitationHeight(new BlockPos(k + (i1 & 15), 0, l + (i1 >> 8 & 15)));
               BlockPos blockPos1 = blockPos.down();
               if(this.canBlockFreezeWater(blockPos1)) {
                  this.setBlockState(blockPos1, Blocks.ICE.getDefaultState());
               }

               if(flag && this.canSnowAt(blockPos, true)) {
                  this.setBlockState(blockPos, Blocks.SNOW_LAYER.getDefaultState());
               }

               if(flag && this.getBiome(blockPos1).canRain()) {
                  this.getBlockState(blockPos1).getBlock().fillWithRain(this, blockPos1);
               }
            }

            this.profiler.popAndPush("tickBlocks");
            if(i > 0) {
               ChunkData[] arrays = chunk.getBlockStorageArray();
               int index = arrays.length;

               for(int i2 = 0; i2 < index; ++i2) {
                  ChunkData storage = arrays[i2];
                  
                  // Empty sections and sections without ticking blocks are skipped, so their
                  // random ticks cost nothing.
                  if(storage != Chunk.NULL_BLOCK_STORAGE && storage.hasTickingBlocks()) {
                     for(int i3 = 0; i3 < i; ++i3) {
                        this.lcgSeed = this.lcgSeed * 3 + 1013904223;
                        // Offsets come from one LCG value: X from bits 0 to 3, Z from bits 8 to 11
                        // and Y from bits 16 to 19. Example: 0x0C0305 gives X 5, Z 3 and Y 12. The
                        // world Y adds the section's getYPosition.
                        int i4 = this.lcgSeed >> 2;
                        int i5 = i4 & 15;
                        int i6 = i4 >> 8 & 15;
                        int i7 = i4 >> 16 & 15;
                        BlockState blockState = storage.getBlockState(i5, i7, i6);
                        Block block = blockState.getBlock();

                        this.profiler.push("randomTick");
                        if(block.getTickRandomly()) {
                           block.randomTick(this, new BlockPos(i5 + k, i7 + storage.getYPosition(), i6 + l), blockState, this.rand);
                        }

                        this.profiler.pop();
                     }
                  }
               }
            }

            this.profiler.pop();
         }

         this.profiler.pop();
      }

   }

   /**
    * Aims the bolt at a random attackable living entity found in the column from the precipitation
    * height up to getHeight, widened by 3 on all sides. With no such entity it uses the
    * precipitation height, raised by 2 when its Y is -1.
    */
   protected BlockPos getLightningPos(BlockPos blockPos) {
      BlockPos blockPos1 = this.getPrecipitationHeight(blockPos);
      AxisAlignedBox axisAlignedBB = (new AxisAlignedBox(blockPos1, new BlockPos(blockPos1.getX(), this.getHeight(), blockPos1.getZ()))).inflate(3.0D);
      List list = this.getEntitiesWithinAABB(LivingEntity.class, axisAlignedBB, new AttackablePredicate(this));

      if(!list.isEmpty()) {
         return ((LivingEntity)list.get(this.rand.nextInt(list.size()))).getPosition();
      } else {
         if(blockPos1.getY() == -1) {
            blockPos1 = blockPos1.up(2);
         }

         return blockPos1;
      }
   }

   @Override
   public boolean isTickRunning(BlockPos blockPos, Block block2) {
      ScheduledTick2 nextTickListEntry = new ScheduledTick2(blockPos, block2);
      return this.currentTickList.contains(nextTickListEntry);
   }

   @Override
   public boolean isTickingScheduled(BlockPos blockPos, Block block2) {
      ScheduledTick2 nextTickListEntry = new ScheduledTick2(blockPos, block2);
      return this.pendingTickSet.contains(nextTickListEntry);
   }

   @Override
   public void scheduleUpdate(BlockPos blockPos, Block block2, int i) {
      // A plain schedule uses priority 0.
      this.updateBlockTick(blockPos, block2, i, 0);
   }

   @Override
   public void updateBlockTick(BlockPos blockPos, Block block2, int i, int j) {
      BlockProperties material = block2.getDefaultState().getMaterialInfo();

      // When scheduledUpdatesAreImmediate is set, blocks that requiresUpdates are ticked at once
      // instead of scheduled. That happens only if isAreaLoaded holds for the 8-block box around
      // them. Other non-air blocks get their delay forced to 1.
      if(this.scheduledUpdatesAreImmediate && material != BlockProperties.AIR) {
         if(block2.requiresUpdates()) {
            if(this.isAreaLoaded(blockPos.add(-8, -8, -8), blockPos.add(8, 8, 8))) {
               BlockState iBlockState = this.getBlockState(blockPos);
               if(iBlockState.getMaterialInfo() != BlockProperties.AIR && iBlockState.getBlock() == block2) {
                  iBlockState.getBlock().updateTick(this, blockPos, iBlockState, this.rand);
               }
            }

            return;
         }

         // In immediate mode, a non-air block that does not requiresUpdates is still queued, but
         // with delay 1 instead of the requested delay.
         i = 1;
      }

      ScheduledTick2 nextTickListEntry = new ScheduledTick2(blockPos, block2);

      // Nothing is scheduled when isInsideWorld(pos) is false.
      if(this.isInsideWorld(blockPos)) {
         if(material != BlockProperties.AIR) {
            // Air blocks get no scheduled time or priority here and keep whatever ScheduledTick2
            // starts with.
            nextTickListEntry.setScheduledTime(i + this.worldInfo.getTime());
            nextTickListEntry.setPriority(j);
         }

         // If an equal entry is already pending, the new delay and priority are dropped and the
         // earlier entry stands.
         if(!this.pendingTickSet.contains(nextTickListEntry)) {
            this.pendingTickSet.add(nextTickListEntry);
            this.scheduledTicks.add(nextTickListEntry);
         }
      }

   }

   @Override
   public void scheduleUpdateWithPriority(BlockPos pos, Block block, int delay, int priority) {
      // Skips immediate mode and the isInsideWorld check. It sets the priority for every block,
      // and a scheduled time only for non-air blocks.
      ScheduledTick2 tick = new ScheduledTick2(pos, block);
      tick.setPriority(priority);
      BlockProperties material = block.getDefaultState().getMaterialInfo();

      if(material != BlockProperties.AIR) {
         tick.setScheduledTime(delay + worldInfo.getTime());
      }

      if(!pendingTickSet.contains(tick)) {
         pendingTickSet.add(tick);
         scheduledTicks.add(tick);
      }
   }

   @Override
   public void updateEntities() {
      if(this.playerEntities.isEmpty()) {
         if(this.idleTimeout++ >= 300) {
            return;
         }
      } else {
         // Any player present resets the idle count, so entity updates resume right away.
         this.resetIdleTimeout();
      }

      this.dimension.resetFog();
      // When the idle limit is reached, fog reset and all entity updates are skipped for this
      // call.
      super.updateEntities();
   }

   @Override
   protected void tickEntitiesAndBlockEntities() {
      super.tickEntitiesAndBlockEntities();
      this.profiler.popAndPush("players");

      // Players are handled here, after the entities and block entities ticked by super.
      for(int i = 0; i < this.playerEntities.size(); ++i) {
         Entity entity = this.playerEntities.get(i);

         Entity entity1 = entity.getRidingEntity();
         if(entity1 != null) {
            // A player on a live vehicle that still lists it as a passenger is skipped here,
            // including the removal step. Otherwise a stale mount is cleared before ticking.
            if(!entity1.isDead && entity1.isPassenger(entity)) {
               continue;
            }

            entity.dismountRidingEntity();
         }

         this.profiler.push("tick");

         if(!entity.isDead) {
            try {
               this.updateEntity(entity);
            } catch (Throwable throwable) {
               // Any failure while ticking a player becomes a CrashException carrying that
               // player's details, which stops the tick.
               CrashReport crashReport = CrashReport.makeCrashReport(throwable, "Ticking player");
               CrashReport2 crashReportCategory = crashReport.makeCategory("Player being ticked");
               entity.addEntityCrashInfo(crashReportCategory);
               throw new CrashException(crashReport);
            }
         }

         this.profiler.pop();
         this.profiler.push("remove");

         // A dead player is taken out of its chunk only if it had been added to one and that chunk
         // is loaded. It always leaves loadedEntityList and the lookup maps.
         if(entity.isDead) {
            int j = entity.chunkCoordX;
            int k = entity.chunkCoordZ;

            if(entity.addedToChunk && this.isChunkLoaded(j, k, true)) {
               this.getChunk(j, k).removeEntity(entity);
            }

            this.loadedEntityList.remove(entity);
            this.onEntityRemoved(entity);
         }

         this.profiler.pop();
      }

   }

   public void resetIdleTimeout() {
      this.idleTimeout = 0;
   }

   @Override
   public boolean runScheduledTicks(boolean bl) {
      if(this.worldInfo.getTerrainType() == WorldType.DEBUG_ALL_BLOCK_STATES) {
         return false;
      } else {
         int i = this.scheduledTicks.size();

         if(i != this.pendingTickSet.size()) {
            throw new IllegalStateException("TickNextTick list out of synch");
         } else {
            // At most 65536 ticks are taken per call. The rest stay queued and make the method
            // return true.
            if(i > 65536) {
               i = 65536;
            }

            this.profiler.push("cleaning");

            for(int j = 0; j < i; ++j) {
               ScheduledTick2 nextTickListEntry = this.scheduledTicks.first();
               // The set is sorted, so the first entry that is not yet due means no later entry is
               // due either.
               if(!bl && nextTickListEntry.scheduledTime > this.worldInfo.getTime()) {
                  break;
               }

               // Removing from both sets keeps their sizes equal, which the sync check at the top
               // depends on.
               this.scheduledTicks.remove(nextTickListEntry);
               this.pendingTickSet.remove(nextTickListEntry);
               this.currentTickList.add(nextTickListEntry);
            }

            this.profiler.pop();
            this.profiler.push("ticking");
            Iterator iterator = this.currentTickList.iterator();

            while(iterator.hasNext()) {
               ScheduledTick2 nextTickListEntry1 = (ScheduledTick2)iterator.next();
               iterator.remove();
               // A radius of 0 means isAreaLoaded checks only the tick's own position.
               byte radius = 0;

               if(this.isAreaLoaded(nextTickListEntry1.position.add(-radius, -radius, -radius), nextTickListEntry1.position.add(radius, radius, radius))) {
                  BlockState iBlockState = this.getBlockState(nextTickListEntry1.position);
                  // A tick runs only if the same block is still at the position and it is not air.
                  // Otherwise the entry is dropped without running.
                  if(iBlockState.getMaterialInfo() != BlockProperties.AIR && Block.isEqualTo(iBlockState.getBlock(), nextTickListEntry1.getBlock())) {
                     try {
                        iBlockState.getBlock().updateTick(this, nextTickListEntry1.position, iBlockState, this.rand);
                     } catch (Throwable throwable) {
                        CrashReport crashReport = CrashReport.makeCrashReport(throwable, "Exception while ticking a block");
                        CrashReport2 crashReportCategory = crashReport.makeCategory("Block being ticked");
                        CrashReport2.addBlockInfo(crashReportCategory, nextTickListEntry1.position, iBlockState);
                        throw new CrashException(crashReport);
                     }
                  }
               } else {
                  // When the area is not available, the tick is rescheduled through scheduleUpdate
                  // with delay 0. updateBlockTick may raise that to 1.
                  this.scheduleUpdate(nextTickListEntry1.position, nextTickListEntry1.getBlock(), 0);
               }
            }

            this.profiler.pop();
            // The list is emptied here, so isTickRunning is false between passes.
            this.currentTickList.clear();
            return !this.scheduledTicks.isEmpty();
         }
      }
   }

   @Override
   @Nullable
   public List<ScheduledTick2> getPendingTicks(Chunk chunk, boolean regenerateAll) {
      ChunkPos chunkPos = chunk.getChunkCoordIntPair();
      // Example: chunk x = 3 gives i = 48 - 2 = 46 and j = 46 + 18 = 64. getPendingTicksInBox
      // treats max as exclusive, so the box covers x 46..63.
      int i = (chunkPos.x << 4) - 2;
      int j = i + 16 + 2;
      int k = (chunkPos.z << 4) - 2;
      int l = k + 16 + 2;
      // The Y range given here plays no part, because getPendingTicksInBox compares only X and Z.
      return this.getPendingTicksInBox(new StructureBoundingBox(i, 0, k, j, 256, l), regenerateAll);
   }

   @Override
   @Nullable
   public List<ScheduledTick2> getPendingTicksInBox(StructureBoundingBox box, boolean removeEntries) {
      // Returns null, not an empty list, when no entry falls inside the box.
      List<ScheduledTick2> arrayList = null;

      for(int i = 0; i < 2; ++i) {
         Iterator iterator;

         // The first pass reads the sorted queue and the second reads the ticks taken out in the
         // current runScheduledTicks pass.
         if(i == 0) {
            iterator = this.scheduledTicks.iterator();
         } else {
            iterator = this.currentTickList.iterator();
         }

         while(iterator.hasNext()) {
            ScheduledTick2 nextTickListEntry = (ScheduledTick2)iterator.next();
            BlockPos pos = nextTickListEntry.position;
            // Minimum bounds are inclusive and maximum bounds exclusive. Y is not checked.
            if(pos.getX() >= box.minX && pos.getX() < box.maxX && pos.getZ() >= box.minZ && pos.getZ() < box.maxZ) {
               if(removeEntries) {
                  // Only queue entries are also in pendingTickSet. Removing them there keeps both
                  // sets the same size for runScheduledTicks.
                  if(i == 0) {
                     this.pendingTickSet.remove(nextTickListEntry);
                  }

                  iterator.remove();
               }

               if(arrayList == null) {
                  arrayList = Lists.newArrayList();
               }

               arrayList.add(nextTickListEntry);
            }
         }
      }

      return arrayList;
   }

   @Override
   public void updateEntityWithOptionalForce(Entity entity, boolean force) {
      // Disallowed kinds get stn() before the normal handling in
      // super.updateEntityWithOptionalForce.
      if(!this.allowsMonsters() && (entity instanceof AbstractBreedableEntity || entity instanceof HostileMob)) {
         entity.setDead();
      }

      if(!this.allowsAnimals() && entity instanceof Tagged) {
         entity.setDead();
      }

      // Entities marked dead above still pass through super.updateEntityWithOptionalForce.
      super.updateEntityWithOptionalForce(entity, force);
   }

   private boolean allowsAnimals() {
      return this.server.allowsAnimals();
   }

   private boolean allowsMonsters() {
      return this.server.allowsMonsters();
   }

   @Override
   protected ChunkProvider createChunkProvider() {
      ChunkSource IChunkLoader = this.saveHandler.getSaveLoader(this.dimension);
      return new ServerChunkCache(this, IChunkLoader, this.dimension.createRenderer());
   }

   @Override
   public boolean isBlockModifiable(AbstractPlayer player, BlockPos pos) {
      // Needs both: the server does not report the block protected, and getWorldBorder() contains
      // the position.
      return !this.server.isBlockProtected(this, pos, player) && this.getWorldBorder().contains(pos);
   }

   @Override
   public void initialize(WorldSettings settings) {
      // Runs only while the level data is uninitialized. The flag is set only after spawn search
      // and super.initialize both succeed.
      if(!this.worldInfo.isInitialized()) {
         try {
            this.findSpawnPosition(settings);
            if(this.worldInfo.getTerrainType() == WorldType.DEBUG_ALL_BLOCK_STATES) {
               this.applyDefaultWorldSettings();
            }

            super.initialize(settings);
         } catch (Throwable throwable) {
            // Any failure becomes a CrashException. A failure while adding world info is
            // swallowed, so the original crash is the one thrown.
            CrashReport crashReport = CrashReport.makeCrashReport(throwable, "Exception initializing level");

            try {
               this.addWorldInfoToCrashReport(crashReport);
            } catch (Throwable ignored) {
               ;
            }

            throw new CrashException(crashReport);
         }
         this.worldInfo.setInitialized(true);
      }

   }

   /**
    * Debug worlds get fixed conditions: commands allowed, no map features, spectator mode, locked
    * peaceful difficulty, clear weather for 1000000000 ticks and day time 6000, held there because
    * the daylight cycle is turned off.
    */
   private void applyDefaultWorldSettings() {
      this.worldInfo.setMapFeaturesEnabled(false);
      this.worldInfo.setAllowCommands(true);
      this.worldInfo.setRaining(false);
      this.worldInfo.setThundering(false);
      this.worldInfo.setClearWeatherTime(1000000000);
      this.worldInfo.setDayTime(6000L);
      this.worldInfo.setGameType(GameType.SPECTATOR);
      this.worldInfo.setHardcore(false);
      this.worldInfo.setDifficulty(Difficulty.PEACEFUL);
      this.worldInfo.setDifficultyLocked(true);
      this.getGameRules().setOrCreateGameRule("doDaylightCycle", "false");
   }

   private void findSpawnPosition(WorldSettings settings) {
      if(!this.dimension.hasGround()) {
         // Dimensions without ground spawn at X 0, Z 0, at the dimension's sky render height.
         this.worldInfo.setSpawn(BlockPos.ZERO.up(this.dimension.getSkyRenderHeight()));
      } else {
         if(this.worldInfo.getTerrainType() == WorldType.DEBUG_ALL_BLOCK_STATES) {
            this.worldInfo.setSpawn(BlockPos.ZERO.up());
            return;
         }

         // findingSpawnPoint stays true only during the biome and ground search. The debug branch
         // returns before it is set.
         this.findingSpawnPoint = true;
         BiomeLayerSource biomeProvider = this.dimension.getLightTexture();
         List list = biomeProvider.getSpawnBiomes();
         // Seeded from getSeed(), so the same value always gives the same search.
         Random random = new Random(this.getSeed());
         // Searches within 256 blocks of the origin for one of the spawn biomes. If none is found,
         // the search starts from X 8, Z 8.
         BlockPos blockPos = biomeProvider.findBiomePosition(0, 0, 256, list, random);
         int i = 8;
         int j = this.dimension.getSkyRenderHeight();
         int k = 8;

         if(blockPos != null) {
            i = blockPos.getX();
            k = blockPos.getZ();
         } else {
            LOGGER.warn("Unable to find spawn biome");
         }

         int l = 0;

         // Random walk of -63 to +63 per axis per step until isSnowyAt is true, stopping after
         // 1000 steps. The spawn Y is always the sky render height.
         while(!this.dimension.isSnowyAt(i, k)) {
            i += random.nextInt(64) - random.nextInt(64);
            k += random.nextInt(64) - random.nextInt(64);
            ++l;
            if(l == 1000) {
               break;
            }
         }

         this.worldInfo.setSpawn(new BlockPos(i, j, k));
         this.findingSpawnPoint = false;

         if(settings.isBonusChestEnabled()) {
            this.generateSpawnSafePlatform();
         }
      }

   }

   protected void generateSpawnSafePlatform() {
      PlatformFeature SpawnPlatform = new PlatformFeature();

      // Up to 10 tries at random columns within -5 to +5 of spawn, placed on the block above the
      // top block, stopping at the first successful generate.
      for(int i = 0; i < 10; ++i) {
         int j = this.worldInfo.getSpawnX() + this.rand.nextInt(6) - this.rand.nextInt(6);
         int l = this.worldInfo.getSpawnZ() + this.rand.nextInt(6) - this.rand.nextInt(6);
         BlockPos blockPos = this.getTopBlock(new BlockPos(j, 0, l)).up();

         if(SpawnPlatform.generate(this, this.rand, blockPos)) {
            break;
         }
      }

   }

   @Nullable
   public BlockPos getSpawnPoint() {
      return this.dimension.getSpawnPosition();
   }

   public void saveLevel(boolean alwaysSave, @Nullable LogSink2 logSink) throws DecodeException {
      ServerChunkCache chunkProviderServer = this.getChunkProvider();

      // When the cache cannot save, nothing is written and no chunks are dropped.
      if(chunkProviderServer.canSave()) {
         if(logSink != null) {
            logSink.writeLine("Saving level");
         }

         this.saveWorldData();
         if(logSink != null) {
            logSink.writeTitle("Saving chunks");
         }

         chunkProviderServer.saveChunks(alwaysSave);
         // The loop runs over a copy, so dropChunk calls do not act on the collection being
         // iterated.
         Iterator iterator = Lists.newArrayList(chunkProviderServer.getLoadedChunks()).iterator();

         while(iterator.hasNext()) {
            Chunk chunk = (Chunk)iterator.next();
            // Loaded chunks that the ticket manager no longer holds are dropped after the save.
            if(chunk != null && !this.chunkProvider.hasChunk(chunk.x, chunk.z)) {
               chunkProviderServer.dropChunk(chunk);
            }
         }
      }

   }

   public void flushChunkData() {
      ServerChunkCache chunkProviderServer = this.getChunkProvider();

      if(chunkProviderServer.canSave()) {
         chunkProviderServer.flushStorage();
      }

   }

   protected void saveWorldData() throws DecodeException {
      this.GMe();

      // Every world on the server that is a WorldWrapper has its cache flushed as part of this
      // world's save.
      for(World2 world : this.server.worlds) {
         if(world instanceof WorldWrapper) {
            ((WorldWrapper)world).flushCache();
         }
      }

      // Copies border state into the level data. init reads these same fields back on load.
      this.worldInfo.setBorderSize(this.getWorldBorder().getDiameter());
      this.worldInfo.setBorderCenterX(this.getWorldBorder().getCenterX());
      this.worldInfo.setBorderCenterZ(this.getWorldBorder().getCenterZ());
      this.worldInfo.setBorderSafeZone(this.getWorldBorder().getSafeZone());
      this.worldInfo.setBorderDamagePerBlock(this.getWorldBorder().getDamagePerBlock());
      this.worldInfo.setBorderWarningBlocks(this.getWorldBorder().getWarningBlocks());
      this.worldInfo.setBorderWarningTime(this.getWorldBorder().getWarningTime());
      this.worldInfo.setBorderSizeLerpTarget(this.getWorldBorder().getTargetDiameter());
      this.worldInfo.setBorderSizeLerpTime(this.getWorldBorder().getTimeUntilTarget());
      // The level data is written with the server's op info, and then every object registered in
      // dataStore, including villages and the scoreboard.
      this.saveHandler.saveWorldInfo(this.worldInfo, this.server.getPlayerList().getOpInfo());
      this.dataStore.saveAll();
   }

   @Override
   public boolean spawnEntity(Entity entity) {
      // Entities refused by canAddEntity never reach super.spawnEntity, and the method returns
      // false.
      return this.canAddEntity(entity)?super.spawnEntity(entity):false;
   }

   @Override
   public void loadEntities(Collection<Entity> entitiesCollection) {
      Iterator iterator = Lists.newArrayList(entitiesCollection).iterator();

      while(iterator.hasNext()) {
         Entity entity = (Entity)iterator.next();
         if(this.canAddEntity(entity)) {
            // Loaded entities go straight into loadedEntityList and onEntityAdded without
            // super.spawnEntity, after the same canAddEntity check.
            this.loadedEntityList.add(entity);
            this.onEntityAdded(entity);
         }
      }

   }

   private boolean canAddEntity(Entity entity) {
      // An entity already marked dead is refused with a warning.
      if(entity.isDead) {
         LOGGER.warn("Tried to add entity {} but it was marked as removed already", EntityRegistry2.getKey(entity));
         return false;
      } else {
         UUID uuid = entity.getUniqueID();
         // On a duplicate UUID: if the old entity is in unloadedEntityList, it is taken out of it
         // and replaced. Otherwise a non-player is refused and the old one kept. A player is always
         // added, and the old entity is passed to onEntityAdded.
         if(this.entitiesByUuid.containsKey(uuid)) {
            Entity entity1 = this.entitiesByUuid.get(uuid);
            if(this.unloadedEntityList.contains(entity1)) {
               this.unloadedEntityList.remove(entity1);
            } else {
               if(!(entity instanceof AbstractPlayer)) {
                  LOGGER.warn("Keeping entity {} that already exists with UUID {}", EntityRegistry2.getKey(entity1), uuid.toString());
                  return false;
               }

               LOGGER.warn("Force-added player with duplicate UUID {}", uuid.toString());
            }

            this.onEntityAdded(entity1);
         }

         return true;
      }
   }

   @Override
   protected void onEntityAdded(Entity entity) {
      super.onEntityAdded(entity);
      // Registers the entity by its numeric id and by UUID. onEntityRemoved undoes both.
      this.entitiesById.addKey(entity.getEntityId(), entity);
      this.entitiesByUuid.put(entity.getUniqueID(), entity);
      // Parts from Ede() are registered in entitiesById under their own CUt() keys, but not in
      // entitiesByUuid. Null means there are no parts.
      Entity[] entities = entity.getParts();

      if(entities != null) {
         Entity[] entities1 = entities;
         int i = entities.length;

         for(int j = 0; j < i; ++j) {
            Entity entity1 = entities1[j];
            this.entitiesById.addKey(entity1.getEntityId(), entity1);
         }
      }

   }

   @Override
   protected void onEntityRemoved(Entity entity) {
      super.onEntityRemoved(entity);
      this.entitiesById.removeObject(entity.getEntityId());
      this.entitiesByUuid.remove(entity.getUniqueID());
      Entity[] entities = entity.getParts();

      if(entities != null) {
         Entity[] entities1 = entities;
         int i = entities.length;

         for(int j = 0; j < i; ++j) {
            Entity entity1 = entities1[j];
            this.entitiesById.removeObject(entity1.getEntityId());
         }
      }

   }

   @Override
   public boolean addWeatherEffect(Entity entity) {
      if(super.addWeatherEffect(entity)) {
         // Sent to players within 512 in this dimension, and only when super.addWeatherEffect
         // accepted the entity.
         this.server.getPlayerList().sendToNearby((AbstractPlayer)null, entity.posX, entity.posY, entity.posZ, 512.0D, this.dimension.getDimensionType().getId(), new EntityPositionPacket2(entity));
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setEntityState(Entity entity, byte b) {
      // Sends the status byte in an EntityRemovePacket to every tracker of the entity and to the
      // entity itself.
      this.getEntityTracker().sendToTrackingAndSelf(entity, new EntityRemovePacket(entity, b));
   }

   @Override
   public ServerChunkCache getChunkProvider() {
      return (ServerChunkCache)super.getChunkProvider();
   }

   @Override
   public Explosion newExplosion(@Nullable Entity entity, double d, double d1, double d2, float f, boolean flag, boolean flag1) {
      Explosion explosion = new Explosion(this, entity, d, d1, d2, f, flag, flag1);
      explosion.calculateExplosion();
      explosion.finishExplosion(false);
      // When flag1 is false, the affected blocks are cleared after finishExplosion, so the packets
      // below carry no block positions.
      if(!flag1) {
         explosion.clearAffectedBlocks();
      }

      Iterator iterator = this.playerEntities.iterator();

      while(iterator.hasNext()) {
         AbstractPlayer player = (AbstractPlayer)iterator.next();

         // 4096 is 64 squared, so only players within 64 blocks of the center get the packet, each
         // with its own entry from the knockback map.
         if(player.getDistanceSq(d, d1, d2) < 4096.0D) {
            ((ServerPlayer)player).connection.sendPacket(new ExplosionPacket(d, d1, d2, f, explosion.getAffectedBlockPositions(), (Vec3)explosion.getPlayerKnockbackMap().get(player)));
         }
      }

      return explosion;
   }

   @Override
   public void addBlockEvent(BlockPos blockPos, Block block, int eventID, int eventParameter) {
      TileRecord event = new TileRecord(blockPos, block, eventID, eventParameter);
      Iterator iterator = this.blockEventQueues[this.blockEventIndex].iterator();

      // Linear scan of the current queue. An event equal to one already queued is dropped.
      while(iterator.hasNext()) {
         TileRecord event1 = (TileRecord)iterator.next();
         if(event1.equals(event)) {
            return;
         }
      }

      this.blockEventQueues[this.blockEventIndex].add(event);
   }

   private void fireBlockEvents() {
      while(!this.blockEventQueues[this.blockEventIndex].isEmpty()) {
         int i = this.blockEventIndex;
         // The index is flipped before the old queue is drained, so events queued while firing go
         // into the other queue. Example: A is in queue 0. The flip makes queue 1 current and A
         // runs. If A adds B, B lands in queue 1, queue 0 is cleared, and the loop runs again for
         // B.
         this.blockEventIndex ^= 1;
         Iterator iterator = this.blockEventQueues[i].iterator();

         while(iterator.hasNext()) {
            TileRecord event = (TileRecord)iterator.next();
            // Only events that processBlockEvent reports as handled are sent, and only to players
            // within 64 blocks in this dimension.
            if(this.processBlockEvent(event)) {
               this.server.getPlayerList().sendToNearby((AbstractPlayer)null, event.getPosition().getX(), event.getPosition().getY(), event.getPosition().getZ(), 64.0D, this.dimension.getDimensionType().getId(), new BlockActionEventPacket(event.getPosition(), event.getBlock(), event.getEventId(), event.getEventParameter()));
            }
         }

         this.blockEventQueues[i].clear();
      }

   }

   private boolean processBlockEvent(TileRecord record) {
      BlockState iBlockState = this.getBlockState(record.getPosition());
      // An event whose block has since changed is dropped and returns false.
      return iBlockState.getBlock() == record.getBlock()?iBlockState.onBlockEventReceived(this, record.getPosition(), record.getEventId(), record.getEventParameter()):false;
   }

   public void flush() {
      this.saveHandler.flushData();
   }

   @Override
   protected void updateWeather() {
      // Captured before super.updateWeather so a change in isRaining() can be detected afterwards.
      boolean flag = this.isRaining();

      super.updateWeather();
      // Strength changes go only to players in this dimension, with id 7 for rain and 8 for
      // thunder.
      if(this.prevRainStrength != this.rainStrength) {
         this.server.getPlayerList().sendToDimension(new GameStatePacket(7, this.rainStrength), this.dimension.getDimensionType().getId());
      }

      if(this.prevThunderStrength != this.thunderStrength) {
         this.server.getPlayerList().sendToDimension(new GameStatePacket(8, this.thunderStrength), this.dimension.getDimensionType().getId());
      }

      // When isRaining() flips, every player on the server gets packet 2 or 1 plus both current
      // values.
      if(flag != this.isRaining()) {
         // Sends 2 when rain has just stopped and 1 when it has just started.
         if(flag) {
            this.server.getPlayerList().broadcastToAll(new GameStatePacket(2, 0.0F));
         } else {
            this.server.getPlayerList().broadcastToAll(new GameStatePacket(1, 0.0F));
         }

         this.server.getPlayerList().broadcastToAll(new GameStatePacket(7, this.rainStrength));
         this.server.getPlayerList().broadcastToAll(new GameStatePacket(8, this.thunderStrength));
      }

   }

   @Override
   @Nullable
   public MinecraftServer2 getMinecraftServer() {
      return this.server;
   }

   public EntityTracker2 getEntityTracker() {
      return this.entityTracker;
   }

   public TicketManager2 getChunkProviderField() {
      return this.chunkProvider;
   }

   public PortalTeleporter getRaidManager() {
      return this.raidManager;
   }

   public StructureTemplateStorage getWorldInfoProvider() {
      return this.saveHandler.getPlayerDataManager();
   }

   public void spawnParticles(EnumParticleTypes particle, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... parameters) {
      // Same as sendParticlesToPlayers with longDistance false, so only the 32-block range
      // applies.
      this.sendParticlesToPlayers(particle, false, x, y, z, count, xOffset, yOffset, zOffset, speed, parameters);
   }

   public void sendParticlesToPlayers(EnumParticleTypes particle, boolean longDistance, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... parameters) {
      ArcData packet = new ArcData(particle, longDistance, (float)x, (float)y, (float)z, (float)xOffset, (float)yOffset, (float)zOffset, (float)speed, count, parameters);

      for(int i = 0; i < this.playerEntities.size(); ++i) {
         // Every player in this world is cast to ServerPlayer and tested one by one against the
         // range.
         ServerPlayer player = (ServerPlayer)this.playerEntities.get(i);
         this.sendPacketNear(player, longDistance, x, y, z, packet);
      }

   }

   public void sendParticlesToPlayer(ServerPlayer player, EnumParticleTypes particle, boolean longDistance, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... parameters) {
      PacketCodec<?> packet = new ArcData(particle, longDistance, (float)x, (float)y, (float)z, (float)xOffset, (float)yOffset, (float)zOffset, (float)speed, count, parameters);
      this.sendPacketNear(player, longDistance, x, y, z, packet);
   }

   private void sendPacketNear(ServerPlayer player, boolean longDistance, double x, double y, double z, PacketCodec<?> packet) {
      BlockPos blockPos = player.getPosition();
      double d6 = blockPos.distanceSq(x, y, z);

      // Distance is measured from the player's block position. 1024 is 32 squared and 262144 is
      // 512 squared. Example: a squared distance of 2000 is sent only when longDistance is true.
      if(d6 <= 1024.0D || longDistance && d6 <= 262144.0D) {
         player.connection.sendPacket(packet);
      }

   }

   @Nullable
   public Entity getEntityByUuid(UUID uuid) {
      // Only entities registered through onEntityAdded are found here. Parts are never put in this
      // map.
      return this.entitiesByUuid.get(uuid);
   }

   @Override
   public ListenableFuture<Object> addScheduledTask(Runnable runnable) {
      // Tasks are queued on the server, not on this world.
      return this.server.addScheduledTask(runnable);
   }

   @Override
   public boolean isCallingFromMinecraftThread() {
      return this.server.isCallingFromMinecraftThread();
   }

   @Override
   @Nullable
   public BlockPos findNearestStructure(String string, BlockPos blockPos, boolean flag) {
      // Delegates to the server chunk cache, passing this world along.
      return this.getChunkProvider().findNearestStructure(this, string, blockPos, flag);
   }

   public AdvancementStore getAdvancementManager() {
      return this.advancementManager;
   }

   public FunctionManager getLootFunctionManager() {
      return this.functionManager;
   }
}
