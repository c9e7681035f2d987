// Stand-in for the texture stitcher's size helper: rounds a size up to a multiple of 2^level.
package app.core;

public class StitchMath {
   public static int mipmapDimension(int value, int level) {
      return (value >> level) + ((value & (1 << level) - 1) == 0 ? 0 : 1) << level;
   }
}
