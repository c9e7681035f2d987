// Stand-in for the game's loaded resource: its location, its bytes and its named metadata sections.
package app.core;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class Resource implements Closeable {
   private final ResourceLocation location;
   private final byte[] data;
   private final Map<String, Object> extras = new HashMap<>();

   public Resource(ResourceLocation location, byte[] data) {
      this.location = location;
      this.data = data;
   }

   public ResourceLocation getLocation() {
      return this.location;
   }

   public InputStream openStream() {
      return new ByteArrayInputStream(this.data);
   }

   public Object getExtra(String name) {
      return this.extras.get(name);
   }

   public void putExtra(String name, Object value) {
      this.extras.put(name, value);
   }

   /**
    * Does nothing in this stub, while the game's resource closes the streams it opened.
    */
   public void close() {
   }
}
