// Stand-in for the game's movement input: strafe and forward amounts, jump and sneak, and the four keys.
package app.core;

public class MouseState {
   public float mouseX;
   public float mouseY;
   public boolean forward;
   public boolean backward;
   public boolean left;
   public boolean right;
   public boolean jump;
   public boolean sneak;

   public void reset() {
   }

   public Vector2f getPosition() {
      return new Vector2f(this.mouseX, this.mouseY);
   }
}
