// Stand-in for the game's screen base: its size, buttons, input dispatch and draw calls (no GL).
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public abstract class BaseScreen {
   /**
    * Clipboard text lives only in this static field; the game's screen uses the system clipboard.
    */
   public static String clipboard = "";
   public Minecraft mc;
   protected ItemRenderer itemRenderer;
   protected FontRenderer fontRenderer;
   public int width;
   public int height;
   protected float zLevel;
   protected List<ButtonWidget> buttons = new ArrayList<>();

   public void setWorldAndResolution(Minecraft mc, int width, int height) {
      this.mc = mc;
      this.itemRenderer = mc.getRenderItem();
      this.fontRenderer = mc.fontRendererObj;
      this.width = width;
      this.height = height;
      this.buttons.clear();
      this.initGui();
   }

   public void initGui() {
   }

   public void updateScreen() {
   }

   public void onGuiClosed() {
   }

   public boolean doesGuiPauseGame() {
      return true;
   }

   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      for (ButtonWidget button : this.buttons) {
         button.drawButton(this.mc, mouseX, mouseY, partialTicks);
      }
   }

   protected <T extends ButtonWidget> T addButton(T button) {
      this.buttons.add(button);
      return button;
   }

   protected void keyTyped(char typedChar, int keyCode) throws IOException {
      if (keyCode == 1) {
         this.mc.displayGuiScreen((BaseScreen)null);
      }
   }

   /** A key pressed while the screen is open, with no character typed: the screen's own key handling takes it. */
   public void handleKeyboardInput(int keyCode) {
      try {
         this.keyTyped((char)Keyboard.CHAR_NONE, keyCode);
      } catch (IOException e) {
         throw new java.io.UncheckedIOException(e);
      }
   }

   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      if (mouseButton == 0) {
         for (int i = 0; i < this.buttons.size(); ++i) {
            ButtonWidget button = this.buttons.get(i);
            // A pressed button plays no click sound here and is not kept as the selected button
            // for the release, unlike the game.
            if (button.mousePressed(this.mc, mouseX, mouseY)) {
               this.actionPerformed(button);
            }
         }
      }
   }

   protected void mouseReleased(int mouseX, int mouseY, int state) {
   }

   protected void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
   }

   protected void actionPerformed(ButtonWidget button) throws IOException {
   }

   public boolean handleComponentClick(ConfigNode component) {
      return false;
   }

   public static boolean isShiftKeyDown() {
      return Keyboard.isCreated() && (Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54));
   }

   public static boolean isCtrlKeyDown() {
      return Keyboard.isCreated() && (Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157));
   }

   public static boolean isPasteKey(int keyCode) {
      return keyCode == 47 && isCtrlKeyDown() && !isShiftKeyDown();
   }

   public static String getClipboardString() {
      return clipboard;
   }

   public static void setClipboardString(String text) {
      clipboard = text;
   }

   /**
    * This and the draw methods below do nothing, where the game paints the background, rectangles,
    * gradients and textures.
    */
   public void drawDefaultBackground() {
   }

   public static void drawRect(int left, int top, int right, int bottom, int color) {
   }

   protected void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
   }

   public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
   }

   public void drawSprite(int x, int y, TextureAtlasSprite sprite, int width, int height) {
   }

   public final java.util.List<ItemStack> tooltipStacks = new java.util.ArrayList<>();

   /**
    * Tooltips are only recorded for inspection and never drawn, unlike the game.
    */
   protected void drawItemTooltip(ItemStack stack, int x, int y) {
      this.tooltipStacks.add(stack);
   }

   public ConfigNode hoveredComponent;

   public boolean allowUserInput;
   public List<String> tooltipLines;

   protected void drawTooltip(List<String> lines, int x, int y) {
      this.tooltipLines = lines;
   }

   protected void drawTooltipLine(String line, int x, int y) {
      this.drawTooltip(java.util.Arrays.asList(line), x, y);
   }

   public void handleMouseInput() throws IOException {
   }

   protected void drawHoverEvent(ConfigNode component, int x, int y) {
      this.hoveredComponent = component;
   }

   public void drawBackground() {
   }

   public void drawBackgroundOverlayLight(int tint) {
   }

   public void drawCenteredString2(FontRenderer font, String text, int x, int y, int color) {
      font.drawString(text, (float)(x - font.getStringWidth(text) / 2), (float)y, color);
   }
}
