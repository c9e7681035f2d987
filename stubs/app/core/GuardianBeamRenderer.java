// Stand-in for the game's guardian renderer: the first commit's guardian model, ModelBlaze.
package app.core;

public class GuardianBeamRenderer extends MobLeashRenderer<Sensor> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/guardian.png");

   public GuardianBeamRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager, new ModelBlaze(), 0.5F);
   }

   @Override
   protected ResourceLocation getEntityTexture(Sensor entity) {
      return TEXTURE;
   }
}
