// Stand-in for the game's spider renderer: the first commit's SpiderModel.
package app.core;

public class LivingRenderer2 extends MobLeashRenderer<SpiderEntity> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/spider/spider.png");

   public LivingRenderer2(EntityRenderDispatcher renderManager) {
      super(renderManager, new SpiderModel(), 1.0F);
   }

   @Override
   protected ResourceLocation getEntityTexture(SpiderEntity entity) {
      return TEXTURE;
   }
}
