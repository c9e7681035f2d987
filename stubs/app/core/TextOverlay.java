// Stand-in for the game's category header row of the key binding list: the category's name,
// centred over the list.
package app.core;

public class TextOverlay implements RegionListener {
   private final GuiKeyBindingList list;
   private final String label;

   public TextOverlay(GuiKeyBindingList list, String category) {
      this.list = list;
      this.label = I18n2.format(category);
   }

   public String getLabel() {
      return this.label;
   }

   @Override
   public void onRegionUpdate(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
      FontRenderer font = this.list.mc2.fontRendererObj;
      font.drawString(this.label, this.list.mc2.currentScreen.width / 2 - font.getStringWidth(this.label) / 2, y + slotHeight - font.FONT_HEIGHT - 1, 16777215);
   }

   @Override
   public boolean canReplaceRegion(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
      return false;
   }

   @Override
   public void onSound(int slotIndex, int x, int y, float partialTicks) {
   }

   @Override
   public void onRegionClear(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
   }
}
