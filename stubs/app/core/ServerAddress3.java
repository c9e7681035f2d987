// Stand-in for the game's parsed server address: a host and a port from "host", "host:port" or "[v6]:port".
package app.core;

import java.net.IDN;

public class ServerAddress3 {
   private final String host;
   private final int port;

   private ServerAddress3(String host, int port) {
      this.host = host;
      this.port = port;
   }

   public String getAsciiHost() {
      return IDN.toASCII(this.host);
   }

   public int getPort() {
      return this.port;
   }

   public static ServerAddress3 parse(String address) {
      String host = address;
      String portText = null;
      if (address.startsWith("[")) {
         int end = address.indexOf(']');
         if (end > 0) {
            host = address.substring(1, end);
            String rest = address.substring(end + 1).trim();
            if (rest.startsWith(":")) {
               portText = rest.substring(1);
            }
         }
      } else if (address.indexOf(':') == address.lastIndexOf(':') && address.indexOf(':') >= 0) {
         host = address.substring(0, address.indexOf(':'));
         portText = address.substring(address.indexOf(':') + 1);
      }

      // With no port given, the default stays; the game's parser first tries a DNS SRV lookup of
      // the host.
      int port = 25565;
      if (portText != null) {
         try {
            port = Integer.parseInt(portText.trim());
         } catch (NumberFormatException e) {
         }
      }

      return new ServerAddress3(host, port);
   }
}
