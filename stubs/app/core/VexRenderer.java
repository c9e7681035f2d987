// Stand-in for the game's vex renderer: the first commit's vex model, WingModel.
package app.core;

public class VexRenderer extends MobLeashRenderer<VexEntity> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/illager/vex.png");

   public VexRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager, new WingModel(), 0.3F);
   }

   @Override
   protected ResourceLocation getEntityTexture(VexEntity entity) {
      return TEXTURE;
   }
}
