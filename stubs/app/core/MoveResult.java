// Stand-in for a block model element's rotation: origin, axis, angle and whether to rescale.
package app.core;

import org.lwjgl.util.vector.Vector3f;

public class MoveResult {
   public final Vector3f position;
   public final Axis type;
   public final float strength;
   public final boolean enabled;

   public MoveResult(Vector3f position, Axis type, float strength, boolean enabled) {
      this.position = position;
      this.type = type;
      this.strength = strength;
      this.enabled = enabled;
   }
}
