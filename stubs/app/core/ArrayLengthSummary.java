// Stand-in for the game's crash detail that lists the lengths of a sprite frame's mip levels.
package app.core;

import java.util.concurrent.Callable;

public class ArrayLengthSummary implements Callable<String> {
   private final int[][] frame;

   public ArrayLengthSummary(TextureAtlasSprite sprite, int[][] frame) {
      this.frame = frame;
   }

   public String call() {
      StringBuilder sb = new StringBuilder();
      for (int[] level : this.frame) {
         if (sb.length() > 0) {
            sb.append(", ");
         }
         sb.append(level == null ? "null" : String.valueOf(level.length));
      }
      return sb.toString();
   }
}
