// Stand-in for the game's button drawn from a texture region, with a hover offset.
package app.core;

public class ImageButton extends ButtonWidget {
   private final ResourceLocation texture;
   private final int u;
   private final int v;
   private final int hoverOffset;

   public ImageButton(int id, int x, int y, int width, int height, int u, int v, int hoverOffset, ResourceLocation texture) {
      super(id, x, y, width, height, "");
      this.u = u;
      this.v = v;
      this.hoverOffset = hoverOffset;
      this.texture = texture;
   }

   public void setPosition(int x, int y) {
      this.xPosition = x;
      this.yPosition = y;
   }
}
