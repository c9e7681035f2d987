// Stand-in for the game's chorus fruit: a food.
package app.core;

public class ChorusFruitItem extends EffectItem {
   public ChorusFruitItem(int healAmount, float saturation) {
      super(healAmount, saturation, false);
   }
}
