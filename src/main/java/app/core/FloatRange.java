// The client's event after the player's motion was sent, with the rotation it had before.
package app.core;

public class FloatRange implements Marker2 {
   public float yaw;
   public float pitch;

   public FloatRange(float yaw, float pitch) {
      this.yaw = yaw;
      this.pitch = pitch;
   }
}
