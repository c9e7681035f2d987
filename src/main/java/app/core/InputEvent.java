// The client's event around the sending of the player's position: with the position before, empty after.
package app.core;

public class InputEvent implements Marker2 {
   public double x;
   public double y;
   public double z;
   public float yaw;
   public float pitch;
   public boolean onGround;
   public boolean post;

   public InputEvent(double x, double y, double z, float yaw, float pitch, boolean onGround) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.yaw = yaw;
      this.pitch = pitch;
      this.onGround = onGround;
   }

   public InputEvent() {
      this.post = true;
   }
}
