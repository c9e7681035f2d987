// Stand-in for the game's scrolling list of entries: passes each row's drawing and clicks on to
// that row's entry.
package app.core;

import net.minecraft.client.Minecraft;

public abstract class EntryList extends ScrollList {
   public EntryList(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
      super(mc, width, height, top, bottom, slotHeight);
   }

   public abstract RegionListener getEntry(int index);

   @Override
   protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
   }

   @Override
   protected boolean isSelected(int slotIndex) {
      return false;
   }

   @Override
   protected void drawBackground() {
   }

   @Override
   protected void func_192637_a(int slotIndex, int x, int y, int slotHeight, int mouseX, int mouseY, float partialTicks) {
      this.getEntry(slotIndex).onRegionUpdate(slotIndex, x, y, this.getListWidth(), slotHeight, mouseX, mouseY, this.getSlotAtPosition(mouseX, mouseY) == slotIndex, partialTicks);
   }

   @Override
   protected void drawSlotBackground(int slotIndex, int x, int y, float partialTicks) {
      this.getEntry(slotIndex).onSound(slotIndex, x, y, partialTicks);
   }

   private int getRowLeft() {
      return this.left + this.width / 2 - this.getListWidth() / 2 + 2;
   }

   private int getRowTop(int index) {
      return this.top + 4 - this.getScrollAmount() + index * this.slotHeight + this.headerHeight;
   }

   /** Gives a press inside the list to the entry under it; true when the entry took it. */
   public boolean mouseClicked(int mouseX, int mouseY, int mouseEvent) {
      if (this.isOverList(mouseY)) {
         int index = this.getSlotAtPosition(mouseX, mouseY);
         if (index >= 0) {
            int x = this.getRowLeft();
            int y = this.getRowTop(index);
            if (this.getEntry(index).canReplaceRegion(index, mouseX, mouseY, mouseEvent, mouseX - x, mouseY - y)) {
               this.setMouseEnabled(false);
               return true;
            }
         }
      }

      return false;
   }

   /** Tells every entry that the button was released; always false. */
   public boolean mouseReleased(int mouseX, int mouseY, int mouseEvent) {
      for (int index = 0; index < this.getSize(); ++index) {
         int x = this.getRowLeft();
         int y = this.getRowTop(index);
         this.getEntry(index).onRegionClear(index, mouseX, mouseY, mouseEvent, mouseX - x, mouseY - y);
      }

      this.setMouseEnabled(true);
      return false;
   }
}
