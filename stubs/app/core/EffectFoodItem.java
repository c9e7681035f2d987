// Stand-in for the game's golden apple: a food that shines.
package app.core;

public class EffectFoodItem extends EffectItem {
   public EffectFoodItem(int healAmount, float saturation, boolean meat) {
      super(healAmount, saturation, meat);
   }
}
