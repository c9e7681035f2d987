// Stand-in for the game's egg item.
package app.core;

public class SnowballItem extends Item {
   public SnowballItem() {
      this.maxStackSize = 16;
   }
}
