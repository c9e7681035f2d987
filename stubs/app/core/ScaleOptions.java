// Stand-in for the armour stand's armour layer: humanoid armour models at the two armour sizes.
package app.core;

public class ScaleOptions extends ArmorLayerRenderer2 {
   private final ArmorStandRenderer owner;

   public ScaleOptions(ArmorStandRenderer owner, LivingRenderer<?> renderer) {
      super(renderer);
      this.owner = owner;
   }

   protected void initModels() {
      this.leggingsModel = new ModelHumanoid(0.5F, 0.0F, true);
      this.armorModel = new ModelHumanoid(1.0F, 0.0F, true);
   }
}
