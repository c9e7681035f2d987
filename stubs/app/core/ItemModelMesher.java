// Stand-in for the game's item model table: the particle icon of each item (by damage value), the
// missing texture for an item with none.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class ItemModelMesher {
   private final Map<Item, TextureAtlasSprite> icons = new HashMap<>();
   private final Map<String, TextureAtlasSprite> iconsByDamage = new HashMap<>();

   public void register(Item item, int damage, TextureAtlasSprite icon) {
      this.iconsByDamage.put(item + "#" + damage, icon);
      if (damage == 0) {
         this.icons.put(item, icon);
      }
   }

   public TextureAtlasSprite getParticleIcon(Item item) {
      return this.icons.getOrDefault(item, TextureMap.MISSING);
   }

   public TextureAtlasSprite getParticleIcon(Item item, int damage) {
      return this.iconsByDamage.getOrDefault(item + "#" + damage, TextureMap.MISSING);
   }
}
