// The client's core module: its folder in the data folder, and the feature binds loaded from it.
package app.core;

import java.io.File;

public class CoreModule extends Module {
   public CoreModule(String name, boolean enabled) {
      super(name, enabled);
   }

   public File getFolder() {
      return new File(ModuleRegistry.dataFolder, this.name);
   }

   public File getBindsFile() {
      return new File(this.getFolder(), "binds.txt");
   }

   @Override
   public void init() throws Exception {
      this.getFolder().mkdirs();
   }

   @Override
   public void start() throws Exception {
      if (this.getBindsFile().exists()) {
         ClientInstance.getInstance().featureManager.loadBinds(this.getBindsFile());
      }
   }
}
