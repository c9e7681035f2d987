// Stand-in for the game's scaled screen size: the largest whole scale that keeps at least 320 by
// 240 GUI pixels, and the window size divided by it.
package app.core;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
   private final int scaleFactor;
   private final int scaledWidth;
   private final int scaledHeight;

   public ScaledResolution(Minecraft mc) {
      int scale = 1;
      while (mc.displayWidth / (scale + 1) >= 320 && mc.displayHeight / (scale + 1) >= 240) {
         ++scale;
      }
      this.scaleFactor = scale;
      this.scaledWidth = (mc.displayWidth + scale - 1) / scale;
      this.scaledHeight = (mc.displayHeight + scale - 1) / scale;
   }

   public int getScaleFactor() {
      return this.scaleFactor;
   }

   public int getScaledWidth() {
      return this.scaledWidth;
   }

   public int getScaledHeight() {
      return this.scaledHeight;
   }
}
