// Stand-in for the game's enchanting menu: the table's item and lapis slots above the player's inventory.
package app.core;

import net.minecraft.world.World;

public class EnchantmentContainer extends ContainerMenu {
   private final Inventory table = new StackInventory("Enchant", true, 2);
   private final World world;
   private final BlockPos pos;

   public EnchantmentContainer(PlayerInventory playerInventory, World world, BlockPos pos) {
      this.world = world;
      this.pos = pos;
      this.addSlot(new ContainerSlot(this.table, 0, 15, 47));
      this.addSlot(new ContainerSlot(this.table, 1, 35, 47));
      for (int row = 0; row < 3; ++row) {
         for (int column = 0; column < 9; ++column) {
            this.addSlot(new ContainerSlot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
         }
      }
      for (int column = 0; column < 9; ++column) {
         this.addSlot(new ContainerSlot(playerInventory, column, 8 + column * 18, 142));
      }
   }

   // The player must stay within 8 blocks of the table's centre.
   @Override
   public boolean canInteractWith(AbstractPlayer player) {
      return player.getDistanceSq((double)this.pos.getX() + 0.5D, (double)this.pos.getY() + 0.5D, (double)this.pos.getZ() + 0.5D) <= 64.0D;
   }
}
