// Stand-in for the game's button: id, place, size, label and state; a press hits inside its box.
package app.core;

import net.minecraft.client.Minecraft;

public class ButtonWidget extends GuiDrawer {
   protected static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");
   public int id;
   public int xPosition;
   public int yPosition;
   protected int width;
   protected int height;
   public String displayString;
   public boolean enabled = true;
   public boolean visible = true;
   protected boolean hovered;

   public ButtonWidget(int id, int x, int y, String text) {
      this(id, x, y, 200, 20, text);
   }

   public ButtonWidget(int id, int x, int y, int width, int height, String text) {
      this.id = id;
      this.xPosition = x;
      this.yPosition = y;
      this.width = width;
      this.height = height;
      this.displayString = text;
   }

   protected int getHoverState(boolean mouseOver) {
      if (!this.enabled) {
         return 0;
      }
      return mouseOver ? 2 : 1;
   }

   /**
    * Only sets the hovered flag and calls mouseDragged, so nothing is drawn, unlike the game's
    * button, which also draws its texture and label.
    */
   public void drawButton(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
      if (this.visible) {
         this.hovered = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
         this.mouseDragged(mc, mouseX, mouseY);
      }
   }

   protected void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
   }

   public void mouseReleased(int mouseX, int mouseY) {
   }

   public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
      return this.enabled && this.visible && mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
   }

   public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
   }

   public boolean isHovered() {
      return this.hovered;
   }

   public int getWidth() {
      return this.width;
   }

   public void playPressSound(Emitter soundHandler) {
      soundHandler.playSound(PositionedSoundRecord.getMasterRecord(new SoundEvent(new ResourceLocation("ui.button.click")), 1.0F));
   }
}
