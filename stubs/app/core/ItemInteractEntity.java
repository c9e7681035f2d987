// Stand-in for the game's saddle.
package app.core;

public class ItemInteractEntity extends Item {
   public ItemInteractEntity() {
   }
}
