// Stand-in for a snapshot of the spectator menu: the page, its shown items and the selected slot.
package app.core;

import java.util.List;

public class StackList {
   private final DataSource page;
   private final List<ItemUseAccess> items;
   private final int selectedSlot;

   public StackList(DataSource page, List<ItemUseAccess> items, int selectedSlot) {
      this.page = page;
      this.items = items;
      this.selectedSlot = selectedSlot;
   }

   public DataSource getPage() {
      return this.page;
   }

   public ItemUseAccess getItem(int slot) {
      return slot >= 0 && slot < this.items.size() ? this.items.get(slot) : StateHistory.EMPTY;
   }

   public int getSelectedSlot() {
      return this.selectedSlot;
   }
}
