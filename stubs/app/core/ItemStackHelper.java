// Stand-in for the game's helpers for lists of stacks: take part of a slot, empty a slot, load from NBT.
package app.core;

import java.util.List;

public class ItemStackHelper {
   public static ItemStack takeStack(List<ItemStack> stacks, int index, int count) {
      return index >= 0 && index < stacks.size() && !stacks.get(index).isEmpty() && count > 0 ? stacks.get(index).split(count) : ItemStack.EMPTY;
   }

   public static ItemStack removeStack(List<ItemStack> stacks, int index) {
      return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.EMPTY) : ItemStack.EMPTY;
   }

   /** Saves the non-empty stacks under "Items", each with its "Slot". */
   public static CompoundTag saveItems(CompoundTag tag, List<ItemStack> stacks) {
      NbtList list = new NbtList();
      for (int i = 0; i < stacks.size(); ++i) {
         ItemStack stack = stacks.get(i);
         if (!stack.isEmpty()) {
            CompoundTag entry = new CompoundTag();
            entry.putByte("Slot", (byte)i);
            stack.save(entry);
            list.add(entry);
         }
      }
      if (!list.isEmpty()) {
         tag.put("Items", list);
      }
      return tag;
   }

   public static void loadItems(CompoundTag tag, List<ItemStack> stacks) {
      NbtList list = tag.getList("Items", 10);
      for (int i = 0; i < list.size(); ++i) {
         CompoundTag entry = list.getCompoundAt(i);
         int slot = entry.getByte("Slot") & 255;
         if (slot < stacks.size()) {
            stacks.set(slot, new ItemStack(entry));
         }
      }
   }
}
