// Stand-in for the game's pig renderer: the first commit's ModelQuadruped with legs 6 high.
package app.core;

public class PigRenderer extends MobLeashRenderer<SaddlePig> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/pig/pig.png");

   public PigRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager, new ModelQuadruped(6, 0.0F), 0.7F);
   }

   @Override
   protected ResourceLocation getEntityTexture(SaddlePig entity) {
      return TEXTURE;
   }
}
