// Stand-in for the game's map item base: an item whose data is kept outside the stack.
package app.core;

public class TileEntityBlock extends Item {
   public boolean isMap() {
      return true;
   }
}
