// Stand-in for the game's block model table: the baked model and particle texture of each block
// state (an empty model when none is held), the model manager, and an untinted model draw.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class BlockModelShapes {
   private final Map<BlockState, WorldAccess2> models = new HashMap<>();
   private final Map<BlockState, TextureAtlasSprite> textures = new HashMap<>();
   private final WorldAccess2 missingModel = new BakedModel(false);
   private final ResourceReloadHandler modelManager = new ResourceReloadHandler();
   private final BlockModelRenderer renderer = new BlockModelRenderer(new BlockColors());

   public void register(BlockState state, WorldAccess2 model, TextureAtlasSprite texture) {
      this.models.put(state, model);
      this.textures.put(state, texture);
   }

   public WorldAccess2 getModelForState(BlockState state) {
      WorldAccess2 model = this.models.get(state);
      return model == null ? this.missingModel : model;
   }

   public TextureAtlasSprite getTexture(BlockState state) {
      return this.textures.get(state);
   }

   public ResourceReloadHandler getModelManager() {
      return this.modelManager;
   }

   public void renderModelBrightnessColor(WorldAccess2 model, float brightness, float red, float green, float blue) {
      this.renderer.renderModelSimple(model, brightness, red, green, blue);
   }
}
