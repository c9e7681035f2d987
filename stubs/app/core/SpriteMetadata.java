// Stand-in for the game's sprite size info read from an image header.
package app.core;

public class SpriteMetadata {
   public final int width;
   public final int height;

   public SpriteMetadata(int width, int height) {
      this.width = width;
      this.height = height;
   }
}
