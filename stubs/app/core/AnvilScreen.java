// Stand-in for the game's anvil screen.
package app.core;

import net.minecraft.world.World;

public class AnvilScreen extends BaseScreen {
   private final PlayerInventory playerInventory;
   private final World world;

   /**
    * Only keeps its two arguments, while the game's anvil screen also builds its repair container
    * from them.
    */
   public AnvilScreen(PlayerInventory playerInventory, World world) {
      this.playerInventory = playerInventory;
      this.world = world;
   }
}
