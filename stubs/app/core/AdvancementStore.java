// Stand-in for the server's advancement manager: where the world's advancement files are kept.
package app.core;

import java.io.File;

public class AdvancementStore {
   private final File advancementsDir;

   public AdvancementStore(File advancementsDir) {
      this.advancementsDir = advancementsDir;
   }

   public File getAdvancementsDir() {
      return this.advancementsDir;
   }
}
