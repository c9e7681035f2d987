/*
 * Namespaced identifier made of a namespace and a path. Both are lower-cased with the root locale,
 * and equality, hashing and ordering all use the pair. A string of the form namespace:path is
 * split at its first colon. A missing, empty or too-short namespace becomes minecraft.
 */
package app.core;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class ResourceLocation implements Comparable<ResourceLocation> {
   protected final String namespace;
   protected final String path;

   public String getPath() {
      return this.path;
   }

   public String getNamespace() {
      return this.namespace;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResourceLocation)) {
         return false;
      } else {
         ResourceLocation location = (ResourceLocation)other;
         return this.namespace.equals(location.namespace) && this.path.equals(location.path);
      }
   }

   protected static String[] splitLocation(String location) {
      String[] parts = new String[]{"minecraft", location};
      // 58 is ':'. Only the first colon splits the string, so any later colons stay in the path.
      int colon = location.indexOf(58);
      if (colon >= 0) {
         parts[1] = location.substring(colon + 1, location.length());
         // A namespace is taken only when the colon is at index 2 or later. "ab:x" gives namespace
         // ab, while ":x" and "a:x" keep minecraft; all three have path x.
         if (colon > 1) {
            parts[0] = location.substring(0, colon);
         }
      }

      return parts;
   }

   @Override
   public int compareTo(ResourceLocation other) {
      // Orders by namespace first, then by path, each with String.compareTo.
      int result = this.namespace.compareTo(other.namespace);
      if (result == 0) {
         result = this.path.compareTo(other.path);
      }

      return result;
   }

   public ResourceLocation(String location) {
      this(0, splitLocation(location));
   }

   /**
    * The unused int keeps this varargs constructor apart from the public two-string constructor.
    */
   protected ResourceLocation(int ignored, String... parts) {
      // StringUtils.isEmpty treats both null and "" as empty, so either one falls back to
      // minecraft.
      this.namespace = StringUtils.isEmpty(parts[0]) ? "minecraft" : parts[0].toLowerCase(Locale.ROOT);
      this.path = parts[1].toLowerCase(Locale.ROOT);
      Validate.notNull(this.path);
   }

   public ResourceLocation(String namespace, String path) {
      this(0, namespace, path);
   }

   @Override
   public String toString() {
      return this.namespace + ':' + this.path;
   }

   @Override
   public int hashCode() {
      return 31 * this.namespace.hashCode() + this.path.hashCode();
   }
}
