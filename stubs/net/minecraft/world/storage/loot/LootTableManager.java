// Stand-in for the game's loot table manager: where the world's loot tables are kept.
package net.minecraft.world.storage.loot;

import app.core.LootTable;
import app.core.ResourceLocation;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LootTableManager {
   private final File baseFolder;

   public LootTableManager(File baseFolder) {
      this.baseFolder = baseFolder;
   }

   public File getBaseFolder() {
      return this.baseFolder;
   }

   private final Map<ResourceLocation, LootTable> tables = new HashMap<ResourceLocation, LootTable>();

   public void register(ResourceLocation name, LootTable table) {
      this.tables.put(name, table);
   }

   /** The table under the name; names with no table give the empty one. */
   public LootTable getLootTable(ResourceLocation name) {
      return this.getTable(name);
   }

   public LootTable getTable(ResourceLocation name) {
      LootTable table = this.tables.get(name);
      return table == null ? LootTable.EMPTY : table;
   }
}
