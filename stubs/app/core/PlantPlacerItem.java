// Stand-in for the game's food that is also planted (carrot, potato).
package app.core;

public class PlantPlacerItem extends EffectItem {
   private final Block crop;
   private final Block soil;

   public PlantPlacerItem(int healAmount, float saturation, Block crop, Block soil) {
      super(healAmount, saturation, false);
      this.crop = crop;
      this.soil = soil;
   }
}
