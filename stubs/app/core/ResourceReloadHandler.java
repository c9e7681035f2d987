// Stand-in for the game's model manager: the baked models by model location, and the model used when one is missing.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class ResourceReloadHandler {
   private final Map<ModelResourceLocation, WorldAccess2> models = new HashMap<ModelResourceLocation, WorldAccess2>();
   private WorldAccess2 fallback;

   public void register(ModelResourceLocation location, WorldAccess2 model) {
      this.models.put(location, model);
   }

   public void setFallback(WorldAccess2 fallback) {
      this.fallback = fallback;
   }

   public WorldAccess2 lookup(ModelResourceLocation location) {
      WorldAccess2 model = this.models.get(location);
      return model == null ? this.fallback : model;
   }

   public WorldAccess2 getFallback() {
      return this.fallback;
   }
}
