// Stand-in for the game's enchanting table screen.
package app.core;

import net.minecraft.world.World;

/**
 * Unlike Minecraft's screen, never reads its arguments.
 */
public class EnchantingTableGui extends BaseScreen {
   private final PlayerInventory playerInventory;
   private final World world;
   private final Sender provider;

   public EnchantingTableGui(PlayerInventory playerInventory, World world, Sender provider) {
      this.playerInventory = playerInventory;
      this.world = world;
      this.provider = provider;
   }
}
