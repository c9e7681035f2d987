// Stand-in for the game's navigator for walking mobs: adds the door and swimming switches.
package app.core;

import net.minecraft.world.World;

public class GroundNavigator extends PathNavigator {
   private boolean canOpenDoors;
   private boolean canSwim;

   public GroundNavigator(MobEntity entity, World world) {
      super(entity, world);
   }

   public void setCanOpenDoors(boolean canOpenDoors) {
      this.canOpenDoors = canOpenDoors;
   }

   public boolean getCanOpenDoors() {
      return this.canOpenDoors;
   }

   public void setCanSwim(boolean canSwim) {
      this.canSwim = canSwim;
   }

   public boolean getCanSwim() {
      return this.canSwim;
   }
}
