// Stand-in for the game's hopper transfers: pulling an item from the inventory above, taking up dropped items.
package app.core;

import net.minecraft.world.World;

public class HopperTileEntity {
   // Moves one item from an inventory block above the hopper into the hopper's first slot that takes it.
   public static <T extends Inventory & WorldPosition> boolean pushItemsOut(T hopper) {
      World world = hopper.getWorld();
      BlockEntity above = world.getTileEntity(new BlockPos(hopper.getX(), hopper.getY() + 1.0D, hopper.getZ()));
      if (!(above instanceof Inventory)) {
         return false;
      }
      Inventory source = (Inventory)above;
      for (int i = 0; i < source.getSize(); ++i) {
         ItemStack stack = source.getStack(i);
         if (!stack.isEmpty()) {
            ItemStack one = stack.copy();
            one.setCount(1);
            if (insert(hopper, one).isEmpty()) {
               source.decreaseStack(i, 1);
               source.markDirty();
               return true;
            }
         }
      }
      return false;
   }

   // Puts the dropped item's stack into the inventory; the item entity is removed once all of it is taken.
   public static boolean pickupItem(Inventory source, Inventory destination, ItemEntity item) {
      ItemStack stack = item.getItem().copy();
      ItemStack left = insert(destination, stack);
      if (left.isEmpty()) {
         item.setDead();
         return true;
      }
      item.getItem().setCount(left.getCount());
      return false;
   }

   private static ItemStack insert(Inventory inventory, ItemStack stack) {
      for (int i = 0; i < inventory.getSize() && !stack.isEmpty(); ++i) {
         ItemStack slot = inventory.getStack(i);
         if (slot.isEmpty()) {
            inventory.setStack(i, stack);
            return ItemStack.EMPTY;
         }
         if (slot.getItem() == stack.getItem() && ItemStack.isSameItem(slot, stack) && slot.getCount() < slot.getMaxStackSize()) {
            int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
            slot.grow(moved);
            stack.shrink(moved);
         }
      }
      inventory.markDirty();
      return stack;
   }
}
