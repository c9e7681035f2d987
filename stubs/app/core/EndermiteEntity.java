// Stand-in for the game's endermite.
package app.core;

import net.minecraft.world.World;

public class EndermiteEntity extends MobEntity implements EntitySelectors {
   public EndermiteEntity(World world) {
      super(world);
   }

   private boolean playerSpawned;

   // Endermites from a thrown ender pearl are the player's; endermen go after those.
   public boolean isPlayerSpawned() {
      return this.playerSpawned;
   }

   public void setSpawnedByPlayer(boolean spawnedByPlayer) {
      this.playerSpawned = spawnedByPlayer;
   }

   public void setPlayerSpawned(boolean spawnedByPlayer) {
      this.setSpawnedByPlayer(spawnedByPlayer);
   }
}
