// Stand-in for the game's drawing base of screens and widgets: its z level and draw helpers (no GL).
package app.core;

/**
 * Every draw call returns without drawing, unlike the game's Gui, which issues GL quads.
 */
public class GuiDrawer {
   public static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("textures/gui/options_background.png");
   protected float zLevel;

   public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
   }

   protected void drawHorizontalLine(int startX, int endX, int y, int color) {
   }

   protected void drawVerticalLine(int x, int startY, int endY, int color) {
   }

   public static void drawRect(int left, int top, int right, int bottom, int color) {
   }

   public static void drawRect(float left, float top, float right, float bottom, int color) {
   }

   public static void drawScaledCustomSizeModalRectFull(float x, float y, float u, float v, float uWidth, float vHeight, float width, float height, float textureWidth, float textureHeight) {
   }

   public static void drawScaledCustomSizeModalRect(float x, float y, float u, float v, int uWidth, int vHeight, int width, int height) {
   }
}
