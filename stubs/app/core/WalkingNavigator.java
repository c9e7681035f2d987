// Stand-in for the game's navigator for flying mobs that follow their owner.
package app.core;

import net.minecraft.world.World;

public class WalkingNavigator extends PathNavigator {
   public WalkingNavigator(MobEntity entity, World world) {
      super(entity, world);
   }

   // A flying mob's steps go every way, up and down too.
   @Override
   protected PathEvaluator createNodeProcessor() {
      return new GroundPathNavigator();
   }

   private boolean canOpenDoors;
   private boolean avoidSun;
   private boolean canSwim;

   public void setCanOpenDoors(boolean canOpenDoors) {
      this.canOpenDoors = canOpenDoors;
      this.nodeProcessor.setCanOpenDoors(canOpenDoors);
   }

   public void setAvoidSun(boolean avoidSun) {
      this.avoidSun = avoidSun;
   }

   public void setCanSwim(boolean canSwim) {
      this.canSwim = canSwim;
      this.nodeProcessor.setCanSwim(canSwim);
   }
}
