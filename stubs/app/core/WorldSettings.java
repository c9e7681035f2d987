// Stand-in for the game's settings of a new world: seed, mode and the optional bonus chest.
package app.core;

public class WorldSettings {
   private final long seed;
   private final GameType gameType;
   private boolean bonusChestEnabled;

   public WorldSettings(long seed, GameType gameType) {
      this.seed = seed;
      this.gameType = gameType;
   }

   public WorldSettings enableBonusChest() {
      this.bonusChestEnabled = true;
      return this;
   }

   public boolean isBonusChestEnabled() {
      return this.bonusChestEnabled;
   }

   public long getSeed() {
      return this.seed;
   }

   public GameType getGameType() {
      return this.gameType;
   }
}
