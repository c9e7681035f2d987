// Stand-in for the game's client play handler: the player's side of a connection, through which it sends its packets.
package app.core;

import com.mojang.authlib.GameProfile;

public class NetHandler {
   private final NetworkConnection networkManager;
   private final GameProfile profile;

   public NetHandler(NetworkConnection networkManager, GameProfile profile) {
      this.networkManager = networkManager;
      this.profile = profile;
   }

   public void sendPacket(PacketCodec<?> packet) {
      this.networkManager.sendPacket(packet);
   }

   public void send(PacketCodec<?> packet) {
      this.sendPacket(packet);
   }

   public NetworkConnection getNetworkManager() {
      return this.networkManager;
   }

   public GameProfile getGameProfile() {
      return this.profile;
   }
}
