// Stand-in for the game's container screen base under its older member names: the container screen base that the creative screen extends.
package app.core;

/**
 * Routes the base screen's draw and tooltip hooks to methods under the older names, so subclasses
 * override those instead.
 */
public abstract class GuiContainer extends ContainerGuiBase {
   protected ContainerMenu inventorySlots;

   public GuiContainer(ContainerMenu inventorySlots) {
      super(inventorySlots);
      this.inventorySlots = inventorySlots;
   }

   @Override
   protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
      this.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
   }

   protected abstract void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY);

   protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
   }

   @Override
   protected void drawForegroundExtras(int mouseX, int mouseY) {
      this.drawGuiContainerForegroundLayer(mouseX, mouseY);
   }

   protected void repositionSearchField() {
   }

   protected boolean checkHotbarKeys(int keyCode) {
      return this.handleHotbarKeyPressed(keyCode);
   }

   protected void renderHoveredToolTip(int mouseX, int mouseY) {
      this.drawForeground(mouseX, mouseY);
   }

   @Override
   protected void drawItemTooltip(ItemStack stack, int x, int y) {
      this.renderToolTip(stack, x, y);
   }

   protected void renderToolTip(ItemStack stack, int x, int y) {
      super.drawItemTooltip(stack, x, y);
   }
}
