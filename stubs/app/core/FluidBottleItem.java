// Stand-in for the game's glass bottle.
package app.core;

public class FluidBottleItem extends Item {
   public FluidBottleItem() {
   }
}
