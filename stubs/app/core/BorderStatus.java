// Stand-in for the world border's state as drawn: growing, shrinking or still, each with its colour.
package app.core;

import java.awt.Color;

public enum BorderStatus {
   GROWING(4259712),
   SHRINKING(16724016),
   STATIONARY(2138367);

   private final int color;

   private BorderStatus(int color) {
      this.color = color;
   }

   public int getRGB() {
      return this.color;
   }

   public Color toColor() {
      return new Color(this.color);
   }
}
