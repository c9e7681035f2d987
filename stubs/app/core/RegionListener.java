// Stand-in for the game's entry of a scrolling list: drawn, clicked and released by the list.
package app.core;

public interface RegionListener {
   void onRegionUpdate(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks);

   boolean canReplaceRegion(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY);

   void onSound(int slotIndex, int x, int y, float partialTicks);

   void onRegionClear(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY);
}
