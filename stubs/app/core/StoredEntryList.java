// Stand-in for the server's file-named user list (ops, bans, whitelist): entries kept by key, in the
// order they were added, saved to the list's JSON file on every change and read back from it when the list is made.
package app.core;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class StoredEntryList<K, V extends ValueHolder2<K>> {
   private static final Logger LOGGER = LogManager.getLogger();
   private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
   private final File saveFile;
   private final Map<String, V> entries = Maps.<String, V>newLinkedHashMap();
   private boolean enabled = true;

   /** A list made over a file saved before (a server's player list making its lists) starts with that file's entries. */
   public StoredEntryList(File saveFile) {
      this.saveFile = saveFile;
      if (saveFile.exists()) {
         try {
            this.readSavedFile();
         } catch (IOException e) {
            LOGGER.warn("Could not read the saved list " + saveFile, e);
         }
      }
   }

   public File getSaveFile() {
      return this.saveFile;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   protected abstract ValueHolder2<K> createEntry(JsonObject entryData);

   public void add(V entry) {
      this.entries.put(this.keyOf(entry.getValue()), entry);
      try {
         this.writeChanges();
      } catch (IOException e) {
         LOGGER.warn("Could not save the list after adding a user.", e);
      }
   }

   public V get(K key) {
      this.removeExpired();
      return this.entries.get(this.keyOf(key));
   }

   /** Drops the entries whose end has passed. */
   private void removeExpired() {
      this.entries.values().removeIf(ValueHolder2::isResolved);
   }

   public void remove(K key) {
      this.entries.remove(this.keyOf(key));
      try {
         this.writeChanges();
      } catch (IOException e) {
         LOGGER.warn("Could not save the list after removing a user.", e);
      }
   }

   /** Writes every entry, each through its own JSON, as one array to the list's file. */
   public void writeChanges() throws IOException {
      JsonArray array = new JsonArray();
      for (V entry : this.entries.values()) {
         JsonObject json = new JsonObject();
         entry.readFromJson(json);
         array.add(json);
      }
      Files.write(this.saveFile.toPath(), GSON.toJson(array).getBytes(StandardCharsets.UTF_8));
   }

   /** Replaces the entries with those saved in the list's file, each read through its own JSON. */
   @SuppressWarnings("unchecked")
   public void readSavedFile() throws IOException {
      JsonArray array = new JsonParser().parse(new String(Files.readAllBytes(this.saveFile.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
      this.entries.clear();
      for (JsonElement element : array) {
         ValueHolder2<K> entry = this.createEntry(element.getAsJsonObject());
         if (entry.getValue() != null) {
            this.entries.put(this.keyOf(entry.getValue()), (V)entry);
         }
      }
   }

   public boolean contains(K key) {
      this.removeExpired();
      return this.entries.containsKey(this.keyOf(key));
   }

   public String[] getKeys() {
      return this.entries.keySet().toArray(new String[0]);
   }

   protected String keyOf(K key) {
      return key.toString();
   }

   protected Map<String, V> getEntries() {
      return this.entries;
   }
}
