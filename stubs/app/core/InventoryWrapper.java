// Stand-in for the game's texture held in a render slot: the GL name it was made with.
package app.core;

public class InventoryWrapper {
   private final int handle;

   public InventoryWrapper(int handle) {
      this.handle = handle;
   }

   public int getHandle() {
      return this.handle;
   }
}
