// Stand-in for the game's empty map.
package app.core;

public class DebugCheckItem extends Item {
   public DebugCheckItem() {
   }
}
