// Stand-in for the game's saved server list: entries kept by address; saving one updates its entry.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ServerList {
   private static final List<ServerData> servers = new ArrayList<ServerData>();

   public static void saveServer(ServerData data) {
      if (data == null) {
         return;
      }
      for (ServerData entry : servers) {
         if (entry.address.equals(data.address)) {
            entry.copyFrom(data);
            return;
         }
      }
   }

   public static void addServer(ServerData data) {
      servers.add(data);
   }
}
