// Stand-in for the game's texture manager: which texture was bound last, and the textures it
// holds by location; no GL.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
   public ResourceLocation boundTexture;
   public final Map<ResourceLocation, Object> textures = new HashMap<>();

   public void bindTexture(ResourceLocation location) {
      this.boundTexture = location;
   }

   public void deleteTexture(ResourceLocation location) {
      this.textures.remove(location);
   }
}
