// Stand-in for the game's coal item.
package app.core;

public class CoalItem extends Item {
   public CoalItem() {
   }
}
