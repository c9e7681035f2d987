/*
 * Wraps another LevelData and answers every read shown here by calling the same method on that
 * wrapped object. Each setter overridden here has an empty body except setDimensionData, so a
 * change made through this wrapper is dropped and the wrapped data keeps its values. Dimension
 * data is the exception: it passes through in both directions, so writes to it do reach the
 * wrapped object. toNbt also delegates, so saving the wrapper saves the wrapped object's current
 * state.
 */
package app.core;

import javax.annotation.Nullable;

public class ForwardingWorldInfo extends LevelData {
   /**
    * The object that supplies every value this wrapper reports. It is fixed at construction.
    */
   private final LevelData delegate;

   public ForwardingWorldInfo(LevelData delegate) {
      this.delegate = delegate;
   }

   @Override
   public CompoundTag toNbt(@Nullable CompoundTag nbt) {
      // Serialisation is handed over as a whole, so the output shows the wrapped object's state
      // and never any attempted change made through this wrapper.
      return this.delegate.toNbt(nbt);
   }

   @Override
   public long getRandomSeed() {
      return this.delegate.getRandomSeed();
   }

   @Override
   public int getSpawnX() {
      return this.delegate.getSpawnX();
   }

   @Override
   public int getSpawnY() {
      return this.delegate.getSpawnY();
   }

   @Override
   public int getSpawnZ() {
      return this.delegate.getSpawnZ();
   }

   @Override
   public long getTime() {
      return this.delegate.getTime();
   }

   @Override
   public long getDayTime() {
      return this.delegate.getDayTime();
   }

   @Override
   public long getSizeOnDisk() {
      return this.delegate.getSizeOnDisk();
   }

   @Override
   public CompoundTag getPlayer() {
      return this.delegate.getPlayer();
   }

   @Override
   public String getLevelName() {
      return this.delegate.getLevelName();
   }

   @Override
   public int getVersion() {
      return this.delegate.getVersion();
   }

   @Override
   public long getLastPlayed() {
      return this.delegate.getLastPlayed();
   }

   @Override
   public boolean isThundering() {
      return this.delegate.isThundering();
   }

   @Override
   public int getThunderTime() {
      return this.delegate.getThunderTime();
   }

   @Override
   public boolean isRaining() {
      return this.delegate.isRaining();
   }

   @Override
   public int getRainTime() {
      return this.delegate.getRainTime();
   }

   @Override
   public GameType getGameType() {
      return this.delegate.getGameType();
   }

   /**
    * The spawn, time, name, version and weather setters from here down ignore their argument, so a
    * later getter still returns the wrapped value.
    */
   @Override
   public void setSpawnX(int x) {
   }

   @Override
   public void setSpawnY(int y) {
   }

   @Override
   public void setSpawnZ(int z) {
   }

   @Override
   public void setTime(long time) {
   }

   @Override
   public void setDayTime(long time) {
   }

   @Override
   public void setSpawn(BlockPos spawnPoint) {
   }

   @Override
   public void setLevelName(String levelName) {
   }

   @Override
   public void setVersion(int version) {
   }

   @Override
   public void setThundering(boolean thunderingIn) {
   }

   @Override
   public void setThunderTime(int time) {
   }

   @Override
   public void setRaining(boolean isRaining) {
   }

   @Override
   public void setRainTime(int time) {
   }

   @Override
   public boolean isMapFeaturesEnabled() {
      return this.delegate.isMapFeaturesEnabled();
   }

   @Override
   public boolean isHardcore() {
      return this.delegate.isHardcore();
   }

   @Override
   public WorldType getTerrainType() {
      return this.delegate.getTerrainType();
   }

   /**
    * Terrain type, command permission, initialised flag, difficulty and difficulty lock are also
    * read-only through this wrapper.
    */
   @Override
   public void setTerrainType(WorldType type) {
   }

   @Override
   public boolean isAllowCommands() {
      return this.delegate.isAllowCommands();
   }

   @Override
   public void setAllowCommands(boolean allow) {
   }

   @Override
   public boolean isInitialized() {
      return this.delegate.isInitialized();
   }

   @Override
   public void setInitialized(boolean initializedIn) {
   }

   @Override
   public GameRules getGameRules() {
      return this.delegate.getGameRules();
   }

   @Override
   public Difficulty getDifficulty() {
      return this.delegate.getDifficulty();
   }

   @Override
   public void setDifficulty(Difficulty newDifficulty) {
   }

   @Override
   public boolean isDifficultyLocked() {
      return this.delegate.isDifficultyLocked();
   }

   @Override
   public void setDifficultyLocked(boolean locked) {
   }

   /**
    * Unlike the setters above, this one forwards, so per-dimension data stored through the wrapper
    * changes the wrapped object.
    */
   @Override
   public void setDimensionData(DimensionKind dimension, CompoundTag compound) {
      this.delegate.setDimensionData(dimension, compound);
   }

   @Override
   public CompoundTag getDimensionData(DimensionKind dimension) {
      return this.delegate.getDimensionData(dimension);
   }
}
