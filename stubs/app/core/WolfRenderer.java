// Stand-in for the game's wolf renderer: the first commit's wolf model, QuadrupedModel3.
package app.core;

public class WolfRenderer extends MobLeashRenderer<WolfEntity> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/wolf/wolf.png");

   public WolfRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager, new QuadrupedModel3(), 0.5F);
   }

   @Override
   protected ResourceLocation getEntityTexture(WolfEntity entity) {
      return TEXTURE;
   }
}
