// Stand-in for the snow golem's pumpkin layer: an extra pass over the entity; it draws nothing here.
package app.core;

public class HeadItemRenderLayer implements RenderLayer<LivingEntity> {
   private final SnowmanRenderer renderer;

   public HeadItemRenderLayer(SnowmanRenderer renderer) {
      this.renderer = renderer;
   }

   public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
   }

   public boolean shouldCombineTextures() {
      return false;
   }
}
