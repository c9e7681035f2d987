/*
 * Holds an immutable host and port pair; parse delegates to ServerAddress3 and keeps its ASCII
 * host form and port.
 */
package app.core;

public class ServerAddress {
   private final String host;
   private final int port;

   /**
    * Protected, so outside the package and subclasses instances come from parse.
    */
   protected ServerAddress(String host, int port) {
      this.host = host;
      this.port = port;
   }

   public String getHost() {
      return this.host;
   }

   public int getPort() {
      return this.port;
   }

   public static ServerAddress parse(String address) {
      ServerAddress3 serverAddress3 = ServerAddress3.parse(address);
      return new ServerAddress(serverAddress3.getAsciiHost(), serverAddress3.getPort());
   }
}
