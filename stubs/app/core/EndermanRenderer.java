// Stand-in for the game's enderman renderer: the first commit's enderman model, IllusionerModel.
package app.core;

public class EndermanRenderer extends MobLeashRenderer<Enderman> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/enderman/enderman.png");

   public EndermanRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager, new IllusionerModel(0.0F), 0.5F);
   }

   @Override
   protected ResourceLocation getEntityTexture(Enderman entity) {
      return TEXTURE;
   }
}
