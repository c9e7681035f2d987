// Stand-in for the game's scrolling list behind a wrapped list widget: hands rows, clicks and
// selection back to the widget that owns it.
package app.core;

import net.minecraft.client.Minecraft;

public class BoundedWidgetList extends ScrollList {
   private final BoundedWidget owner;

   public BoundedWidgetList(BoundedWidget owner, int width, int height, int top, int bottom, int slotHeight) {
      super(Minecraft.getMinecraft(), width, height, top, bottom, slotHeight);
      this.owner = owner;
   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }

   public int getSpacing() {
      return this.slotHeight;
   }

   @Override
   protected int getSize() {
      return this.owner.getOffset();
   }

   @Override
   protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
      this.owner.onSelect(slotIndex, isDoubleClick, mouseX, mouseY);
   }

   @Override
   protected boolean isSelected(int slotIndex) {
      return this.owner.isEnabledAt(slotIndex);
   }

   @Override
   protected void drawBackground() {
      this.owner.reset();
   }

   @Override
   protected void func_192637_a(int slotIndex, int x, int y, int slotHeightIn, int mouseXIn, int mouseYIn, float partialTicks) {
      this.owner.drawDefault(slotIndex, x, y, slotHeightIn, mouseXIn, mouseYIn);
   }

   @Override
   protected int getScrollBarX() {
      return this.owner.getCenterX();
   }
}
