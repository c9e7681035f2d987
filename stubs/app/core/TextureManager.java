// Stand-in for the game's texture manager: which texture was bound last, and the textures it
// holds by location; no GL.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
   public ResourceLocation boundTexture;
   public final Map<ResourceLocation, ShadersTexture> textures = new HashMap<>();

   public void bindTexture(ResourceLocation location) {
      this.boundTexture = location;
   }

   public void deleteTexture(ResourceLocation location) {
      this.textures.remove(location);
   }

   private final java.util.Map<String, Integer> dynamicCounts = new java.util.HashMap<>();

   public ResourceLocation getDynamicTextureLocation(String name, DynamicImage texture) {
      Integer count = this.dynamicCounts.get(name);
      count = count == null ? 1 : count + 1;
      this.dynamicCounts.put(name, count);
      ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, count));
      this.textures.put(location, texture);
      return location;
   }

   public ShadersTexture getTexture(ResourceLocation location) {
      return this.textures.get(location);
   }

   // Loads a texture from the game's resources once; a texture that cannot be read is kept as
   // loaded with no image.
   public boolean loadTexture(ResourceLocation location) {
      if (this.textures.containsKey(location)) {
         return true;
      }
      ShadersTexture texture = new AbstractTexture() {
         public void loadTexture(ResourceSource manager) throws java.io.IOException {
            TextureUtils2.uploadTextureImage(this.getGlTextureId(), TextureUtils2.readBufferedImage(manager.getResource(location).openStream()));
         }
      };
      this.textures.put(location, texture);
      try {
         texture.loadTexture(net.minecraft.client.Minecraft.getMinecraft().getResourceManager());
         return true;
      } catch (java.io.IOException | RuntimeException e) {
         return false;
      }
   }
}
