// Stand-in for the camera position the culling frustum was last moved to.
package app.core;

public class PositionVector {
   public double posX;
   public double posY;
   public double posZ;
}
