// Stand-in for the game's flint and steel.
package app.core;

public class FlintAndSteelItem extends Item {
   public FlintAndSteelItem() {
   }
}
