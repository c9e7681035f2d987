// Stand-in for the game's widget that wraps a button: it owns the button (place, size, label,
// shown flag) and gets the mouse moves, drags and releases over it.
package app.core;

public abstract class ButtonWidget3 {
   protected static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/widgets.png");
   private final Button button;

   public ButtonWidget3(int id, int x, int y, int width, int height, String text) {
      this.button = new Button(id, x, y, width, height, text);
   }

   public Button getButton() {
      return this.button;
   }

   public int getHoverState(boolean mouseOver) {
      if (!this.button.enabled) {
         return 0;
      }
      return mouseOver ? 2 : 1;
   }

   public void onMouseMove(int mouseX, int mouseY) {
   }

   public void onDrag(int mouseX, int mouseY) {
   }

   public void onRelease(int mouseX, int mouseY) {
   }

   /**
    * Draws nothing in this stub, unlike the game's textured-rectangle draw, which puts the given
    * region of the bound texture on screen.
    */
   protected void drawTexture(int x, int y, int textureX, int textureY, int width, int height) {
   }

   public static class Button {
      public final int id;
      public int x;
      public int y;
      private final int width;
      private final int height;
      public String displayString;
      public boolean visible = true;
      public boolean enabled = true;

      public Button(int id, int x, int y, int width, int height, String text) {
         this.id = id;
         this.x = x;
         this.y = y;
         this.width = width;
         this.height = height;
         this.displayString = text;
      }

      public int getWidth() {
         return this.width;
      }

      public int getHeight() {
         return this.height;
      }
   }
}
