// Stand-in for the server's per-player statistics, named after the file they are kept in.
package app.core;

import java.io.File;

public class PlayerStatFile extends AdvancementTracker {
   private final MinecraftServer2 server;
   private final File statsFile;

   public PlayerStatFile(MinecraftServer2 server, File statsFile) {
      this.server = server;
      this.statsFile = statsFile;
   }

   public File getStatsFile() {
      return this.statsFile;
   }

   public void load() {
   }

   public void save() {
   }
}
