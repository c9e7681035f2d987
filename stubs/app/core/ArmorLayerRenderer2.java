// Stand-in for the game's armour layer base: the leggings and armour models its subclass makes,
// drawn over the living entity with the renderer's animation.
package app.core;

public abstract class ArmorLayerRenderer2 implements RenderLayer<LivingEntity> {
   protected ModelBase leggingsModel;
   protected ModelBase armorModel;
   private final LivingRenderer<?> renderer;

   public ArmorLayerRenderer2(LivingRenderer<?> renderer) {
      this.renderer = renderer;
      this.initModels();
   }

   protected abstract void initModels();

   public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.armorModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
   }

   public boolean shouldCombineTextures() {
      return false;
   }
}
