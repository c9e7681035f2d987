// Stand-in for the server's per-player advancement progress, named after the file it is kept in: the progress is read
// from that file when made and written back on save; each criterion of the server's advancements not yet granted listens
// to the trigger it names; each update sends the player's client the progress changed since the last, the first one
// every advancement and all progress.
package app.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlayerAdvancements {
   private static final Logger LOGGER = LogManager.getLogger();
   private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
   private final MinecraftServer2 server;
   private final File progressFile;
   private ServerPlayer player;
   private final Map<ResourceLocation, AdvancementProgress> progress = new LinkedHashMap<ResourceLocation, AdvancementProgress>();
   private final Set<ResourceLocation> progressChanged = new LinkedHashSet<ResourceLocation>();
   private boolean isFirstPacket = true;

   public PlayerAdvancements(MinecraftServer2 server, File progressFile, ServerPlayer player) {
      this.server = server;
      this.progressFile = progressFile;
      this.player = player;
      this.load();
      this.registerListeners();
   }

   private AdvancementStore getStore() {
      return this.server.getWorld(0).getAdvancementManager();
   }

   /** Each advancement the server knows, by id, with each criterion done and when. */
   private void load() {
      if (!this.progressFile.isFile()) {
         return;
      }
      try {
         JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(this.progressFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
         for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            ResourceLocation id = new ResourceLocation(entry.getKey());
            if (this.getStore().getAdvancement(id) == null) {
               LOGGER.warn("Ignored advancement '{}' in progress file {} - it doesn't exist anymore?", id, this.progressFile);
               continue;
            }
            for (Map.Entry<String, JsonElement> criterion : JsonHelper.getRequiredJsonObject(entry.getValue().getAsJsonObject(), "criteria").entrySet()) {
               this.getProgress(id).grantCriterion(criterion.getKey(), dateFormat().parse(criterion.getValue().getAsString()));
            }
         }
      } catch (IOException | JsonParseException | IllegalStateException | ParseException e) {
         LOGGER.error("Couldn't read the player's advancements from {}", this.progressFile, e);
      }
   }

   private static SimpleDateFormat dateFormat() {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
   }

   @SuppressWarnings("unchecked")
   private void registerListeners() {
      for (Advancement advancement : this.getStore().getAdvancements()) {
         for (Map.Entry<String, Inventoried> criterion : advancement.getCriterionInstances().entrySet()) {
            CriterionSerializer<Inventoried> trigger = (CriterionSerializer<Inventoried>)Criteria.get(criterion.getValue().getInventory());
            if (trigger != null && !this.isGranted(advancement.getId(), criterion.getKey())) {
               trigger.writeToBuffer(this, new TypedEntry<Inventoried>(criterion.getValue(), advancement.getId(), criterion.getKey()));
            }
         }
      }
   }

   public void setPlayer(ServerPlayer player) {
      this.player = player;
   }

   public ServerPlayer getPlayer() {
      return this.player;
   }

   /** Sends the player's client the progress changed since the last update; the first update sends every advancement. */
   public void update(ServerPlayer player) {
      this.player = player;
      if (this.isFirstPacket || !this.progressChanged.isEmpty()) {
         Map<ResourceLocation, AdvancementProgress> changed = new LinkedHashMap<ResourceLocation, AdvancementProgress>();
         for (ResourceLocation id : this.isFirstPacket ? this.progress.keySet() : this.progressChanged) {
            changed.put(id, this.progress.get(id));
         }
         // The first update lists every advancement the server has, and later updates list none;
         // the game's version sends only the advancements the player can see, then adds newly
         // visible ones and removes hidden ones, which never happens here.
         player.connection.sendPacket(new RecipeBookPacket2(this.isFirstPacket, this.isFirstPacket ? this.getStore().getAdvancements() : Collections.<Advancement>emptyList(), Collections.<ResourceLocation>emptySet(), changed));
         this.isFirstPacket = false;
         this.progressChanged.clear();
      }
   }

   /** Writes each advancement's criteria done, with when, and whether it is done. */
   public void save() {
      JsonObject json = new JsonObject();
      for (Map.Entry<ResourceLocation, AdvancementProgress> entry : this.progress.entrySet()) {
         JsonObject criteria = new JsonObject();
         for (String criterion : entry.getValue().getCompletedCriteria()) {
            criteria.addProperty(criterion, dateFormat().format(entry.getValue().getObtained(criterion)));
         }
         JsonObject advancement = new JsonObject();
         advancement.add("criteria", criteria);
         advancement.addProperty("done", entry.getValue().areRequirementsMet());
         json.add(entry.getKey().toString(), advancement);
      }
      try {
         this.progressFile.getParentFile().mkdirs();
         Files.write(this.progressFile.toPath(), GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
      } catch (IOException e) {
         LOGGER.error("Couldn't save the player's advancements to {}", this.progressFile, e);
      }
   }

   /** Stops listening to every trigger. */
   public void dispose() {
      for (CriterionSerializer<?> trigger : Criteria.getAll()) {
         trigger.writeDefaults(this);
      }
      this.player = null;
   }

   private AdvancementProgress getProgress(ResourceLocation id) {
      AdvancementProgress progress = this.progress.get(id);
      if (progress == null) {
         Advancement advancement = this.getStore().getAdvancement(id);
         progress = new AdvancementProgress();
         progress.update(advancement.getCriteria(), advancement.getRequirements());
         this.progress.put(id, progress);
      }
      return progress;
   }

   /** Records the criterion as done, to be sent with the next update; true when it was not done before. */
   public boolean grantCriterion(ResourceLocation advancement, String criterion) {
      // This only records the criterion; unlike the game's version, it keeps the criterion's
      // trigger listening, and finishing an advancement this way neither gives its reward nor
      // announces it in chat.
      if (!this.getProgress(advancement).grantCriterion(criterion)) {
         return false;
      }
      this.progressChanged.add(advancement);
      return true;
   }

   public boolean isGranted(ResourceLocation advancement, String criterion) {
      AdvancementProgress progress = this.progress.get(advancement);
      return progress != null && progress.isDone(criterion);
   }
}
