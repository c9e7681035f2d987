// Stand-in for the game's sprite lookup that collects sprites by location after stitching.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class Registry {
   public final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<ResourceLocation, TextureAtlasSprite>();
}
