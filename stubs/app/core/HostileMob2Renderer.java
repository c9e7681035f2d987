// Stand-in for the game's elder guardian renderer: the guardian's renderer with its own texture.
package app.core;

public class HostileMob2Renderer extends GuardianBeamRenderer {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/guardian_elder.png");

   public HostileMob2Renderer(EntityRenderDispatcher renderManager) {
      super(renderManager);
   }

   @Override
   protected ResourceLocation getEntityTexture(Sensor entity) {
      return TEXTURE;
   }
}
