/*
 * Renders a Blaze-typed entity with a RodsModel and the magma cube texture, scaling it each frame
 * by its size and squish factor.
 */
package app.core;

public class MagmaCubeRenderer extends MobLeashRenderer<Blaze> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/slime/magmacube.png");

   public MagmaCubeRenderer(EntityRenderDispatcher renderDispatcher) {
      super(renderDispatcher, new RodsModel(), 0.25F);
   }

   @Override
   protected ResourceLocation getEntityTexture(Blaze entity) {
      return TEXTURE;
   }

   @Override
   protected void preRenderCallback(Blaze entity, float partialTicks) {
      int i = entity.getSize();
      // Interpolates squish by partialTicks and divides by size*0.5+1, so bigger sizes squish
      // less; size 2, squish 1 gives f=0.5, f1≈0.667, scaling x and z by 1.33 and y by 3.
      float f = (entity.prevSquishFactor + (entity.squishFactor - entity.prevSquishFactor) * partialTicks) / ((float)i * 0.5F + 1.0F);
      float f1 = 1.0F / (f + 1.0F);
      GlStateManager.scale(f1 * (float)i, 1.0F / f1 * (float)i, f1 * (float)i);
   }
}
