// Stand-in for the armour stand's held item layer: an extra pass over the entity; it draws nothing here.
package app.core;

public class ArmorLayer implements RenderLayer<LivingEntity> {
   private final ArmorStandRenderer renderer;

   public ArmorLayer(ArmorStandRenderer renderer) {
      this.renderer = renderer;
   }

   public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
   }

   public boolean shouldCombineTextures() {
      return false;
   }
}
