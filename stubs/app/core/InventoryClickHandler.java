// Stand-in for the game's creative-screen container listener: passes each changed slot on to the player controller.
package app.core;

import net.minecraft.client.Minecraft;

public class InventoryClickHandler implements ChunkListener {
   private final Minecraft mc;

   public InventoryClickHandler(Minecraft mc) {
      this.mc = mc;
   }

   @Override
   public void sendContents(ContainerMenu container, FilledList<ItemStack> items) {
   }

   @Override
   public void sendSlotContents(ContainerMenu container, int slot, ItemStack stack) {
      this.mc.playerController.sendCreativeSlot(stack, slot);
   }

   @Override
   public void sendWindowProperty(ContainerMenu container, int id, int value) {
   }

   @Override
   public void sendInventory(ContainerMenu container, Inventory inventory) {
   }
}
