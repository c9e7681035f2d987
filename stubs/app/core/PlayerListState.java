// Stand-in for the game's spectator menu page of a team's players: the players it lists, and the
// items it is given.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class PlayerListState implements DataSource {
   private final List<PlayerInfo> players;
   private final List<ItemUseAccess> items = new ArrayList<>();

   public PlayerListState(List<PlayerInfo> players) {
      this.players = players;
   }

   public List<PlayerInfo> getPlayers() {
      return this.players;
   }

   @Override
   public List<ItemUseAccess> getItems() {
      return this.items;
   }

   @Override
   public ConfigNode getPrompt() {
      return new TranslatableText("spectatorMenu.teleport.prompt");
   }
}
