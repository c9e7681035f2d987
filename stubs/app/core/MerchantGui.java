// Stand-in for the game's trading screen.
package app.core;

import net.minecraft.world.World;

public class MerchantGui extends BaseScreen {
   private final PlayerInventory playerInventory;
   private final InteractionHandler merchant;
   private final World world;

   /**
    * Stores them only; the game's lists trades.
    */
   public MerchantGui(PlayerInventory playerInventory, InteractionHandler merchant, World world) {
      this.playerInventory = playerInventory;
      this.merchant = merchant;
      this.world = world;
   }
}
