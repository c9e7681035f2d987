// Stand-in for the game's skeleton horse, which can be a trap: lightning leaves one behind, and a
// player coming near springs it.
package app.core;

import net.minecraft.world.World;

public class TrapSkeleton extends AbstractRidingHorse {
   private boolean trap;

   public TrapSkeleton(World world) {
      super(world);
   }

   public boolean isTrap() {
      return this.trap;
   }

   public void setTrap(boolean trap) {
      this.trap = trap;
   }

   public void setTrapped(boolean trap) {
      this.setTrap(trap);
   }
}
