// Stand-in for the game's creeper renderer: the first commit's creeper model, QuadrupedModel4.
package app.core;

public class CreeperRenderer extends MobLeashRenderer<Creeper> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/creeper/creeper.png");

   public CreeperRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager, new QuadrupedModel4(), 0.5F);
   }

   @Override
   protected ResourceLocation getEntityTexture(Creeper entity) {
      return TEXTURE;
   }
}
