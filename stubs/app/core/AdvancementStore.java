// Stand-in for the server's advancement manager: where the world's advancement files are kept, and the advancements
// the server knows, by id.
package app.core;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdvancementStore {
   private final File advancementsDir;
   private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<ResourceLocation, Advancement>();

   public AdvancementStore(File advancementsDir) {
      this.advancementsDir = advancementsDir;
   }

   public File getAdvancementsDir() {
      return this.advancementsDir;
   }

   public void add(Advancement advancement) {
      this.advancements.put(advancement.getId(), advancement);
   }

   public Collection<Advancement> getAdvancements() {
      return this.advancements.values();
   }
}
