// Stand-in for the witch's held item layer: an extra pass over the entity; it draws nothing here.
package app.core;

public class HeldItemLayer2 implements RenderLayer<LivingEntity> {
   private final WitchRenderer renderer;

   public HeldItemLayer2(WitchRenderer renderer) {
      this.renderer = renderer;
   }

   public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
   }

   public boolean shouldCombineTextures() {
      return false;
   }
}
