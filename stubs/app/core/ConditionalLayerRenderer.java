// Stand-in for the vindicator's held item layer: an extra pass over the entity; it draws nothing
// here.
package app.core;

public class ConditionalLayerRenderer implements RenderLayer<LivingEntity> {
   private final VindicatorRenderer owner;
   private final LivingRenderer<?> renderer;

   public ConditionalLayerRenderer(VindicatorRenderer owner, LivingRenderer<?> renderer) {
      this.owner = owner;
      this.renderer = renderer;
   }

   public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
   }

   public boolean shouldCombineTextures() {
      return false;
   }
}
