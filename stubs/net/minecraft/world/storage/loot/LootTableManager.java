// Stand-in for the game's loot table manager: reads each table, once, from its JSON file under the world's loot table
// folder (<namespace>/<path>.json) through the loot tables' Gson; a table with no file, or one that can't be read, is
// the empty one.
package net.minecraft.world.storage.loot;

import app.core.ConditionSerializer;
import app.core.EntityTarget;
import app.core.FeatureGenerator2;
import app.core.FloatRange2;
import app.core.FunctionSerializer;
import app.core.JsonHelper;
import app.core.LootPool;
import app.core.LootTable;
import app.core.RandomCountFunction;
import app.core.RandomPlacement;
import app.core.ResourceLocation;
import app.core.StringAdapter;

import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LootTableManager {
   private static final Logger LOGGER = LogManager.getLogger();
   private static final Gson GSON = new GsonBuilder()
      .registerTypeAdapter(FloatRange2.class, new FloatRange2.Serializer())
      .registerTypeAdapter(LootPool.class, new LootPool.Serializer())
      .registerTypeAdapter(LootTable.class, new LootTable.Serializer())
      .registerTypeHierarchyAdapter(RandomCountFunction.class, new RandomCountFunction.Serializer())
      .registerTypeHierarchyAdapter(FeatureGenerator2.class, new FunctionSerializer())
      .registerTypeHierarchyAdapter(RandomPlacement.class, new ConditionSerializer())
      .registerTypeHierarchyAdapter(EntityTarget.class, new StringAdapter())
      .create();
   private final File baseFolder;
   private final Map<ResourceLocation, LootTable> tables = new HashMap<ResourceLocation, LootTable>();

   public LootTableManager(File baseFolder) {
      this.baseFolder = baseFolder;
   }

   public File getBaseFolder() {
      return this.baseFolder;
   }

   public LootTable getLootTable(ResourceLocation name) {
      return this.getTable(name);
   }

   public LootTable getTable(ResourceLocation name) {
      LootTable table = this.tables.get(name);
      if (table == null) {
         table = this.load(name);
         this.tables.put(name, table);
      }
      return table;
   }

   private LootTable load(ResourceLocation name) {
      File file = new File(new File(this.baseFolder, name.getNamespace()), name.getPath() + ".json");
      // A table with no file under the base folder is the empty one in this stub, unlike the
      // game's manager, which then falls back to the loot table bundled with the game's own
      // resources.
      if (!file.isFile()) {
         return LootTable.EMPTY;
      }
      try {
         return JsonHelper.fromString(GSON, Files.toString(file, StandardCharsets.UTF_8), LootTable.class, false);
      } catch (IOException | JsonParseException e) {
         LOGGER.error("Couldn't load loot table {} from {}", name, file, e);
         return LootTable.EMPTY;
      }
   }
}
