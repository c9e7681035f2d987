// Stand-in for the server's play connection handler for one player: sends its packets through the
// connection and moves the player when the server teleports it.
package app.core;

public class NetworkOwner {
   public final MinecraftServer2 server;
   public final NetworkConnection netManager;
   public final NetworkConnection networkConnection;
   public ServerPlayer player;

   public NetworkOwner(MinecraftServer2 server, NetworkConnection netManager, ServerPlayer player) {
      this.server = server;
      this.netManager = netManager;
      this.networkConnection = netManager;
      this.player = player;
      player.connection = this;
   }

   public NetworkConnection getNetworkManager() {
      return this.netManager;
   }

   public void send(PacketCodec<?> packet) {
      this.sendPacket(packet);
   }

   public void sendPacket(PacketCodec<?> packet) {
      this.netManager.sendPacket(packet);
   }

   public void disconnect(ConfigNode reason) {
      this.netManager.disconnect(reason);
   }

   public void teleport(double x, double y, double z, float yaw, float pitch) {
      this.player.setPositionAndRotation(x, y, z, yaw, pitch);
   }

   public void sendPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
      this.teleport(x, y, z, yaw, pitch);
   }
}
