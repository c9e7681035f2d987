package app.core;

import com.google.common.collect.Lists;

public class ClearOtherPlayersTask implements Runnable {
   final MinecraftServer owner;

   ClearOtherPlayersTask(MinecraftServer owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      // Iterate over a copy so players can be removed while looping
      for (ServerPlayer player : Lists.newArrayList(this.owner.getWorld().getPlayers())) {
         // Only the player matching owner.client's own player id stays; every other player in the
         // world is removed.
         if (!player.getId().equals(this.owner.client.player.getId())) {
            this.owner.getWorld().removePlayer(player);
         }
      }

   }
}
