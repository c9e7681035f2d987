// Stand-in for the game's server-side handler of a connection that is logging in.
package app.core;

public class ServerLoginHandler {
   public final MinecraftServer2 server;
   public final NetworkConnection connection;

   public ServerLoginHandler(MinecraftServer2 server, NetworkConnection connection) {
      this.server = server;
      this.connection = connection;
   }
}
