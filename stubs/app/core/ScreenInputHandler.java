// Stand-in for the game's option-list row: up to two widgets side by side; a press goes to the
// widget under it, which becomes the row's focused widget.
package app.core;

import net.minecraft.client.Minecraft;

public class ScreenInputHandler implements RegionListener {
   public final GuiDrawer primaryWidget;
   public final GuiDrawer secondaryWidget;
   public GuiDrawer focusedWidget;

   public ScreenInputHandler(GuiDrawer primaryWidget, GuiDrawer secondaryWidget) {
      this.primaryWidget = primaryWidget;
      this.secondaryWidget = secondaryWidget;
   }

   /**
    * Only moves the widgets to the row's y, while the game's row also draws them there.
    */
   @Override
   public void onRegionUpdate(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
      this.place(this.primaryWidget, y);
      this.place(this.secondaryWidget, y);
   }

   @Override
   public void onSound(int slotIndex, int x, int y, float partialTicks) {
      this.place(this.primaryWidget, y);
      this.place(this.secondaryWidget, y);
   }

   private void place(GuiDrawer widget, int y) {
      if (widget instanceof ButtonWidget) {
         ((ButtonWidget)widget).yPosition = y;
      } else if (widget instanceof TextInputField) {
         ((TextInputField)widget).y = y;
      } else if (widget instanceof TextPanel) {
         ((TextPanel)widget).y = y;
      }
   }

   @Override
   public boolean canReplaceRegion(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
      return this.press(this.primaryWidget, mouseX, mouseY, mouseEvent) || this.press(this.secondaryWidget, mouseX, mouseY, mouseEvent);
   }

   private boolean press(GuiDrawer widget, int mouseX, int mouseY, int mouseEvent) {
      boolean hit = false;
      if (widget instanceof ButtonWidget) {
         hit = ((ButtonWidget)widget).mousePressed(Minecraft.getMinecraft(), mouseX, mouseY);
      } else if (widget instanceof TextInputField) {
         // The game's row passes the press to the field, which also places the cursor; this stub
         // only tests the hit and sets focus.
         TextInputField field = (TextInputField)widget;
         hit = field.getVisible() && mouseX >= field.x && mouseX < field.x + field.width && mouseY >= field.y && mouseY < field.y + field.height;
         field.setFocused(hit);
      }

      if (hit) {
         this.focusedWidget = widget;
      }
      return hit;
   }

   @Override
   public void onRegionClear(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
      if (this.primaryWidget instanceof ButtonWidget) {
         ((ButtonWidget)this.primaryWidget).mouseReleased(x, y);
      }
      if (this.secondaryWidget instanceof ButtonWidget) {
         ((ButtonWidget)this.secondaryWidget).mouseReleased(x, y);
      }
   }
}
