/*
 * Screen for a container built from a chest-side inventory and the player inventory, with the
 * local client player. drawScreen dims the background, lets the base class draw the container,
 * then draws the foreground. The background pass resets the color to white and draws the shulker
 * box texture centred on screen.
 */
package app.core;

import net.minecraft.client.Minecraft;

public class ShulkerBoxGui extends ContainerGuiBase {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/shulker_box.png");
   private final Inventory playerInventory;
   private final PlayerInventory chestInventory;

   public ShulkerBoxGui(PlayerInventory chestInventory, Inventory playerInventory) {
      super(new InventoryContainer2(chestInventory, playerInventory, Minecraft.getMinecraft().player));
      this.chestInventory = chestInventory;
      this.playerInventory = playerInventory;
      // Makes ySize one larger than the base class sets it; the lower label and the centring below
      // both read ySize.
      ++this.ySize;
   }

   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      super.drawScreen(mouseX, mouseY, partialTicks);
      this.drawForeground(mouseX, mouseY);
   }

   protected void drawForegroundExtras(int mouseX, int mouseY) {
      this.fontRenderer.drawString(this.playerInventory.getDisplayName().getFormattedText(), 8.0F, 6.0F, 4210752);
      // The lower label sits 94 pixels above the panel's bottom edge, because ySize - 96 + 2 =
      // ySize - 94.
      this.fontRenderer.drawString(this.chestInventory.getDisplayName().getFormattedText(), 8.0F, (float)(this.ySize - 96 + 2), 4210752);
   }

   protected void drawBackground(float partialTick, int mouseX, int mouseY) {
      GlStateCache.color4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.mc.getTextureManager().bindTexture(TEXTURE);
      // Centres the panel: a width of 400 and an xSize of 176 give x = 112.
      int x = (this.width - this.xSize) / 2;
      int y = (this.height - this.ySize) / 2;
      this.drawTexturedModalRect(x, y, 0, 0, this.xSize, this.ySize);
   }
}
