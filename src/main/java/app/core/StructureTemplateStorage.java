/*
 * Caches structure templates in memory, keyed by path only, and loads each one on first request.
 * With a server it reads directory/<path>.nbt, falling back to the bundled
 * /assets/<namespace>/structures/<path>.nbt; without a server it reads only the bundled resource.
 * Loaded data is upgraded through the data fixer before parsing. saveTemplate writes a cached
 * template back as compressed NBT. removeTemplate drops it, so the next get loads it again.
 */
package app.core;

import com.google.common.collect.Maps;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.io.IOUtils;

public class StructureTemplateStorage {

   /**
    * Keyed by path without namespace, so equal paths in different namespaces share one entry.
    */
   private final Map<String, StructureTemplate> templates = Maps.newHashMap();
   private final String directory;
   private final DataFixerChain dataFixer;

   public StructureTemplateStorage(String directory, DataFixerChain dataFixer) {
      this.directory = directory;
      this.dataFixer = dataFixer;
   }

   /**
    * When neither cache nor source has the template, an empty one is cached under the path. Later
    * gets then return it instead of retrying the load.
    */
   public StructureTemplate getOrCreateTemplate(@Nullable MinecraftServer2 server, ResourceLocation location) {
      StructureTemplate template = getTemplate(server, location);
      if (template == null) {
         template = new StructureTemplate();
         this.templates.put(location.getPath(), template);
      }

      return template;
   }

   @Nullable
   public StructureTemplate getTemplate(@Nullable MinecraftServer2 server, ResourceLocation location) {
      String name = location.getPath();
      if (this.templates.containsKey(name)) {
         return this.templates.get(name);
      } else {
         if (server == null) {
            loadFromResources(location);
         } else {
            loadFromFile(location);
         }

         return this.templates.containsKey(name) ? this.templates.get(name) : null;
      }
   }

   /**
    * A missing file falls back to resources. A file that exists but cannot be read or parsed
    * throws IllegalStateException instead of returning false; the stream is closed either way.
    */
   public boolean loadFromFile(ResourceLocation location) {
      String name = location.getPath();
      File file = new File(this.directory, name + ".nbt");
      if (!file.exists()) {
         return loadFromResources(location);
      } else {
         InputStream stream = null;
         try {
            stream = new FileInputStream(file);
            loadTemplate(name, stream);
            return true;
         } catch (Throwable e) {
            throw new IllegalStateException("Could not read structure template " + file, e);
         } finally {
            IOUtils.closeQuietly(stream);
         }
      }
   }

   /**
    * Any failure while opening, reading or parsing is caught and reported as false, not thrown.
    */
   private boolean loadFromResources(ResourceLocation location) {
      String namespace = location.getNamespace();
      String name = location.getPath();
      InputStream stream = null;

      boolean loaded;
      try {
         stream = MinecraftServer2.class.getResourceAsStream("/assets/" + namespace + "/structures/" + name + ".nbt");
         loadTemplate(name, stream);
         return true;
      } catch (Throwable e) {
         loaded = false;
      } finally {
         IOUtils.closeQuietly(stream);
      }

      return loaded;
   }

   private void loadTemplate(String name, InputStream stream) throws IOException {
      CompoundTag compound = NbtIo.readCompressed(stream);
      // templates without a data version are treated as version 500
      if (!compound.hasTagOfType("DataVersion", 99)) {
         compound.putInt("DataVersion", 500);
      }

      StructureTemplate template = new StructureTemplate();
      template.read(this.dataFixer.updateToCurrentVersion(DataFixTypes.STRUCTURE, compound));
      // Cached only after reading and upgrading succeed, so a failed load adds no entry.
      this.templates.put(name, template);
   }

   /**
    * Returns false without a server, when the path has no cached template, when the directory
    * cannot be created or is not a directory, or when writing throws. Exceptions during the write
    * are swallowed.
    */
   public boolean saveTemplate(@Nullable MinecraftServer2 server, ResourceLocation location) {
      String name = location.getPath();
      if (server != null && this.templates.containsKey(name)) {
         File dir = new File(this.directory);
         if (!dir.exists()) {
            if (!dir.mkdirs()) {
               return false;
            }
         } else if (!dir.isDirectory()) {
            return false;
         }

         File file = new File(dir, name + ".nbt");
         StructureTemplate template = this.templates.get(name);
         OutputStream stream = null;

         try {
            CompoundTag compound = template.write(new CompoundTag());
            stream = new FileOutputStream(file);
            NbtIo.writeCompressed(compound, stream);
            return true;
         } catch (Throwable e) {
         } finally {
            IOUtils.closeQuietly(stream);
         }

         return false;
      } else {
         return false;
      }
   }

   public void removeTemplate(ResourceLocation location) {
      this.templates.remove(location.getPath());
   }

}
