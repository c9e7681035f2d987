// The client's drawing helper: fills a rectangle given in fractional GUI coordinates.
package app.core;

public class DrawHelper {
   public static void drawRect(double left, double top, double right, double bottom, int color) {
      BaseScreen.drawRect((int)left, (int)top, (int)right, (int)bottom, color);
   }
}
