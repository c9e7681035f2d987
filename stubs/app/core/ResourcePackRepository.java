// Stand-in for the game's resource pack list: remembers the server pack asked for (address and hash).
package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class ResourcePackRepository {
   private String serverPackUrl;
   private String serverPackHash;

   public ListenableFuture<Object> download(String url, String hash) {
      this.serverPackUrl = url;
      this.serverPackHash = hash;
      return Futures.<Object>immediateFuture(url);
   }

   public String getServerPackUrl() {
      return this.serverPackUrl;
   }

   public String getServerPackHash() {
      return this.serverPackHash;
   }
}
