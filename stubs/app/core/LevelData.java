// Stand-in for the game's saved world settings and state: seed, spawn, time, weather, mode,
// difficulty, border and per-dimension data, as plain stored values.
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

public class LevelData {
   private long randomSeed;
   private int spawnX;
   private int spawnY;
   private int spawnZ;
   private long time;
   private long dayTime;
   private long sizeOnDisk;
   private CompoundTag player;
   private String levelName = "";
   private int version;
   private long lastPlayed;
   private boolean thundering;
   private int thunderTime;
   private boolean raining;
   private int rainTime;
   private int clearWeatherTime;
   private GameType gameType = GameType.SURVIVAL;
   private boolean mapFeaturesEnabled;
   private boolean hardcore;
   private WorldType terrainType = WorldType.DEFAULT;
   private String generatorOptions = "";
   private boolean allowCommands;
   private boolean initialized;
   private Difficulty difficulty;
   private boolean difficultyLocked;
   private double borderCenterX;
   private double borderCenterZ;
   private double borderSize = 6.0E7D;
   private long borderSizeLerpTime;
   private double borderSizeLerpTarget;
   private double borderSafeZone = 5.0D;
   private double borderDamagePerBlock = 0.2D;
   private int borderWarningBlocks = 5;
   private int borderWarningTime = 15;
   private final GameRules gameRules = new GameRules();
   private final Map<DimensionKind, CompoundTag> dimensionData = Maps.newEnumMap(DimensionKind.class);

   public long getRandomSeed() {
      return this.randomSeed;
   }

   public void setRandomSeed(long randomSeed) {
      this.randomSeed = randomSeed;
   }

   public int getSpawnX() {
      return this.spawnX;
   }

   public void setSpawnX(int spawnX) {
      this.spawnX = spawnX;
   }

   public int getSpawnY() {
      return this.spawnY;
   }

   public void setSpawnY(int spawnY) {
      this.spawnY = spawnY;
   }

   public int getSpawnZ() {
      return this.spawnZ;
   }

   public void setSpawnZ(int spawnZ) {
      this.spawnZ = spawnZ;
   }

   public long getTime() {
      return this.time;
   }

   public void setTime(long time) {
      this.time = time;
   }

   public long getDayTime() {
      return this.dayTime;
   }

   public void setDayTime(long dayTime) {
      this.dayTime = dayTime;
   }

   /**
    * Nothing in this stub assigns this field, so it is always 0; the game's world info reads it
    * from the saved compound.
    */
   public long getSizeOnDisk() {
      return this.sizeOnDisk;
   }

   public CompoundTag getPlayer() {
      return this.player;
   }

   public void setPlayer(CompoundTag player) {
      this.player = player;
   }

   public String getLevelName() {
      return this.levelName;
   }

   public void setLevelName(String levelName) {
      this.levelName = levelName;
   }

   public int getVersion() {
      return this.version;
   }

   public void setVersion(int version) {
      this.version = version;
   }

   /**
    * This field is also never assigned here, so it is always 0; the game's world info reads it
    * from the save and stamps the current time when writing.
    */
   public long getLastPlayed() {
      return this.lastPlayed;
   }

   public boolean isThundering() {
      return this.thundering;
   }

   public void setThundering(boolean thundering) {
      this.thundering = thundering;
   }

   public int getThunderTime() {
      return this.thunderTime;
   }

   public void setThunderTime(int thunderTime) {
      this.thunderTime = thunderTime;
   }

   public boolean isRaining() {
      return this.raining;
   }

   public void setRaining(boolean raining) {
      this.raining = raining;
   }

   public int getRainTime() {
      return this.rainTime;
   }

   public void setRainTime(int rainTime) {
      this.rainTime = rainTime;
   }

   public int getClearWeatherTime() {
      return this.clearWeatherTime;
   }

   public void setClearWeatherTime(int clearWeatherTime) {
      this.clearWeatherTime = clearWeatherTime;
   }

   public GameType getGameType() {
      return this.gameType;
   }

   public void setGameType(GameType gameType) {
      this.gameType = gameType;
   }

   public boolean isMapFeaturesEnabled() {
      return this.mapFeaturesEnabled;
   }

   public void setMapFeaturesEnabled(boolean mapFeaturesEnabled) {
      this.mapFeaturesEnabled = mapFeaturesEnabled;
   }

   public boolean isHardcore() {
      return this.hardcore;
   }

   public void setHardcore(boolean hardcore) {
      this.hardcore = hardcore;
   }

   public WorldType getTerrainType() {
      return this.terrainType;
   }

   public void setTerrainType(WorldType terrainType) {
      this.terrainType = terrainType;
   }

   public String getGeneratorOptions() {
      return this.generatorOptions;
   }

   public void setGeneratorOptions(String generatorOptions) {
      this.generatorOptions = generatorOptions;
   }

   public boolean isAllowCommands() {
      return this.allowCommands;
   }

   public void setAllowCommands(boolean allowCommands) {
      this.allowCommands = allowCommands;
   }

   public boolean isInitialized() {
      return this.initialized;
   }

   public void setInitialized(boolean initialized) {
      this.initialized = initialized;
   }

   public Difficulty getDifficulty() {
      return this.difficulty;
   }

   public void setDifficulty(Difficulty difficulty) {
      this.difficulty = difficulty;
   }

   public boolean isDifficultyLocked() {
      return this.difficultyLocked;
   }

   public void setDifficultyLocked(boolean difficultyLocked) {
      this.difficultyLocked = difficultyLocked;
   }

   public double getBorderCenterX() {
      return this.borderCenterX;
   }

   public void setBorderCenterX(double borderCenterX) {
      this.borderCenterX = borderCenterX;
   }

   public double getBorderCenterZ() {
      return this.borderCenterZ;
   }

   public void setBorderCenterZ(double borderCenterZ) {
      this.borderCenterZ = borderCenterZ;
   }

   public double getBorderSize() {
      return this.borderSize;
   }

   public void setBorderSize(double borderSize) {
      this.borderSize = borderSize;
   }

   public long getBorderSizeLerpTime() {
      return this.borderSizeLerpTime;
   }

   public void setBorderSizeLerpTime(long borderSizeLerpTime) {
      this.borderSizeLerpTime = borderSizeLerpTime;
   }

   public double getBorderSizeLerpTarget() {
      return this.borderSizeLerpTarget;
   }

   public void setBorderSizeLerpTarget(double borderSizeLerpTarget) {
      this.borderSizeLerpTarget = borderSizeLerpTarget;
   }

   public double getBorderSafeZone() {
      return this.borderSafeZone;
   }

   public void setBorderSafeZone(double borderSafeZone) {
      this.borderSafeZone = borderSafeZone;
   }

   public double getBorderDamagePerBlock() {
      return this.borderDamagePerBlock;
   }

   public void setBorderDamagePerBlock(double borderDamagePerBlock) {
      this.borderDamagePerBlock = borderDamagePerBlock;
   }

   public int getBorderWarningBlocks() {
      return this.borderWarningBlocks;
   }

   public void setBorderWarningBlocks(int borderWarningBlocks) {
      this.borderWarningBlocks = borderWarningBlocks;
   }

   public int getBorderWarningTime() {
      return this.borderWarningTime;
   }

   public void setBorderWarningTime(int borderWarningTime) {
      this.borderWarningTime = borderWarningTime;
   }

   public void setSpawn(BlockPos spawnPoint) {
      this.spawnX = spawnPoint.getX();
      this.spawnY = spawnPoint.getY();
      this.spawnZ = spawnPoint.getZ();
   }

   public GameRules getGameRules() {
      return this.gameRules;
   }

   /**
    * Writes into the given compound itself, or into a new one for null, and only the seed, spawn,
    * both times and the name. The game's world info also writes game type, weather, border, game
    * rules and more, so any other value set on this stub never reaches the saved data.
    */
   public CompoundTag toNbt(CompoundTag nbt) {
      CompoundTag tag = nbt == null ? new CompoundTag() : nbt;
      tag.putLong("RandomSeed", this.randomSeed);
      tag.putInt("SpawnX", this.spawnX);
      tag.putInt("SpawnY", this.spawnY);
      tag.putInt("SpawnZ", this.spawnZ);
      tag.putLong("Time", this.time);
      tag.putLong("DayTime", this.dayTime);
      tag.putString("LevelName", this.levelName);
      return tag;
   }

   public void setDimensionData(DimensionKind dimension, CompoundTag compound) {
      this.dimensionData.put(dimension, compound);
   }

   public CompoundTag getDimensionData(DimensionKind dimension) {
      CompoundTag tag = this.dimensionData.get(dimension);
      return tag == null ? new CompoundTag() : tag;
   }
}
