// Stand-in for the game's world: keeps the blocks, entities and state that the client's code reads back.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.core.AbstractPlayer;
import app.core.LiquidFlowBlock;
import app.core.RayTraceResult;
import app.core.Difficulty;
import app.core.Explosion;
import app.core.GameRules;
import app.core.RegionalDifficulty;
import app.core.AxisAlignedBox;
import app.core.EnumParticleTypes;
import app.core.MathHelper;
import app.core.SoundCategory;
import app.core.SoundEvent;
import app.core.Vec3;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import app.core.VillageCollection;
import app.core.EntityPredicates;
import app.core.Block;
import app.core.BlockAccess;
import app.core.BlockEntity;
import app.core.BlockPos;
import app.core.BlockState;
import app.core.Blocks;
import app.core.DimensionSkyInfo;
import app.core.Direction;

import net.minecraft.entity.Entity;
import app.core.Scoreboard;

public abstract class World implements BlockAccess {
   public boolean isRemote;
   public DimensionSkyInfo provider = new DimensionSkyInfo();
   public Random rand = new Random();
   protected int seaLevel = 63;

   /** The state that the chunk at pos holds; air outside the world's height. */
   public BlockState getBlockState(BlockPos pos) {
      if (pos.getY() < 0 || pos.getY() >= 256) {
         return Blocks.AIR.getDefaultState();
      }
      return this.getChunk(pos).getBlockState(pos);
   }

   /**
    * Puts the state into the chunk at pos. A block that keeps a block entity gets a new one when it
    * comes in; flag 2 tells the world's listeners of the change, flag 1 the six neighbours.
    * On the server, when the block itself changes, the old block is told it broke and the new one that it was added.
    */
   public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
      if (pos.getY() < 0 || pos.getY() >= 256) {
         return false;
      }
      BlockState old = this.getChunk(pos).setBlockState(pos, state);
      Block block = state.getBlock();
      boolean changed = old.getBlock() != block;
      if (!this.isRemote && changed) {
         old.getBlock().breakBlock(this, pos, old);
      }
      if (block.hasTileEntity(state) && (changed || this.getTileEntity(pos) == null)) {
         BlockEntity blockEntity = block.createNewTileEntity(this, block.getMetaFromState(state));
         if (blockEntity != null) {
            this.setTileEntity(pos, blockEntity);
         }
      }
      if (!this.isRemote && changed) {
         block.onBlockAdded(this, pos, state);
      }
      if ((flags & 2) != 0) {
         this.notifyBlockUpdate(pos, old, state, flags);
      }
      if ((flags & 1) != 0) {
         this.notifyNeighborsOfStateChange(pos, old.getBlock(), true);
      }
      return true;
   }

   public boolean setBlockState(BlockPos pos, BlockState state) {
      return this.setBlockState(pos, state, 3);
   }

   public boolean setBlockToAir(BlockPos pos) {
      return this.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
   }

   public boolean isAirBlock(BlockPos pos) {
      return this.getBlockState(pos).getBlock() == Blocks.AIR;
   }

   public int getHeight() {
      return 256;
   }

   public int getSeaLevel() {
      return this.seaLevel;
   }

   /** Sky light is full and block light is the given value: the packed form the renderer reads. */
   @Override
   public int getCombinedLight(BlockPos pos, int lightValue) {
      return 15 << 20 | lightValue << 4;
   }

   @Override
   public int getStrongPower(BlockPos pos, Direction direction) {
      BlockState state = this.getBlockState(pos);
      return state.getStrongPower(this, pos, direction);
   }

   public final List<Entity> loadedEntityList = new ArrayList<Entity>();

   /** The world seed, kept in the level data. */
   public long getSeed() {
      return this.worldInfo.getRandomSeed();
   }

   /** A random seeded from the world seed, a grid cell and a salt, so each cell draws the same numbers. */
   public Random getSeededRandom(int x, int z, int salt) {
      long mixed = this.getSeed() + (long)x * 0x5DEECE66DL + (long)z * 0xB4F3D2A9L + salt;
      return new Random(mixed);
   }

   /** The position just above the highest non-air block in the column. */
   public BlockPos getColumnTop(BlockPos pos) {
      int y = this.getHeight() - 1;
      while (y >= 0 && this.isAirBlock(new BlockPos(pos.getX(), y, pos.getZ()))) {
         --y;
      }
      return new BlockPos(pos.getX(), y + 1, pos.getZ());
   }

   private final Map<BlockPos, BlockEntity> tileEntities = new HashMap<BlockPos, BlockEntity>();
   /** Block ticks asked for and not yet run, by position. */
   public final Map<BlockPos, Block> scheduledUpdates = new HashMap<BlockPos, Block>();

   public BlockEntity getTileEntity(BlockPos pos) {
      return this.tileEntities.get(pos);
   }

   public void setTileEntity(BlockPos pos, BlockEntity tileEntity) {
      tileEntity.setWorld(this);
      tileEntity.setPos(pos);
      this.tileEntities.put(pos.toImmutable(), tileEntity);
   }

   public void removeTileEntity(BlockPos pos) {
      BlockEntity tileEntity = this.tileEntities.remove(pos);
      if (tileEntity != null) {
         tileEntity.invalidate();
      }
   }

   /** Tells the six neighbours that the block at pos changed. */
   public void notifyNeighborsOfStateChange(BlockPos pos, Block block, boolean updateObservers) {
      for (Direction facing : Direction.values()) {
         BlockPos neighbor = pos.offset(facing);
         this.getBlockState(neighbor).onPlaced(this, neighbor, block, pos);
      }
   }

   public void notifyNeighbors(BlockPos pos, Block block, boolean updateObservers) {
      this.notifyNeighborsOfStateChange(pos, block, updateObservers);
   }

   /** The weak power that the block at pos gives out on the given side. */
   public int getRedstonePower(BlockPos pos, Direction facing) {
      return this.getBlockState(pos).getWeakPower(this, pos, facing);
   }

   public boolean isSidePowered(BlockPos pos, Direction facing) {
      return this.getRedstonePower(pos, facing) > 0;
   }

   public boolean isBlockPowered(BlockPos pos) {
      for (Direction facing : Direction.values()) {
         if (this.isSidePowered(pos.offset(facing), facing)) {
            return true;
         }
      }
      return false;
   }

   // Tells the entity of a status change (hurt, death, taming, ...); there is no client here to send it to.
   public void setEntityState(Entity entity, byte state) {
      entity.handleStatusUpdate(state);
   }

   public Entity getEntityByID(int id) {
      for (Entity entity : this.loadedEntityList) {
         if (entity.getEntityId() == id) {
            return entity;
         }
      }
      return null;
   }

   public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> type, AxisAlignedBox box, Predicate<? super T> filter) {
      List<T> found = new ArrayList<T>();
      for (Entity entity : this.loadedEntityList) {
         if (type.isInstance(entity) && entity.getEntityBoundingBox().intersects(box)) {
            T cast = type.cast(entity);
            if (filter == null || filter.apply(cast)) {
               found.add(cast);
            }
         }
      }
      return found;
   }

   public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> type, AxisAlignedBox box) {
      return this.getEntitiesWithinAABB(type, box, null);
   }

   public List<Entity> getEntitiesWithinAABBExcludingEntity(Entity excluded, AxisAlignedBox box) {
      List<Entity> found = new ArrayList<Entity>();
      for (Entity entity : this.getEntitiesWithinAABB(Entity.class, box)) {
         if (entity != excluded) {
            found.add(entity);
         }
      }
      return found;
   }

   // Sounds and particles are for players to see and hear; with no one to play them to, nothing happens.
   public void playSound(AbstractPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
   }

   public void spawnParticle(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
   }

   public void makeFireworks(double x, double y, double z, double motionX, double motionY, double motionZ, app.core.CompoundTag fireworks) {
   }

   // The share of points spread through the box that have a clear line of air to the point given.
   public float getBlockDensity(Vec3 from, AxisAlignedBox box) {
      int clear = 0;
      int total = 0;
      for (double fx = 0.0D; fx <= 1.0D; fx += 0.5D) {
         for (double fy = 0.0D; fy <= 1.0D; fy += 0.5D) {
            for (double fz = 0.0D; fz <= 1.0D; fz += 0.5D) {
               double x = box.minX + (box.maxX - box.minX) * fx;
               double y = box.minY + (box.maxY - box.minY) * fy;
               double z = box.minZ + (box.maxZ - box.minZ) * fz;
               if (this.isLineClear(new Vec3(x, y, z), from)) {
                  ++clear;
               }
               ++total;
            }
         }
      }
      return (float)clear / (float)total;
   }

   private boolean isLineClear(Vec3 a, Vec3 b) {
      double dx = b.xCoord - a.xCoord;
      double dy = b.yCoord - a.yCoord;
      double dz = b.zCoord - a.zCoord;
      int steps = Math.max(1, (int)(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0D));
      for (int i = 0; i <= steps; ++i) {
         double t = (double)i / steps;
         BlockPos pos = new BlockPos(MathHelper.floor(a.xCoord + dx * t), MathHelper.floor(a.yCoord + dy * t), MathHelper.floor(a.zCoord + dz * t));
         if (!this.isAirBlock(pos)) {
            return false;
         }
      }
      return true;
   }

   /** Sounds and particles of a world event go to the players near pos; there are none here. */
   public void playEvent(AbstractPlayer player, int type, BlockPos pos, int data) {
   }

   public void playEvent(int type, BlockPos pos, int data) {
      this.playEvent(null, type, pos, data);
   }

   /** The same random as rand, under the name the item code reads. */
   public Random random = this.rand;

   public void playSound(AbstractPlayer except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
      this.playSound(except, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, sound, category, volume, pitch);
   }

   public boolean removeBlock(BlockPos pos, boolean isMoving) {
      return this.setBlockToAir(pos);
   }

   public void addParticle(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
      this.spawnParticle(type, x, y, z, xSpeed, ySpeed, zSpeed);
   }

   /**
    * Walks the segment in steps of a sixteenth of a block and reports the first block that is not
    * air (liquids only when stopOnLiquid), with the face it was entered through; null when none.
    */
   public RayTraceResult rayTraceBlocks(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLastMiss) {
      double dx = end.xCoord - start.xCoord;
      double dy = end.yCoord - start.yCoord;
      double dz = end.zCoord - start.zCoord;
      int steps = Math.max(1, (int)Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 16.0D));
      BlockPos last = new BlockPos(start.xCoord, start.yCoord, start.zCoord);
      for (int i = 1; i <= steps; ++i) {
         double t = (double)i / (double)steps;
         Vec3 point = new Vec3(start.xCoord + dx * t, start.yCoord + dy * t, start.zCoord + dz * t);
         BlockPos pos = new BlockPos(point.xCoord, point.yCoord, point.zCoord);
         if (!pos.equals(last)) {
            Block block = this.getBlockState(pos).getBlock();
            if (block != Blocks.AIR && (stopOnLiquid || !(block instanceof LiquidFlowBlock))) {
               Direction side = pos.getX() != last.getX() ? (pos.getX() > last.getX() ? Direction.WEST : Direction.EAST)
                  : (pos.getY() != last.getY() ? (pos.getY() > last.getY() ? Direction.DOWN : Direction.UP)
                  : (pos.getZ() > last.getZ() ? Direction.NORTH : Direction.SOUTH));
               return new RayTraceResult(point, side, pos);
            }
            last = pos;
         }
      }
      return null;
   }

   public final List<AbstractPlayer> playerEntities = new ArrayList<AbstractPlayer>();
   private final GameRules gameRules = new GameRules();
   private Difficulty difficulty = Difficulty.NORMAL;

   // The entity leaves the world and its chunk; the sleepers are counted again.
   public void removeEntity(Entity entity) {
      entity.setDead();
      this.loadedEntityList.remove(entity);
      this.playerEntities.remove(entity);
      if (entity.addedToChunk) {
         this.getChunk(entity.chunkCoordX, entity.chunkCoordZ).removeEntity(entity);
      }
      this.updateAllPlayersSleeping();
   }

   public <T extends Entity> List<T> getEntities(Class<? extends T> type, Predicate<? super T> filter) {
      List<T> found = new ArrayList<T>();
      for (Entity entity : this.loadedEntityList) {
         if (type.isInstance(entity) && filter.apply(type.cast(entity))) {
            found.add(type.cast(entity));
         }
      }
      return found;
   }

   public <T extends Entity> List<T> getPlayers(Class<? extends T> type, Predicate<? super T> filter) {
      List<T> found = new ArrayList<T>();
      for (AbstractPlayer player : this.playerEntities) {
         if (type.isInstance(player) && filter.apply(type.cast(player))) {
            found.add(type.cast(player));
         }
      }
      return found;
   }

   public boolean isAnyPlayerWithinRangeAt(double x, double y, double z, double range) {
      for (AbstractPlayer player : this.playerEntities) {
         if (player.getDistanceSq(x, y, z) < range * range) {
            return true;
         }
      }
      return false;
   }

   public GameRules getGameRules() {
      return this.gameRules;
   }

   public Difficulty getDifficulty() {
      return this.difficulty;
   }

   public void setDifficulty(Difficulty difficulty) {
      this.difficulty = difficulty;
   }

   // The stand-in keeps no inhabited time or moon phase, so a place is as hard as the world's difficulty alone.
   public RegionalDifficulty getDifficultyForLocation(BlockPos pos) {
      return new RegionalDifficulty(this.difficulty, this.difficulty.getId() * 0.75F);
   }

   public RegionalDifficulty getLocalDifficulty(BlockPos pos) {
      return this.getDifficultyForLocation(pos);
   }

   // No other entity's box overlaps the given one (the entity itself aside).
   public boolean checkNoEntityCollision(AxisAlignedBox box, Entity except) {
      for (Entity entity : this.getEntitiesWithinAABBExcludingEntity(except, box)) {
         if (!entity.isDead && entity.preventEntitySpawning) {
            return false;
         }
      }
      return true;
   }

   // The collision boxes that the blocks around the given box put inside it.
   public List<AxisAlignedBox> getCollisionBoxes(Entity entity, AxisAlignedBox box) {
      List<AxisAlignedBox> boxes = new ArrayList<AxisAlignedBox>();
      for (int x = MathHelper.floor(box.minX) - 1; x < MathHelper.ceil(box.maxX) + 1; ++x) {
         for (int y = MathHelper.floor(box.minY) - 1; y < MathHelper.ceil(box.maxY) + 1; ++y) {
            for (int z = MathHelper.floor(box.minZ) - 1; z < MathHelper.ceil(box.maxZ) + 1; ++z) {
               BlockPos pos = new BlockPos(x, y, z);
               this.getBlockState(pos).addCollisionBoxes(this, pos, box, boxes, entity, false);
            }
         }
      }
      return boxes;
   }

   public boolean containsAnyLiquid(AxisAlignedBox box) {
      for (int x = MathHelper.floor(box.minX); x < MathHelper.ceil(box.maxX); ++x) {
         for (int y = MathHelper.floor(box.minY); y < MathHelper.ceil(box.maxY); ++y) {
            for (int z = MathHelper.floor(box.minZ); z < MathHelper.ceil(box.maxZ); ++z) {
               app.core.Material material = this.getBlockState(new BlockPos(x, y, z)).getMaterialInfo();
               if (material == app.core.Material.WATER || material == app.core.Material.LAVA) {
                  return true;
               }
            }
         }
      }
      return false;
   }

   // Only air stands above the position, up to the top of the world.
   public boolean canSeeSky(BlockPos pos) {
      for (int y = pos.getY() + 1; y < this.getHeight(); ++y) {
         if (!this.isAirBlock(new BlockPos(pos.getX(), y, pos.getZ()))) {
            return false;
         }
      }
      return true;
   }

   public Calendar getCurrentDate() {
      return Calendar.getInstance();
   }

   // The client player's calls. A position is loaded when it lies inside the world's height and its horizontal bounds.
   public boolean isBlockLoaded(BlockPos pos) {
      return pos.getY() >= 0 && pos.getY() < 256 && Math.abs(pos.getX()) < 30000000 && Math.abs(pos.getZ()) < 30000000;
   }

   // The collision boxes of the blocks inside the box (the entity's own box is not among them).
   public List<AxisAlignedBox> getCollidingBoxes(Entity entity, AxisAlignedBox box) {
      return this.getCollisionBoxes(entity, box);
   }

   public void playSound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
      this.playSound(null, x, y, z, sound, category, volume, pitch);
   }

   /** Runs the placed block's update tick at once. */
   public void onBlockPlaced(BlockPos pos, BlockState state, Random rand) {
      state.getBlock().updateTick(this, pos, state, rand);
   }

   /** Tells the block at pos that the block at fromPos changed. */
   public void notifyNeighbors(BlockPos pos, Block block, BlockPos fromPos) {
      this.getBlockState(pos).onPlaced(this, pos, block, fromPos);
   }

   public void notifyNeighborsExcept(BlockPos pos, Block block, Direction skipSide) {
      for (Direction facing : Direction.values()) {
         if (facing != skipSide) {
            this.notifyNeighbors(pos.offset(facing), block, pos);
         }
      }
   }

   private long worldTime;

   public void setWorldTime(long time) {
      this.worldTime = time;
   }

   public void notifyNeighborsOfStateChange(BlockPos pos, Block block) {
      this.notifyNeighborsOfStateChange(pos, block, true);
   }

   /** Whether the block may be placed at pos: the place must be replaceable and the block must stand there on that side (entities are not checked here). */
   public boolean mayPlace(Block block, BlockPos pos, boolean skipCollisionCheck, Direction side, Entity placer) {
      return this.getBlockState(pos).getBlock().isReplaceable(this, pos) && block.canPlaceBlockOnSide(this, pos, side);
   }

   public boolean checkNoEntityCollision(AxisAlignedBox box) {
      return this.checkNoEntityCollision(box, null);
   }

   // The world's villages, made with it; a server world puts the saved ones in their place.
   protected VillageCollection villages = new VillageCollection(this);

   public VillageCollection getVillageCollection() {
      return this.villages;
   }

   /** The entity of the class inside the box that is nearest to the given one, other than itself. */
   public <T extends Entity> T findNearestEntity(Class<? extends T> type, AxisAlignedBox box, T closestTo) {
      T nearest = null;
      double best = Double.MAX_VALUE;
      for (T entity : this.<T>getEntitiesWithinAABB(type, box)) {
         double distance = entity.getDistanceSqToEntity(closestTo);
         if (entity != closestTo && distance <= best) {
            nearest = entity;
            best = distance;
         }
      }
      return nearest;
   }

   /** The nearest player within the distance (any distance when negative) that passes the filter. */
   public AbstractPlayer findNearestPlayer(double x, double y, double z, double distance, Predicate<Entity> filter) {
      AbstractPlayer nearest = null;
      double best = -1.0D;
      for (AbstractPlayer player : this.playerEntities) {
         if (filter.apply(player)) {
            double d = player.getDistanceSq(x, y, z);
            if ((distance < 0.0D || d < distance * distance) && (best == -1.0D || d < best)) {
               best = d;
               nearest = player;
            }
         }
      }
      return nearest;
   }

   /**
    * The nearest player within the horizontal and vertical reach, each scaled by the player's
    * range factor when one is given, that passes the filter.
    */
   public AbstractPlayer findNearestPlayer(double x, double y, double z, double maxXZ, double maxY, Function<AbstractPlayer, Double> rangeFactor, Predicate<AbstractPlayer> filter) {
      AbstractPlayer nearest = null;
      double best = -1.0D;
      for (AbstractPlayer player : this.playerEntities) {
         if (!player.isEntityAlive() || player.isSpectator() || (filter != null && !filter.apply(player))) {
            continue;
         }
         double factor = rangeFactor == null ? 1.0D : rangeFactor.apply(player).doubleValue();
         double reach = maxXZ * factor;
         double reachY = maxY * factor;
         double dx = player.posX - x;
         double dz = player.posZ - z;
         double d = dx * dx + dz * dz;
         if ((maxXZ < 0.0D || d < reach * reach) && (maxY < 0.0D || Math.abs(player.posY - y) < reachY) && (best == -1.0D || d < best)) {
            best = d;
            nearest = player;
         }
      }
      return nearest;
   }

   public AbstractPlayer getClosestPlayerToEntity(Entity entity, double distance) {
      return this.findNearestPlayer(entity.posX, entity.posY, entity.posZ, distance, EntityPredicates.NOT_SPECTATOR);
   }

   public Explosion createExplosion(Entity exploder, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain) {
      return this.newExplosion(exploder, x, y, z, strength, causesFire, damagesTerrain);
   }

   public <T extends Entity> List<T> getEntitiesInBox(Class<? extends T> type, AxisAlignedBox box, Predicate<? super T> filter) {
      return this.getEntitiesWithinAABB(type, box, filter);
   }

   public List<Entity> getEntitiesInAABBexcluding(Entity excluded, AxisAlignedBox box, Predicate<? super Entity> filter) {
      List<Entity> found = new ArrayList<Entity>();
      for (Entity entity : this.getEntitiesWithinAABBExcludingEntity(excluded, box)) {
         if (filter == null || filter.apply(entity)) {
            found.add(entity);
         }
      }
      return found;
   }

   // Comparators next to the position read the block again; here that is a neighbour update.
   public void updateComparatorsAround(BlockPos pos, Block block) {
      this.notifyNeighbors(pos, block, false);
   }

   public boolean spawnEntity(Entity entity) {
      if (entity instanceof AbstractPlayer) {
         this.playerEntities.add((AbstractPlayer)entity);
         this.updateAllPlayersSleeping();
      }
      this.getChunk(new BlockPos(entity)).addEntity(entity);
      this.loadedEntityList.add(entity);
      this.onEntityAdded(entity);
      return true;
   }

   public Explosion createExplosion(Entity exploder, double x, double y, double z, float strength, boolean damagesTerrain) {
      return this.newExplosion(exploder, x, y, z, strength, false, damagesTerrain);
   }

   public Scoreboard getScoreboard() {
      return this.scoreboard;
   }

   /** A chunk is made wherever one is read, so every area counts as loaded. */
   public boolean isAreaLoaded(BlockPos from, BlockPos to) {
      return true;
   }

   public boolean setAir(BlockPos pos) {
      return this.setBlockToAir(pos);
   }

   public void updateComparatorOutputLevel(BlockPos pos, Block block) {
      this.notifyNeighborsOfStateChange(pos, block, false);
   }

   /** The brighter of the sky light (less the darkening of the time of day) and the block light at pos. */
   public int getLight(BlockPos pos) {
      return Math.max(this.getLightFor(app.core.LightType.SKY, pos) - this.getSkylightSubtracted(), this.getLightFor(app.core.LightType.BLOCK, pos));
   }

   public int getLightLevel(BlockPos pos) {
      return this.getLight(pos);
   }

   public int getLightFromNeighbors(BlockPos pos) {
      return this.getLight(pos);
   }

   public void updateComparators(BlockPos pos, BlockPos fromPos) {
      this.updateComparatorOutputLevel(pos, this.getBlockState(fromPos).getBlock());
   }

   public void updateNeighborsAt(BlockPos pos, Block block) {
      this.notifyNeighborsOfStateChange(pos, block, false);
   }

   public <T extends Entity> List<T> getEntities(Class<? extends T> type, AxisAlignedBox box) {
      return this.getEntitiesWithinAABB(type, box);
   }

   public <T extends Entity> List<T> getEntities(Class<? extends T> type, AxisAlignedBox box, Predicate<? super T> filter) {
      return this.getEntitiesWithinAABB(type, box, filter);
   }

   // The border, the block-breaking progress that players show, and putting out fires.
   private final app.core.IRenderHandler worldBorder = new app.core.IRenderHandler();
   private final Map<Integer, BlockPos> breakingPositions = new HashMap<Integer, BlockPos>();
   private final Map<Integer, Integer> breakingProgress = new HashMap<Integer, Integer>();

   public app.core.IRenderHandler getWorldBorder() {
      return this.worldBorder;
   }

   // A progress outside 0 to 9 ends the breaking.
   public void sendBlockBreakProgress(int breakerId, BlockPos pos, int progress) {
      if (progress >= 0 && progress < 10) {
         this.breakingPositions.put(breakerId, pos);
         this.breakingProgress.put(breakerId, progress);
      } else {
         this.breakingPositions.remove(breakerId);
         this.breakingProgress.remove(breakerId);
      }
   }

   public Integer getBlockBreakProgress(int breakerId) {
      return this.breakingProgress.get(breakerId);
   }

   // Puts out a fire on the clicked side of the block; true when there was one.
   public boolean extinguishFire(AbstractPlayer player, BlockPos pos, Direction side) {
      BlockPos firePos = pos.offset(side);
      if (this.getBlockState(firePos).getBlock() == Blocks.FIRE) {
         this.playEvent(player, 1009, firePos, 0);
         this.setBlockToAir(firePos);
         return true;
      }
      return false;
   }

   protected app.core.SaveHandler saveHandler;

   public app.core.SaveHandler getSaveHandler() {
      return this.saveHandler;
   }

   /**
    * Sky light comes straight down: full above the column's top block, less the light opacity of each block from there
    * down to pos, so none inside or below a block that lets no light through. Block light is what the block there gives.
    */
   public int getLightFor(app.core.LightType type, BlockPos pos) {
      if (type == app.core.LightType.SKY) {
         net.minecraft.world.chunk.Chunk chunk = this.getChunk(pos);
         int light = type.lightValue;
         for (int y = chunk.getHeight(pos); y >= pos.getY() && light > 0; --y) {
            light -= chunk.getBlockState(pos.getX(), y, pos.getZ()).getLightOpacity();
         }
         return Math.max(0, light);
      }
      return this.getBlockState(pos).getLightValue();
   }

   /** Whether rain falls at pos; this world has no weather. */
   public boolean Pie(BlockPos pos) {
      return false;
   }

   /** Breaks the block at pos, dropping it as items when asked. */
   public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
      BlockState state = this.getBlockState(pos);
      if (state.getBlock() == Blocks.AIR) {
         return false;
      }
      if (dropBlock) {
         state.getBlock().dropBlockAsItem(this, pos, state, 0);
      }
      return this.setBlockToAir(pos);
   }

   /** Runs a block event at once: the block at pos gets it if it is still the given block. */
   public void addBlockEvent(BlockPos pos, Block block, int eventId, int eventParam) {
      BlockState state = this.getBlockState(pos);
      if (state.getBlock() == block) {
         state.onBlockEventReceived(this, pos, eventId, eventParam);
      }
   }

   /** Tells the neighbours of pos that the block there changed. */
   public void setBlock(BlockPos pos, Block block, boolean updateObservers) {
      this.notifyNeighborsOfStateChange(pos, block, updateObservers);
   }

   // The total time is the level's, which the server world's tick advances.
   public long getTotalWorldTime() {
      return this.worldInfo.getTime();
   }

   // Tells the renderers and the players watching pos that its block changed; the client world tells its listeners.
   public void notifyBlockUpdate(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
   }

   // The server world's state and hooks, which the server world (World2) uses and overrides.
   protected app.core.LevelData worldInfo = new app.core.LevelData();

   public app.core.SectionProfiler profiler = new app.core.SectionProfiler();

   public DimensionSkyInfo dimension = this.provider;

   protected final List<Entity> unloadedEntityList = new ArrayList<Entity>();

   protected final app.core.IntHashMap<Entity> entitiesById = new app.core.IntHashMap<Entity>();

   protected int lcgSeed = (new Random()).nextInt();

   protected app.core.DataStore dataStore;
   protected app.core.Scoreboard scoreboard = new app.core.Scoreboard();
   protected net.minecraft.world.storage.loot.LootTableManager lootTableManager;
   protected app.core.AdvancementStore advancementManager;
   protected app.core.FunctionManager functionManager;
   protected app.core.ChunkProvider chunkCache = new LoadedChunks();

   // The chunks of a world that brings no chunk provider of its own (the client's world): an empty chunk is made where
   // none is loaded yet.
   private final class LoadedChunks implements app.core.ChunkProvider {
      private final Map<Long, net.minecraft.world.chunk.Chunk> chunks = new HashMap<Long, net.minecraft.world.chunk.Chunk>();

      public net.minecraft.world.chunk.Chunk getLoadedChunk(int x, int z) {
         return this.chunks.get(app.core.ChunkPos.pack(x, z));
      }

      public net.minecraft.world.chunk.Chunk provideChunk(int x, int z) {
         net.minecraft.world.chunk.Chunk chunk = this.getLoadedChunk(x, z);
         if (chunk == null) {
            chunk = new net.minecraft.world.chunk.Chunk(World.this, x, z);
            this.chunks.put(app.core.ChunkPos.pack(x, z), chunk);
         }
         return chunk;
      }

      public boolean tick() {
         return false;
      }

      public String makeString() {
         return "LoadedChunks: " + this.chunks.size();
      }

      public boolean chunkExists(int x, int z) {
         return this.chunks.containsKey(app.core.ChunkPos.pack(x, z));
      }
   }

   protected boolean spawnHostileMobs = true;
   protected boolean spawnPeacefulMobs = true;
   protected boolean findingSpawnPoint;
   public boolean isClient;
   protected boolean scheduledUpdatesAreImmediate;
   protected float prevRainStrength;
   protected float rainStrength;
   protected float prevThunderStrength;
   protected float thunderStrength;
   private int skylightSubtracted;

   protected World() {
   }

   protected World(app.core.SaveHandler saveHandler, app.core.LevelData levelData, DimensionSkyInfo dimension, app.core.SectionProfiler profiler, boolean client) {
      this.saveHandler = saveHandler;
      this.worldInfo = levelData;
      this.provider = dimension;
      this.dimension = dimension;
      this.profiler = profiler;
      this.isRemote = client;
      this.isClient = client;
   }

   public app.core.LevelData getLevelData() {
      return this.worldInfo;
   }

   public app.core.LevelData getWorldInfo() {
      return this.worldInfo;
   }

   /** Sets up what the world keeps besides its blocks; returns the world. */
   public World init() {
      return this;
   }

   public void tick() {
   }

   /** Works out whether every player is asleep. */
   public void updateAllPlayersSleeping() {
   }

   /** Picks the first spawn point of a new world. */
   public void setInitialSpawnLocation() {
      this.worldInfo.setSpawn(new BlockPos(8, 64, 8));
   }

   /** Whether the chunk at chunk coordinates x, z is loaded. */
   protected boolean isChunkLoaded(int x, int z, boolean allowEmpty) {
      return true;
   }

   /** Ticks the blocks of the loaded chunks. */
   protected void updateBlocks() {
   }

   /** Whether a tick for the block at pos is running now. */
   public boolean isTickRunning(BlockPos pos, Block block) {
      return false;
   }

   /** Whether a tick for the block at pos is waiting. */
   public boolean isTickingScheduled(BlockPos pos, Block block) {
      return this.scheduledUpdates.get(pos) == block;
   }

   public void scheduleUpdate(BlockPos pos, Block block, int delay) {
      this.scheduledUpdates.put(pos.toImmutable(), block);
   }

   public void updateBlockTick(BlockPos pos, Block block, int delay, int priority) {
      this.scheduleUpdate(pos, block, delay);
   }

   public void scheduleUpdateWithPriority(BlockPos pos, Block block, int delay, int priority) {
      this.scheduleUpdate(pos, block, delay);
   }

   /** Ticks the world's entities and block entities. */
   public void updateEntities() {
      this.profiler.push("entities");
      this.tickEntitiesAndBlockEntities();
      this.profiler.pop();
      this.profiler.pop();
   }

   /**
    * The entity update: each loaded entity that rides nothing is ticked, its riders with it (players are ticked on
    * their own), and a dead one leaves the world through the removal hook; then each block entity that ticks is
    * ticked. It ends inside its last section.
    */
   protected void tickEntitiesAndBlockEntities() {
      this.profiler.push("regular");
      for (int i = 0; i < this.loadedEntityList.size(); ++i) {
         Entity entity = this.loadedEntityList.get(i);
         if (entity instanceof AbstractPlayer) {
            continue;
         }
         Entity vehicle = entity.getRidingEntity();
         if (vehicle != null) {
            if (!vehicle.isDead && vehicle.isPassenger(entity)) {
               continue;
            }
            entity.dismountRidingEntity();
         }
         if (!entity.isDead) {
            this.updateEntityWithOptionalForce(entity, true);
         }
         if (entity.isDead) {
            if (entity.addedToChunk) {
               this.getChunk(entity.chunkCoordX, entity.chunkCoordZ).removeEntity(entity);
            }
            this.loadedEntityList.remove(i--);
            this.onEntityRemoved(entity);
         }
      }
      this.profiler.popAndPush("blockEntities");
      for (BlockEntity blockEntity : new ArrayList<BlockEntity>(this.tileEntities.values())) {
         if (blockEntity instanceof app.core.Reloadable && !blockEntity.isInvalid()) {
            ((app.core.Reloadable)blockEntity).reload();
         }
      }
   }

   /** Runs the block ticks that are due; whether some remain. */
   public boolean runScheduledTicks(boolean runAllPending) {
      return false;
   }

   public List<app.core.ScheduledTick2> getPendingTicks(net.minecraft.world.chunk.Chunk chunk, boolean remove) {
      return null;
   }

   public List<app.core.ScheduledTick2> getPendingTicksInBox(app.core.StructureBoundingBox box, boolean remove) {
      return null;
   }

   /**
    * Ticks one entity (as a rider when it rides), files it again if it moved into another chunk, then each of its
    * riders; force ticks it even outside the loaded area.
    */
   public void updateEntityWithOptionalForce(Entity entity, boolean force) {
      if (entity.isRiding()) {
         entity.updateRidden();
      } else {
         entity.onUpdate();
      }
      BlockPos pos = new BlockPos(entity);
      if (entity.addedToChunk && (pos.getX() >> 4 != entity.chunkCoordX || pos.getZ() >> 4 != entity.chunkCoordZ)) {
         this.getChunk(entity.chunkCoordX, entity.chunkCoordZ).removeEntity(entity);
         this.getChunk(pos).addEntity(entity);
      }
      for (Entity passenger : new ArrayList<Entity>(entity.getPassengers())) {
         if (!passenger.isDead && passenger.getRidingEntity() == entity) {
            this.updateEntityWithOptionalForce(passenger, force);
         } else {
            passenger.dismountRidingEntity();
         }
      }
   }

   public void updateEntity(Entity entity) {
      this.updateEntityWithOptionalForce(entity, true);
   }

   protected app.core.ChunkProvider createChunkProvider() {
      return this.chunkCache;
   }

   /** Whether the player may change the block at pos. */
   public boolean isBlockModifiable(AbstractPlayer player, BlockPos pos) {
      return true;
   }

   /** Sets up a new world from its settings. */
   public void initialize(app.core.WorldSettings settings) {
      this.worldInfo.setInitialized(true);
   }

   public void loadEntities(java.util.Collection<Entity> entities) {
      for (Entity entity : entities) {
         this.loadedEntityList.add(entity);
         this.onEntityAdded(entity);
      }
   }

   /** Called when an entity joins the world. */
   protected void onEntityAdded(Entity entity) {
   }

   /** Called when an entity leaves the world. */
   protected void onEntityRemoved(Entity entity) {
   }

   /** Adds a weather effect such as lightning; whether it was added. */
   public boolean addWeatherEffect(Entity entity) {
      return this.spawnEntity(entity);
   }

   public app.core.ChunkProvider getChunkProvider() {
      return this.chunkCache;
   }

   public Explosion newExplosion(Entity exploder, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain) {
      Explosion explosion = new Explosion(this, exploder, x, y, z, strength, causesFire, damagesTerrain);
      explosion.calculateExplosion();
      explosion.finishExplosion(true);
      return explosion;
   }

   protected void updateWeather() {
      this.prevRainStrength = this.rainStrength;
      this.prevThunderStrength = this.thunderStrength;
   }

   public app.core.MinecraftServer2 getMinecraftServer() {
      return null;
   }

   public app.core.MinecraftServer2 getServer() {
      return this.getMinecraftServer();
   }

   /** The nearest structure of the named kind; null when there is none. */
   public BlockPos findNearestStructure(String name, BlockPos pos, boolean findUnexplored) {
      return null;
   }

   public boolean isRaining() {
      return this.worldInfo.isRaining();
   }

   public boolean isThundering() {
      return this.worldInfo.isThundering();
   }

   /** Writes the world's data out. */
   protected void GMe() {
   }

   /** Rechecks the light at pos; this world has no light engine. */
   public boolean checkLight(BlockPos pos) {
      return true;
   }

   /** Works out the sky darkening for the current time. */
   protected void calculateInitialSkylight() {
      this.skylightSubtracted = this.calculateSkylightSubtracted(1.0F);
   }

   protected void ure() {
   }

   public net.minecraft.world.chunk.Chunk getChunk(int x, int z) {
      return this.getChunkProvider().provideChunk(x, z);
   }

   /** The block state at the surface above sea level in the column of pos. */
   public BlockState getGroundAboveSeaLevel(BlockPos pos) {
      BlockPos top = new BlockPos(pos.getX(), this.getSeaLevel(), pos.getZ());
      while (!this.isAirBlock(top.up())) {
         top = top.up();
      }
      return this.getBlockState(top);
   }

   /** Whether water at pos would freeze. */
   public boolean canBlockFreezeWater(BlockPos pos) {
      return false;
   }

   /** Whether snow can settle at pos. */
   public boolean canSnowAt(BlockPos pos, boolean checkLight) {
      return false;
   }

   /** Whether pos is inside the world's height and horizontal limits. */
   public boolean isInsideWorld(BlockPos pos) {
      return pos.getY() >= 0 && pos.getY() < 256 && Math.abs(pos.getX()) < 30000000 && Math.abs(pos.getZ()) < 30000000;
   }

   /** The first position above the highest block in the column where rain or snow lands. */
   public BlockPos getPrecipitationHeight(BlockPos pos) {
      return this.getColumnTop(pos);
   }

   public long getGameTime() {
      return this.worldInfo.getTime();
   }

   public app.core.CrashReport2 addWorldInfoToCrashReport(app.core.CrashReport report) {
      return report.makeCategory("Affected level");
   }

   public int getSkylightSubtracted() {
      return this.skylightSubtracted;
   }

   public void setSkylightSubtracted(int value) {
      this.skylightSubtracted = value;
   }

   /** The sky darkening, 0 to 11: none by day (0 to 12000), full by night (13000 to 23000), linear between. */
   public int calculateSkylightSubtracted(float partialTicks) {
      long time = this.worldInfo.getDayTime() % 24000L;
      float dark;
      if (time < 12000L) {
         dark = 0.0F;
      } else if (time < 13000L) {
         dark = (float)(time - 12000L) / 1000.0F;
      } else if (time < 23000L) {
         dark = 1.0F;
      } else {
         dark = (float)(24000L - time) / 1000.0F;
      }
      return (int)(dark * 11.0F);
   }

   // The light at the position as a share of full light (0 in darkness, 1 in full light).
   public float getBrightness(BlockPos pos) {
      return this.getLightFromNeighbors(pos) / 15.0F;
   }

   public boolean isRainingAt(BlockPos pos) {
      return this.worldInfo.isRaining() && this.canSeeSky(pos);
   }

   public AbstractPlayer getPlayerByUuid(java.util.UUID id) {
      for (AbstractPlayer player : this.playerEntities) {
         if (id.equals(player.getUniqueID())) {
            return player;
         }
      }
      return null;
   }

   // Day while the sky is lit enough (less than four levels taken away).
   public boolean isDaytime() {
      return this.skylightSubtracted < 4;
   }

   protected app.core.BiomeLayerSource biomeProvider;

   /** The biome source set on this world, else its dimension's. */
   public app.core.BiomeLayerSource getBiomeProvider() {
      return this.biomeProvider != null ? this.biomeProvider : this.provider.getLightTexture();
   }

   public app.core.Biome getBiome(BlockPos pos) {
      return this.getBiomeProvider().getBiome(pos);
   }

   public BlockPos getSpawnPoint() {
      return new BlockPos(this.getWorldInfo().getSpawnX(), this.getWorldInfo().getSpawnY(), this.getWorldInfo().getSpawnZ());
   }

   public AbstractPlayer getPlayerEntityByName(String name) {
      for (AbstractPlayer player : this.playerEntities) {
         if (name.equals(player.getName())) {
            return player;
         }
      }
      return null;
   }

   public BlockPos getSpawnPosition() {
      return new BlockPos(this.worldInfo.getSpawnX(), this.worldInfo.getSpawnY(), this.worldInfo.getSpawnZ());
   }

   /** The surface position above pos where a player can spawn. */
   public BlockPos getValidSpawn(BlockPos pos) {
      return this.getTopBlock(pos);
   }

   /** Takes the entity out of the world at once, without the usual death handling. */
   public void discardEntity(Entity entity) {
      this.removeEntity(entity);
      this.onEntityRemoved(entity);
   }

   public List<AxisAlignedBox> getCollisions(Entity entity, AxisAlignedBox box) {
      return this.getCollisionBoxes(entity, box);
   }

   public long getTime() {
      return this.worldInfo.getTime();
   }

   public long getTimeOfDay() {
      return this.worldInfo.getDayTime();
   }

   public float getRainGradient(float partialTicks) {
      return this.prevRainStrength + (this.rainStrength - this.prevRainStrength) * partialTicks;
   }

   public float getThunderGradient(float partialTicks) {
      return (this.prevThunderStrength + (this.thunderStrength - this.prevThunderStrength) * partialTicks) * this.getRainGradient(partialTicks);
   }

   /** How many loaded entities are of the class. */
   public int countEntities(Class<?> type) {
      int count = 0;
      for (Entity entity : this.loadedEntityList) {
         if (type.isAssignableFrom(entity.getClass())) {
            ++count;
         }
      }
      return count;
   }

   /** The height of the column at x, z: one above its highest block. */
   public int getHeight(int x, int z) {
      return this.getColumnTop(new BlockPos(x, 0, z)).getY();
   }

   // Saved data (maps, villages) lives in the world's data store, made on first use.
   private app.core.DataStore dataStore() {
      if (this.dataStore == null) {
         this.dataStore = new app.core.DataStore(null);
      }
      return this.dataStore;
   }

   public app.core.Processor loadData(Class<? extends app.core.Processor> type, String name) {
      return this.dataStore().loadData(type, name);
   }

   public void putMapData(String name, app.core.Processor data) {
      this.dataStore().addData(name, data);
   }

   public int getUniqueDataId(String type) {
      return this.dataStore().nextId(type);
   }

   public net.minecraft.world.chunk.Chunk getChunk(BlockPos pos) {
      return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
   }

   @Override
   public app.core.WorldType getWorldType() {
      return this.worldInfo.getTerrainType();
   }

   /** The sun's angle in radians at the current time of day. */
   public float getSunAngleRadians(float partialTicks) {
      return this.provider.getSunAngle(this.worldInfo.getDayTime(), partialTicks) * ((float)Math.PI * 2.0F);
   }

   // A sound every player hears wherever they are; with no players here there is no one to tell.
   public void playBroadcastSound(int soundType, BlockPos pos, int data) {
   }

   /** The state of the topmost non-air block in the column (air when the column is empty). */
   public BlockState getSurfaceBlockState(BlockPos pos) {
      return this.getBlockState(this.getColumnTop(pos).down());
   }

   public List<Entity> getEntitiesInBox(Entity excluded, AxisAlignedBox box) {
      return this.getEntitiesWithinAABBExcludingEntity(excluded, box);
   }

   // The block at the position is a whole solid cube; unloaded places count as the fallback.
   public boolean isSolidAt(BlockPos pos, boolean fallback) {
      if (pos.getY() < 0 || pos.getY() >= 256) {
         return fallback;
      }
      return this.getBlockState(pos).isNormalCube();
   }

   public boolean isEntityFree(Entity entity) {
      return this.checkNoEntityCollision(entity.getEntityBoundingBox(), entity);
   }

   public List<AxisAlignedBox> getCollidingEntities(Entity entity, AxisAlignedBox box) {
      return this.getCollisionBoxes(entity, box);
   }

   /** The position above the highest block in the column that blocks movement or is liquid (leaves do not count). */
   public BlockPos getTopSolidOrLiquidBlock(BlockPos pos) {
      for (int y = this.getHeight() - 1; y >= 0; --y) {
         BlockPos at = new BlockPos(pos.getX(), y, pos.getZ());
         app.core.Material material = this.getBlockState(at).getMaterialInfo();
         if ((material.isSolid() || material.isLiquid()) && material != app.core.Material.LEAVES) {
            return at.up();
         }
      }
      return new BlockPos(pos.getX(), 0, pos.getZ());
   }

   public void sendEntityStatus(Entity entity, byte state) {
      this.setEntityState(entity, state);
   }

   // A sound heard only on this side.
   public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
      this.playSound(x, y, z, sound, category, volume, pitch, distanceDelay);
   }

   /** The position just above the highest solid block or liquid in the column. */
   public BlockPos getTopBlock(BlockPos pos) {
      return this.getColumnTop(pos);
   }

   /** Whether any block other than air lies inside the box. */
   public boolean collidesWithAnyBlock(AxisAlignedBox box) {
      for (int x = MathHelper.floor(box.minX); x < MathHelper.ceil(box.maxX); ++x) {
         for (int y = MathHelper.floor(box.minY); y < MathHelper.ceil(box.maxY); ++y) {
            for (int z = MathHelper.floor(box.minZ); z < MathHelper.ceil(box.maxZ); ++z) {
               if (!this.isAirBlock(new BlockPos(x, y, z))) {
                  return true;
               }
            }
         }
      }
      return false;
   }

   public boolean isRemote() {
      return this.isRemote;
   }

   public boolean addEntity(Entity entity) {
      return this.spawnEntity(entity);
   }

   public void playSoundAt(AbstractPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
      this.playSound(except, x, y, z, sound, category, volume, pitch);
   }

   // The first commit's test that some block's collision box lies in the box (a shulker box's lid opens only
   // where none does).
   public boolean containsBlockCollision(AxisAlignedBox box) {
      return !this.getCollisionBoxes(null, box).isEmpty();
   }

   public boolean removeBlock(BlockPos pos) {
      return this.removeBlock(pos, false);
   }

   public List<Entity> getEntitiesWithin(Entity excluded, AxisAlignedBox box) {
      return this.getEntitiesWithinAABBExcludingEntity(excluded, box);
   }

   public <T extends Entity> List<T> getEntitiesOfType(Class<? extends T> type, AxisAlignedBox box) {
      return this.getEntitiesWithinAABB(type, box);
   }

   // The position just above the highest block in the column.
   public BlockPos getHeight(BlockPos pos) {
      for (int y = this.getHeight() - 1; y >= 0; --y) {
         if (!this.isAirBlock(new BlockPos(pos.getX(), y, pos.getZ()))) {
            return new BlockPos(pos.getX(), y + 1, pos.getZ());
         }
      }
      return new BlockPos(pos.getX(), 0, pos.getZ());
   }

   // The nearest player within the horizontal and vertical distances of the position, if any.
   public AbstractPlayer getNearestPlayer(BlockPos pos, double horizontal, double vertical) {
      AbstractPlayer nearest = null;
      double best = Double.MAX_VALUE;
      for (AbstractPlayer player : this.playerEntities) {
         double dx = player.posX - (pos.getX() + 0.5D);
         double dz = player.posZ - (pos.getZ() + 0.5D);
         double distanceSq = dx * dx + dz * dz;
         if (distanceSq <= horizontal * horizontal && Math.abs(player.posY - pos.getY()) <= vertical && distanceSq < best) {
            best = distanceSq;
            nearest = player;
         }
      }
      return nearest;
   }

   public AbstractPlayer getClosestPlayer(Entity entity, double distance) {
      AbstractPlayer nearest = null;
      double best = distance < 0.0D ? Double.MAX_VALUE : distance * distance;
      for (AbstractPlayer player : this.playerEntities) {
         double distanceSq = player.getDistanceSqToEntity(entity);
         if (distanceSq < best) {
            best = distanceSq;
            nearest = player;
         }
      }
      return nearest;
   }

   public net.minecraft.world.storage.loot.LootTableManager getLootTableManager() {
      return this.lootTableManager;
   }

   public app.core.BiomeLayerSource getBiomeSource() {
      return this.getBiomeProvider();
   }

   /** The players of the world that are server players. */
   public List<app.core.ServerPlayer> getPlayers() {
      List<app.core.ServerPlayer> players = new ArrayList<app.core.ServerPlayer>();
      for (AbstractPlayer player : this.playerEntities) {
         if (player instanceof app.core.ServerPlayer) {
            players.add((app.core.ServerPlayer)player);
         }
      }
      return players;
   }

   public void removePlayer(AbstractPlayer player) {
      this.discardEntity(player);
   }

   public <T extends Entity> List<T> getEntitiesOfClass(Class<? extends T> type, AxisAlignedBox box) {
      return this.getEntitiesWithinAABB(type, box);
   }
}
