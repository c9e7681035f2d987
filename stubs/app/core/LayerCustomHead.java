// Stand-in for the head item layer: draws what is worn on the head, placed at the head part.
package app.core;

public class LayerCustomHead implements RenderLayer<LivingEntity> {
   private final ModelRenderer head;

   public LayerCustomHead(ModelRenderer head) {
      this.head = head;
   }

   public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      GlStateManager.pushMatrix();
      this.head.postRender(0.0625F);
      GlStateManager.popMatrix();
   }

   public boolean shouldCombineTextures() {
      return false;
   }
}
