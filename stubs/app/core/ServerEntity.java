// Stand-in for a game object made for one server: it keeps the server it belongs to.
package app.core;

public class ServerEntity {
   protected final MinecraftServer server;

   public ServerEntity(MinecraftServer server) {
      this.server = server;
   }

   public MinecraftServer getServer() {
      return this.server;
   }
}
