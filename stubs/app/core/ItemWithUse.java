// Stand-in for the game's carrot on a stick.
package app.core;

public class ItemWithUse extends Item {
   public ItemWithUse() {
   }
}
