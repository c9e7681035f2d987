// Stand-in for the renderer's player cosmetic items layer; there are no cosmetic items to add.
package optifine;

import app.core.PlayerRenderer;

import java.util.Map;

public class PlayerItemsLayer {
   public static void register(Map<String, PlayerRenderer> renderers) {
   }
}
