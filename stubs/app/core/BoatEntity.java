// Stand-in for the game's boat: the four steering keys its rider holds.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class BoatEntity extends Entity {
   private boolean forward;
   private boolean backward;
   private boolean left;
   private boolean right;

   public BoatEntity(World world) {
      super(world);
   }

   public void setInputs(boolean forward, boolean backward, boolean left, boolean right) {
      this.forward = forward;
      this.backward = backward;
      this.left = left;
      this.right = right;
   }
}
