// Stand-in for the game's goal of going under a roof at night or in rain: walks a few blocks off while the sky is open above.
package app.core;

public class MoveIndoorsGoal extends Goal {
   private final MobEntity mob;

   public MoveIndoorsGoal(MobEntity mob) {
      this.mob = mob;
      this.setMutexFlags(1);
   }

   @Override
   public boolean canUse() {
      return (!this.mob.world.isDaytime() || this.mob.world.isRaining()) && this.mob.world.canSeeSky(new BlockPos(this.mob)) && this.mob.getNavigator().noPath();
   }

   @Override
   public void start() {
      this.mob.getNavigator().tryMoveToXYZ(this.mob.posX + this.mob.getRandom().nextInt(11) - 5, this.mob.posY, this.mob.posZ + this.mob.getRandom().nextInt(11) - 5, 0.6D);
   }
}
