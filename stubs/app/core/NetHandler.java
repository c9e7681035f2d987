// Stand-in for the game's client play handler: the player's side of a connection, through which it sends its packets
// and, as the connection's listener, takes the server's: the advancement update goes to the client's advancements,
// player-list entries to PlayerInfo, an open window to the player's screen, chat to the chat overlay, and a keep-alive
// is answered; the rest it takes and drops.
package app.core;

import com.mojang.authlib.GameProfile;

import java.util.Map;
import java.util.UUID;

public class NetHandler implements PacketHandler3 {
   private final NetworkConnection networkManager;
   private final GameProfile profile;
   public final NetworkConnection connection;
   public net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.getMinecraft();

   public NetHandler(NetworkConnection networkManager, GameProfile profile) {
      this.networkManager = networkManager;
      this.profile = profile;
      this.connection = networkManager;
      this.advancementManager = new AdvancementManager(this.minecraft);
      networkManager.setPacketListener(this);
   }

   public void sendPacket(PacketCodec<?> packet) {
      this.networkManager.sendPacket(packet);
   }

   public void send(PacketCodec<?> packet) {
      this.sendPacket(packet);
   }

   // The listed players, by profile id.
   private final Map<UUID, PlayerInfo> playerInfos = new java.util.HashMap<>();
   private final AdvancementManager advancementManager;

   public PlayerInfo getPlayerInfo(String name) {
      for (PlayerInfo info : this.playerInfos.values()) {
         if (info.getProfile().getName().equals(name)) {
            return info;
         }
      }
      return null;
   }

   public AdvancementManager getAdvancementManager() {
      return this.advancementManager;
   }

   public NetworkConnection getNetworkManager() {
      return this.networkManager;
   }

   public GameProfile getGameProfile() {
      return this.profile;
   }

   // Tells the server whether the resource pack it sent was loaded.
   public com.google.common.util.concurrent.FutureCallback<Object> getDownloadCallback() {
      return new com.google.common.util.concurrent.FutureCallback<Object>() {
         public void onSuccess(Object result) {
            NetHandler.this.send(new ResourcePackStatusPacket(LoadOutcome.SUCCESSFULLY_LOADED));
         }

         public void onFailure(Throwable error) {
            NetHandler.this.send(new ResourcePackStatusPacket(LoadOutcome.FAILED_DOWNLOAD));
         }
      };
   }

   @Override
   public void visit(RecipeBookPacket2 packet) {
      this.advancementManager.handleUpdate(packet);
   }

   public void handlePlayerListItem(PlayerListItemPacket packet) {
      for (PlayerEntry entry : packet.getEntries()) {
         UUID id = entry.getProfile().getId();
         if (packet.getAction() == PlayerListAction.REMOVE_PLAYER) {
            this.playerInfos.remove(id);
         } else if (packet.getAction() == PlayerListAction.ADD_PLAYER) {
            this.playerInfos.put(id, new PlayerInfo(entry));
         } else {
            PlayerInfo info = this.playerInfos.get(id);
            if (info == null) {
               continue;
            }
            switch (packet.getAction()) {
               case UPDATE_GAME_MODE:
                  info.setCapeTexture(entry.getGameMode());
                  break;
               case UPDATE_LATENCY:
                  info.setGameMode(entry.getLatency());
                  break;
               default:
                  info.setTeam(entry.getDisplayName());
            }
         }
      }
   }

   // A window with slots is a local container of the window's gui id, which picks the screen; one with none (a crafting
   // table, an enchanting table, an anvil) is named by its gui id alone.
   @Override
   public void visit(EntityInfo packet) {
      ClientPlayer player = net.minecraft.client.Minecraft.player;
      if ("EntityHorse".equals(packet.getGuiId())) {
         net.minecraft.entity.Entity entity = net.minecraft.client.Minecraft.world.getEntityByID(packet.getEntityId());
         if (!(entity instanceof AbstractRidingHorse)) {
            return;
         }
         player.onVehicleHit((AbstractRidingHorse)entity, new StackInventory(packet.getTitle(), packet.getSlotCount()));
      } else if ("minecraft:villager".equals(packet.getGuiId())) {
         // A villager's trade window opens no screen in this stub and leaves the open container's
         // window id unchanged, unlike the game's handler, which shows the trading screen for it.
         return;
      } else if (packet.getSlotCount() == 0) {
         player.onItemUse(new NamedSender(packet.getGuiId(), packet.getTitle()));
      } else {
         player.onPlayerHit(new PropertyContainer(packet.getGuiId(), packet.getTitle(), packet.getSlotCount()));
      }
      player.openContainer.windowId = packet.getWindowId();
   }

   @Override
   public void visit(ChatPacket packet) {
      if (packet.getType() == ChatType.GAME_INFO) {
         this.minecraft.ingameGUI.setOverlayMessage(packet.getMessage(), false);
      } else {
         this.minecraft.ingameGUI.getChatGUI().printChatMessage(packet.getMessage());
      }
   }

   // The server's keep-alive: answered with the same value.
   @Override
   public void visit(TimePacket packet) {
      this.send(new WorldTimePacket(packet.getTime()));
   }

   // The connection closed.
   @Override
   public void handle(ConfigNode reason) {
   }

   // Packets whose client side the first commit doesn't hold: taken and dropped.
   public void visit(SpawnEntityPacket2 packet) {}
   public void visit(PositionPacket packet) {}
   public void visit(EntityPositionPacket2 packet) {}
   public void visit(SpawnObjectPacket packet) {}
   public void visit(ConnectionPacket packet) {}
   public void visit(SpawnEntityPacket packet) {}
   public void visit(SpawnEntityPacket3 packet) {}
   public void visit(EntityStatusPacket packet) {}
   public void visit(CountMapPacket packet) {}
   public void visit(RecipeBookPacket packet) {}
   public void visit(BlockBreakAnimPacket packet) {}
   public void visit(CachePacket packet) {}
   public void visit(BlockActionPacket packet) {}
   public void visit(Ref packet) {}
   public void visit(BlockStateMessage packet) {}
   public void visit(StringArrayPacket packet) {}
   public void visit(MonumentChunkData packet) {}
   public void visit(MapDataPacket packet) {}
   public void visit(WindowSlotPacket packet) {}
   public void visit(ByteMessage packet) {}
   public void visit(WindowItemsPacket packet) {}
   public void visit(CoordinatePacket2 packet) {}
   public void visit(BlockEventPacket2 packet) {}
   public void visit(ServerDataPacket packet) {}
   public void visit(ValueHolder packet) {}
   public void visit(EntityPositionPacket packet) {}
   public void visit(EntityRemovePacket packet) {}
   public void visit(EntityAttachPacket packet) {}
   public void visit(EntityPassengersPacket packet) {}
   public void visit(ExplosionPacket packet) {}
   public void visit(ServerStatePacket packet) {}
   public void visit(ChunkDataPacket packet) {}
   public void visit(CoordinatePacket packet) {}
   public void visit(ServerEventPacket packet) {}
   public void visit(BlockStatePacket packet) {}
   public void visit(EntityRelativeMovePacket packet) {}
   public void visit(PlayerPositionLookPacket packet) {}
   public void visit(ArcData packet) {}
   public void visit(PacketPlayerAbilities packet) {}
   public void visit(ChangeGameStatePacket packet) {}
   public void visit(IntArrayPacket packet) {}
   public void visit(PacketUseEntity packet) {}
   public void visit(StackUpdateMessage packet) {}
   public void visit(EntityEventPacket packet) {}
   public void visit(ByteHolder packet) {}
   public void visit(PacketSetName packet) {}
   public void visit(SyncPacket packet) {}
   public void visit(VelocityPacket packet) {}
   public void visit(EntityState packet) {}
   public void visit(PowerSlotData packet) {}
   public void visit(MotionPacket packet) {}
   public void visit(ScoreboardTeamPacket packet) {}
   public void visit(ServerNoticePacket packet) {}
   public void visit(BlockPosPacket packet) {}
   public void visit(LongPair packet) {}
   public void visit(PlaySoundPacket packet) {}
   public void visit(SoundEffectPacket packet) {}
   public void visit(VersionTriple packet) {}
   public void visit(EntityPositionPacket3 packet) {}
   public void visit(ServerUpdatePacket packet) {}
   public void visit(ServerSignalPacket packet) {}
   public void visit(CombatEventPacket packet) {}
   public void visit(PacketToggleMode packet) {}
   public void visit(EntityReferencePacket packet) {}
   public void visit(BossEventPacket packet) {}
   public void visit(TitlePacket packet) {}
   public void visit(PairPacket packet) {}
   public void visit(ServerInfoPacket packet) {}
   public void visit(ServerSyncPacket packet) {}
   public void visit(BlockStatePacket2 packet) {}
   public void visit(EntityMovePacket packet) {}
   public void visit(OptionalTexturePacket packet) {}
   public void visit(SetSlotPacket2 packet) {}
}
