// Stand-in for the game's navigator for walking mobs: adds the door and swimming switches.
package app.core;

import net.minecraft.world.World;

/**
 * Stores the door and swimming switches and passes them to the node processor; water and sun
 * avoidance are only stored.
 */
public class GroundNavigator extends PathNavigator {
   private boolean canOpenDoors;
   private boolean canSwim;

   public GroundNavigator(MobEntity entity, World world) {
      super(entity, world);
   }

   public void setCanOpenDoors(boolean canOpenDoors) {
      this.canOpenDoors = canOpenDoors;
      this.nodeProcessor.setCanOpenDoors(canOpenDoors);
   }

   public boolean getCanOpenDoors() {
      return this.canOpenDoors;
   }

   public void setCanSwim(boolean canSwim) {
      this.canSwim = canSwim;
      this.nodeProcessor.setCanSwim(canSwim);
   }

   public boolean getCanSwim() {
      return this.canSwim;
   }

   private boolean avoidsWater;

   public void setAvoidsWater(boolean avoidsWater) {
      this.avoidsWater = avoidsWater;
   }

   public boolean getAvoidsWater() {
      return this.avoidsWater;
   }

   private boolean avoidSun;

   public void setAvoidSun(boolean avoidSun) {
      this.avoidSun = avoidSun;
   }

   public boolean getAvoidSun() {
      return this.avoidSun;
   }
}
