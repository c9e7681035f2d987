// Stand-in for the server's function manager: where the world's command functions are kept.
package app.core;

import java.io.File;

public class FunctionManager {
   private final File functionDir;
   private final MinecraftServer2 server;

   public FunctionManager(File functionDir, MinecraftServer2 server) {
      this.functionDir = functionDir;
      this.server = server;
   }

   public File getFunctionDir() {
      return this.functionDir;
   }
}
