// Stand-in for the game's mouse helper: how far the mouse moved since it was last read.
package app.core;

public class MouseHandler {
   public int deltaX;
   public int deltaY;
}
