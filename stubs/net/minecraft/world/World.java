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

public abstract class World implements BlockAccess {
   public boolean isRemote;
   public DimensionSkyInfo provider = new DimensionSkyInfo();
   public Random rand = new Random();
   protected int seaLevel = 63;
   private final Map<BlockPos, BlockState> blockStates = new HashMap<BlockPos, BlockState>();

   public BlockState getBlockState(BlockPos pos) {
      BlockState state = this.blockStates.get(pos);
      return state == null ? Blocks.AIR.getDefaultState() : state;
   }

   /** Stores the state at the position; air clears it. Flags (neighbour and client updates) have no effect here. */
   public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
      if (pos.getY() < 0 || pos.getY() >= 256) {
         return false;
      }
      if (state.getMaterial() == Blocks.AIR) {
         this.blockStates.remove(pos);
      } else {
         this.blockStates.put(pos.toImmutable(), state);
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
      return this.getBlockState(pos).getMaterial() == Blocks.AIR;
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

   protected long seed;
   public final List<Entity> loadedEntityList = new ArrayList<Entity>();

   public long getSeed() {
      return this.seed;
   }

   /** A random seeded from the world seed, a grid cell and a salt, so each cell draws the same numbers. */
   public Random getSeededRandom(int x, int z, int salt) {
      long mixed = this.seed + (long)x * 0x5DEECE66DL + (long)z * 0xB4F3D2A9L + salt;
      return new Random(mixed);
   }

   public boolean spawnEntity(Entity entity) {
      this.loadedEntityList.add(entity);
      return true;
   }

   public boolean hPt(BlockPos pos, BlockState state, int flags) {
      return this.setBlockState(pos, state, flags);
   }

   public int IAn() {
      return this.getSeaLevel();
   }

   /** The position just above the highest non-air block in the column. */
   public BlockPos sle(BlockPos pos) {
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

   public void scheduleUpdate(BlockPos pos, Block block, int delay) {
      this.scheduledUpdates.put(pos.toImmutable(), block);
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

   public boolean fne(BlockPos pos) {
      return this.setBlockToAir(pos);
   }

   public boolean vmn(BlockPos pos, BlockState state) {
      return this.setBlockState(pos, state);
   }

   public boolean zYn(BlockPos pos) {
      return this.isBlockPowered(pos);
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

   public GameRules QHt() {
      return this.getGameRules();
   }

   public Difficulty hqe() {
      return this.getDifficulty();
   }

   public void playSound(AbstractPlayer except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
      this.playSound(except, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, sound, category, volume, pitch);
   }

   public void $pt(AbstractPlayer except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
      this.playSound(except, pos, sound, category, volume, pitch);
   }

   public boolean removeBlock(BlockPos pos, boolean isMoving) {
      return this.setBlockToAir(pos);
   }

   /** Only a server world guards blocks (spawn protection); here every block may be changed. */
   public boolean isBlockProtected(AbstractPlayer player, BlockPos pos) {
      return false;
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
            Block block = this.getBlockState(pos).getMaterial();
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

   public void removeEntity(Entity entity) {
      entity.setDead();
      this.loadedEntityList.remove(entity);
      this.playerEntities.remove(entity);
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

   // The boxes of the solid blocks that the given box overlaps.
   public List<AxisAlignedBox> getCollisionBoxes(Entity entity, AxisAlignedBox box) {
      List<AxisAlignedBox> boxes = new ArrayList<AxisAlignedBox>();
      for (int x = MathHelper.floor(box.minX); x < MathHelper.ceil(box.maxX); ++x) {
         for (int y = MathHelper.floor(box.minY); y < MathHelper.ceil(box.maxY); ++y) {
            for (int z = MathHelper.floor(box.minZ); z < MathHelper.ceil(box.maxZ); ++z) {
               if (!this.isAirBlock(new BlockPos(x, y, z))) {
                  boxes.add(new AxisAlignedBox(x, y, z, x + 1, y + 1, z + 1));
               }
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
      for (int y = pos.getY(); y < this.getHeight(); ++y) {
         if (!this.isAirBlock(new BlockPos(pos.getX(), y, pos.getZ()))) {
            return false;
         }
      }
      return true;
   }

   public Calendar getCurrentDate() {
      return Calendar.getInstance();
   }

   public Explosion newExplosion(Entity exploder, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain) {
      Explosion explosion = new Explosion(this, exploder, x, y, z, strength, causesFire, damagesTerrain);
      explosion.calculateExplosion();
      explosion.finishExplosion(true);
      return explosion;
   }

   // The client player's calls. A position is loaded when it lies inside the world's height and its horizontal bounds.
   public boolean isBlockLoaded(BlockPos pos) {
      return pos.getY() >= 0 && pos.getY() < 256 && Math.abs(pos.getX()) < 30000000 && Math.abs(pos.getZ()) < 30000000;
   }

   // The collision boxes of the blocks inside the box (the entity's own box is not among them).
   public List<AxisAlignedBox> getCollidingBoxes(Entity entity, AxisAlignedBox box) {
      List<AxisAlignedBox> boxes = new ArrayList<AxisAlignedBox>();
      for (int x = (int)Math.floor(box.minX); x < Math.ceil(box.maxX); x++) {
         for (int y = (int)Math.floor(box.minY); y < Math.ceil(box.maxY); y++) {
            for (int z = (int)Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
               BlockPos pos = new BlockPos(x, y, z);
               AxisAlignedBox blockBox = this.getBlockState(pos).getCollisionBoundingBox(this, pos);
               if (blockBox != null && blockBox.offset(pos).intersects(box)) {
                  boxes.add(blockBox.offset(pos));
               }
            }
         }
      }
      return boxes;
   }

   public void playSound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
      this.playSound(null, x, y, z, sound, category, volume, pitch);
   }

   /** Runs the placed block's update tick at once. */
   public void onBlockPlaced(BlockPos pos, BlockState state, Random rand) {
      state.getMaterial().updateTick(this, pos, state, rand);
   }

   public void sce(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
      this.playSound(x, y, z, sound, category, volume, pitch, distanceDelay);
   }

   public void yE(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
      this.spawnParticle(type, x, y, z, xSpeed, ySpeed, zSpeed);
   }

   public void scheduleUpdateWithPriority(BlockPos pos, Block block, int delay, int priority) {
      this.scheduleUpdate(pos, block, delay);
   }

   public boolean isTickingScheduled(BlockPos pos, Block block) {
      return this.scheduledUpdates.get(pos) == block;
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

   /** Whether the block may be placed at pos: the place must be replaceable (entities are not checked here). */
   public boolean mayPlace(Block block, BlockPos pos, boolean skipCollisionCheck, Direction side, Entity placer) {
      return this.getBlockState(pos).getMaterial().isReplaceable(this, pos);
   }

   public void zpe(AbstractPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
      this.playSound(except, x, y, z, sound, category, volume, pitch);
   }

   public boolean checkNoEntityCollision(AxisAlignedBox box) {
      return this.checkNoEntityCollision(box, null);
   }

   protected VillageCollection ali;

   public VillageCollection getVillageCollection() {
      return this.ali;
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

   public boolean EC(Entity entity) {
      return this.spawnEntity(entity);
   }

   public Explosion createExplosion(Entity exploder, double x, double y, double z, float strength, boolean damagesTerrain) {
      return this.newExplosion(exploder, x, y, z, strength, false, damagesTerrain);
   }
}
