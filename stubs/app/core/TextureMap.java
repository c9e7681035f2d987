// Stand-in for the game's block texture atlas: a texture (no GL) with the sprites loaded into it, by
// name, and the missing texture (16 by 16) that the model tables answer for what they hold no sprite of.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class TextureMap extends AbstractTexture {
   public static final ResourceLocation LOCATION_BLOCKS_TEXTURE = new ResourceLocation("textures/atlas/blocks.png");
   public static final TextureAtlasSprite MISSING = TextureAtlasSprite.fromLocation(new ResourceLocation("missingno"));
   static {
      MISSING.setWidth(16);
      MISSING.setHeight(16);
      MISSING.initSprite(16, 16, 0, 0, false);
   }
   private final String basePath;
   public final Map<String, TextureAtlasSprite> sprites = new HashMap<>();

   public TextureMap(String basePath) {
      this.basePath = basePath;
   }

   public ResourceLocation toSpriteLocation(ResourceLocation location) {
      return new ResourceLocation(location.getNamespace(), this.basePath + "/" + location.getPath() + ".png");
   }

   // The sprites go in one by one through loadSprite.
   public void loadTexture(ResourceSource manager) {
   }

   public TextureAtlasSprite getAtlasSprite(String name) {
      return this.sprites.get(name);
   }

   public TextureAtlasSprite getSprite(ResourceLocation location) {
      return this.sprites.get(location.toString());
   }

   public TextureAtlasSprite getSpriteAt(float u, float v) {
      for (TextureAtlasSprite sprite : this.sprites.values()) {
         if (u >= sprite.getU0() && u <= sprite.getU1() && v >= sprite.getV0() && v <= sprite.getV1()) {
            return sprite;
         }
      }
      return null;
   }

   public boolean loadSprite(ResourceSource manager, TextureAtlasSprite sprite) {
      this.sprites.put(sprite.getName(), sprite);
      return true;
   }

   public TextureAtlasSprite getSprite(String name) {
      return this.sprites.get(name);
   }
}
