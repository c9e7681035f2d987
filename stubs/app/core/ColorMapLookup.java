// Stand-in for the game's foliage colour map: the pixels read from the colour map texture.
package app.core;

public class ColorMapLookup {
   private static int[] colorMap = new int[65536];

   public static void setColorMap(int[] pixels) {
      colorMap = pixels;
   }

   public static int[] getColorMap() {
      return colorMap;
   }
}
