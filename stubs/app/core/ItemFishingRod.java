// Stand-in for the game's fishing rod.
package app.core;

public class ItemFishingRod extends Item {
   public ItemFishingRod() {
   }
}
