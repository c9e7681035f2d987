// Stand-in for the game's painting motifs: each is a size in pixels and its place on the painting texture.
package app.core;

public enum PaintingVariant {
   SMALL("Small", 16, 16, 0, 0),
   WIDE("Wide", 32, 16, 0, 32),
   TALL("Tall", 16, 32, 0, 64),
   LARGE("Large", 32, 32, 0, 128);

   public final String title;
   public final int width;
   public final int height;
   public final int offsetU;
   public final int offsetV;

   PaintingVariant(String title, int width, int height, int offsetU, int offsetV) {
      this.title = title;
      this.width = width;
      this.height = height;
      this.offsetU = offsetU;
      this.offsetV = offsetV;
   }
}
