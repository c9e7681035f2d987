// Stand-in for the server player's item cooldown tracker: the same tracker, owned by one player.
package app.core;

public class EventForwarder extends TimedCache {
   private final ServerPlayer player;

   public EventForwarder(ServerPlayer player) {
      this.player = player;
   }

   public ServerPlayer getPlayer() {
      return this.player;
   }
}
