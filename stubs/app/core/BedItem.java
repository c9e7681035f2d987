// Stand-in for the game's bed item.
package app.core;

public class BedItem extends Item {
   public BedItem() {
   }
}
