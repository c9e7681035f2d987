// The client's motion event: the rotation, position and ground flag that the player is about to send; listeners may change them.
package app.core;

public class MotionData implements Marker2 {
   /**
    * The constructor stores yaw in weight, pitch in speed, x, y and z in startValue, value and
    * endValue, and onGround in enabled; every accessor keeps that mapping.
    */
   private float weight;
   private float speed;
   private double startValue;
   private double value;
   private double endValue;
   private boolean enabled;

   public MotionData(float yaw, float pitch, double x, double y, double z, boolean onGround) {
      this.weight = yaw;
      this.speed = pitch;
      this.startValue = x;
      this.value = y;
      this.endValue = z;
      this.enabled = onGround;
   }

   public float getWeight() {
      return this.weight;
   }

   public void setWeight(float yaw) {
      this.weight = yaw;
   }

   public float getSpeed() {
      return this.speed;
   }

   public void setSpeed(float pitch) {
      this.speed = pitch;
   }

   /**
    * The three position values have getters but no setters, so a listener can change the rotation
    * and the ground flag but not the position.
    */
   public double getStartValue() {
      return this.startValue;
   }

   public double getValue() {
      return this.value;
   }

   public double getEndValue() {
      return this.endValue;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean onGround) {
      this.enabled = onGround;
   }
}
