// Stand-in for the server's advancement manager: reads each advancement of the world's advancement folder
// (<namespace>/<path>.json) once, its criteria through their triggers, and keeps the advancements by id; a file that
// can't be read is left out.
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AdvancementStore {
   private static final Logger LOGGER = LogManager.getLogger();
   private final File advancementsDir;
   private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<ResourceLocation, Advancement>();

   public AdvancementStore(File advancementsDir) {
      this.advancementsDir = advancementsDir;
      // Only the world's own folder is read here, whereas the game also loads its built-in
      // advancements.
      for (File namespace : files(advancementsDir)) {
         this.load(namespace.getName(), namespace, "");
      }
   }

   private static File[] files(File folder) {
      File[] files = folder.listFiles();
      if (files == null) {
         return new File[0];
      }
      Arrays.sort(files);
      return files;
   }

   private void load(String namespace, File folder, String path) {
      for (File file : files(folder)) {
         String name = file.getName();
         if (file.isDirectory()) {
            this.load(namespace, file, path + name + "/");
         } else if (name.endsWith(".json")) {
            ResourceLocation id = new ResourceLocation(namespace, path + name.substring(0, name.length() - 5));
            try {
               this.add(read(id, new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject()));
            } catch (IOException | JsonParseException | IllegalArgumentException e) {
               LOGGER.error("Couldn't load advancement {} from {}", id, file, e);
            }
         }
      }
   }

   /** An advancement of the game's file: its criteria, each of one trigger, the requirement groups over them (by default
    * each criterion alone), and how it is shown. */
   private static Advancement read(ResourceLocation id, JsonObject json) {
      // The parent is always null here: a "parent" key in the file is ignored and "rewards" is
      // never read, while the game links each advancement to its parent and reads its rewards.
      Advancement advancement = new Advancement(id, null);
      for (Map.Entry<String, JsonElement> entry : JsonHelper.getRequiredJsonObject(json, "criteria").entrySet()) {
         JsonObject criterion = JsonHelper.getJsonObject(entry.getValue(), "criterion");
         ResourceLocation trigger = new ResourceLocation(JsonHelper.getRequiredString(criterion, "trigger"));
         CriterionSerializer<?> serializer = Criteria.get(trigger);
         if (serializer == null) {
            throw new JsonSyntaxException("Invalid criterion trigger: " + trigger);
         }
         advancement.addCriterion(entry.getKey(), serializer.deserialize(JsonHelper.getJsonObjectOrDefault(criterion, "conditions", new JsonObject()), null));
      }
      if (json.has("requirements")) {
         // The groups are not checked against the criteria here, unlike the game, which rejects a
         // required name that is no criterion and a criterion left out of every group.
         advancement.setRequirements(new Gson().fromJson(json.get("requirements"), String[][].class));
      } else {
         String[][] requirements = new String[advancement.getCriteria().size()][];
         int i = 0;
         for (String criterion : advancement.getCriteria()) {
            requirements[i++] = new String[]{criterion};
         }
         advancement.setRequirements(requirements);
      }
      if (json.has("display")) {
         JsonObject display = JsonHelper.getRequiredJsonObject(json, "display");
         JsonObject icon = JsonHelper.getRequiredJsonObject(display, "icon");
         advancement.setDisplayInfo(new MapData(new ItemStack(JsonHelper.getItem(icon, "item"), 1, JsonHelper.getIntOrDefault(icon, "data", 0)), ComponentSerializer.fromJson(display.get("title").toString()), ComponentSerializer.fromJson(display.get("description").toString()), AdvancementFrame.fromName(JsonHelper.getStringOrDefault(display, "frame", "task")), JsonHelper.getBooleanOrDefault(display, "show_toast", true), JsonHelper.getBooleanOrDefault(display, "hidden", false)));
      }
      return advancement;
   }

   public File getAdvancementsDir() {
      return this.advancementsDir;
   }

   public void add(Advancement advancement) {
      this.advancements.put(advancement.getId(), advancement);
   }

   public Advancement getAdvancement(ResourceLocation id) {
      return this.advancements.get(id);
   }

   public Collection<Advancement> getAdvancements() {
      return this.advancements.values();
   }
}
