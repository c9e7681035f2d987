// Stand-in for the book's page-turn button: a 23x13 button that faces forward or back.
package app.core;

public class ToggleButton2 extends ButtonWidget {
   private final boolean isForward;

   public ToggleButton2(int id, int x, int y, boolean isForward) {
      super(id, x, y, 23, 13, "");
      this.isForward = isForward;
   }
}
