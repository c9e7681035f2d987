// Stand-in for the game's client play handler: the player's side of a connection, through which it sends its packets.
package app.core;

import com.mojang.authlib.GameProfile;

public class NetHandler {
   private final NetworkConnection networkManager;
   private final GameProfile profile;
   public final NetworkConnection connection;
   public net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.getMinecraft();

   public NetHandler(NetworkConnection networkManager, GameProfile profile) {
      this.networkManager = networkManager;
      this.profile = profile;
      this.connection = networkManager;
   }

   public void sendPacket(PacketCodec<?> packet) {
      this.networkManager.sendPacket(packet);
   }

   public void send(PacketCodec<?> packet) {
      this.sendPacket(packet);
   }

   // The listed players, by name.
   public final java.util.Map<String, PlayerInfo> playerInfos = new java.util.HashMap<>();

   public PlayerInfo getPlayerInfo(String name) {
      return this.playerInfos.get(name);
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
}
