/*
 * Flower block whose flower color is always SignalColor.YELLOW.
 */
package app.core;

public class YellowTextFormat extends FlowerBlock {
   public SignalColor getFlowerColor() {
      return SignalColor.YELLOW;
   }

}
