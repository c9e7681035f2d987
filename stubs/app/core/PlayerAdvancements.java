// Stand-in for the server's per-player advancement progress, named after the file it is kept in.
package app.core;

import java.io.File;

public class PlayerAdvancements {
   private final MinecraftServer2 server;
   private final File progressFile;
   private ServerPlayer player;

   public PlayerAdvancements(MinecraftServer2 server, File progressFile, ServerPlayer player) {
      this.server = server;
      this.progressFile = progressFile;
      this.player = player;
   }

   public void setPlayer(ServerPlayer player) {
      this.player = player;
   }

   public ServerPlayer getPlayer() {
      return this.player;
   }

   public void update(ServerPlayer player) {
      this.player = player;
   }

   public void save() {
   }

   public void dispose() {
      this.player = null;
   }

   private final java.util.Set<String> grantedCriteria = new java.util.HashSet<String>();

   /** Records the criterion as done; true when it was not done before. */
   public boolean grantCriterion(ResourceLocation advancement, String criterion) {
      return this.grantedCriteria.add(advancement + "/" + criterion);
   }

   public boolean isGranted(ResourceLocation advancement, String criterion) {
      return this.grantedCriteria.contains(advancement + "/" + criterion);
   }
}
