// Stand-in for the game's player list item packet to the client: one kind of update and an entry per player (profile id
// and name, game mode, latency and display name), handed to the client's play handler.
package app.core;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.List;

public class PlayerListItemPacket implements PacketCodec<NetHandler> {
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
         // Latency is always 0 and the display name null in this stub, where the game takes the
         // player's ping and tab list name.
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
      for (int i = buffer.readVarInt(); i > 0; --i) {
         GameProfile profile = new GameProfile(buffer.readUniqueId(), buffer.readString(16));
         GameType gameMode = GameType.byId(buffer.readVarInt(), GameType.NOT_SET);
         int latency = buffer.readVarInt();
         ConfigNode displayName = buffer.readBoolean() ? buffer.readTextComponent() : null;
         this.players.add(new PlayerEntry(this, profile, latency, gameMode, displayName));
      }
   }

   @Override
   public void decode(PacketBuffer buffer) throws IOException {
      // Every entry is written in full whatever the action, unlike the game, which sends only the
      // fields each action needs, plus profile properties on add.
      buffer.writeEnumValue(this.action);
      buffer.writeVarInt(this.players.size());
      for (PlayerEntry entry : this.players) {
         buffer.writeUniqueId(entry.getProfile().getId());
         buffer.writeString(entry.getProfile().getName());
         buffer.writeVarInt(entry.getGameMode() == null ? GameType.NOT_SET.getId() : entry.getGameMode().getId());
         buffer.writeVarInt(entry.getLatency());
         buffer.writeBoolean(entry.getDisplayName() != null);
         if (entry.getDisplayName() != null) {
            buffer.writeTextComponent(entry.getDisplayName());
         }
      }
   }

   @Override
   public void setTarget(NetHandler handler) {
      handler.handlePlayerListItem(this);
   }
}
