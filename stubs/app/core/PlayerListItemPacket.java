// Stand-in for the game's player list item packet: one kind of update and an entry per player; only the kind goes on the wire here.
package app.core;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

public class PlayerListItemPacket implements PacketCodec<PacketHandler2> {
   private PlayerListAction action;
   private final List<PlayerEntry> players = Lists.<PlayerEntry>newArrayList();

   public PlayerListItemPacket() {
   }

   public PlayerListItemPacket(PlayerListAction action, ServerPlayer... players) {
      this(action, java.util.Arrays.asList(players));
   }

   public PlayerListItemPacket(PlayerListAction action, Iterable<ServerPlayer> players) {
      this.action = action;
      for (ServerPlayer player : players) {
         this.players.add(new PlayerEntry(this, player.getGameProfile(), 0, player.gameMode.getGameType(), null));
      }
   }

   public PlayerListAction getAction() {
      return this.action;
   }

   public List<PlayerEntry> getEntries() {
      return this.players;
   }

   @Override
   public void encode(PacketBuffer buffer) throws IOException {
      this.action = buffer.readEnumValue(PlayerListAction.class);
   }

   @Override
   public void decode(PacketBuffer buffer) throws IOException {
      buffer.writeEnumValue(this.action);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
   }
}
