// Stand-in for the game's thread that connects the realms dialog to a server; the connecting itself is the host's, so starting it does nothing here.
package app.core;

public class ConnectThread extends Thread {
   private final RealmsConnect owner;
   private final String ip;
   private final int port;

   public ConnectThread(RealmsConnect owner, String name, String ip, int port) {
      super(name);
      this.owner = owner;
      this.ip = ip;
      this.port = port;
   }

   public String getIp() {
      return this.ip;
   }

   public int getPort() {
      return this.port;
   }
}
