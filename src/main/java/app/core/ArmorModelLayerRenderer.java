/*
 * Armor layer whose model setup builds two humanoid models, passing 0.5F for leggings and 1.0F for
 * other armor.
 */
package app.core;

public class ArmorModelLayerRenderer extends ArmorLayerRenderer2 {
   public ArmorModelLayerRenderer(LivingRenderer<?> renderer) {
      super(renderer);
   }

   @Override
   protected void initModels() {
      this.leggingsModel = new ModelHumanoid(0.5F, 0.0F, true);
      this.armorModel = new ModelHumanoid(1.0F, 0.0F, true);
   }
}
