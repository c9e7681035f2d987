// Stand-in for the game's block model table: the baked model and particle texture of each block
// state (the missing model, a full cube with the missing texture, when none is held), the model
// manager, and an untinted model draw.
package app.core;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.util.vector.Vector3f;

public class BlockModelShapes {
   private final Map<BlockState, WorldAccess2> models = new HashMap<>();
   private final Map<BlockState, TextureAtlasSprite> textures = new HashMap<>();
   private final BakedModel missingModel = new BakedModel(true);
   private final ResourceReloadHandler modelManager = new ResourceReloadHandler();
   private final BlockModelRenderer renderer = new BlockModelRenderer(new BlockColors());

   public BlockModelShapes() {
      this.missingModel.particleSprite = TextureMap.MISSING;
      FaceBakery bakery = new FaceBakery();
      for (Direction side : Direction.values()) {
         BlockPartFace face = new BlockPartFace(side, -1, "missingno", new TextureUvs(new float[] {0.0F, 0.0F, 16.0F, 16.0F}, 0));
         this.missingModel.addQuad(side, bakery.makeBakedQuad(new Vector3f(0.0F, 0.0F, 0.0F), new Vector3f(16.0F, 16.0F, 16.0F), face, TextureMap.MISSING, side, ModelRotation.X0_Y0, null, false, true));
      }
   }

   public void register(BlockState state, WorldAccess2 model, TextureAtlasSprite texture) {
      this.models.put(state, model);
      this.textures.put(state, texture);
   }

   public WorldAccess2 getModelForState(BlockState state) {
      WorldAccess2 model = this.models.get(state);
      return model == null ? this.missingModel : model;
   }

   public TextureAtlasSprite getTexture(BlockState state) {
      return this.models.containsKey(state) ? this.textures.get(state) : TextureMap.MISSING;
   }

   public ResourceReloadHandler getModelManager() {
      return this.modelManager;
   }

   public void renderModelBrightnessColor(WorldAccess2 model, float brightness, float red, float green, float blue) {
      this.renderer.renderModelSimple(model, brightness, red, green, blue);
   }
}
