// Stand-in for the game's milk bucket.
package app.core;

public class DrinkItem extends Item {
   public DrinkItem() {
   }
}
