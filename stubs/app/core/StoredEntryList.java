// Stand-in for the server's file-named user list (ops, bans, whitelist): entries kept in memory by
// key, in the order they were added.
package app.core;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;

public abstract class StoredEntryList<K, V extends ValueHolder2<K>> {
   private final File saveFile;
   private final Map<String, V> entries = Maps.<String, V>newLinkedHashMap();
   private boolean enabled = true;

   public StoredEntryList(File saveFile) {
      this.saveFile = saveFile;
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
   }

   public V get(K key) {
      return this.entries.get(this.keyOf(key));
   }

   public void remove(K key) {
      this.entries.remove(this.keyOf(key));
   }

   public boolean contains(K key) {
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
