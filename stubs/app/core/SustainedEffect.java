// Stand-in for the game's goal of opening doors on the way: opens the door the mob stands at, and closes it behind when asked to.
package app.core;

public class SustainedEffect extends Goal {
   private final MobEntity mob;
   private final boolean closeDoor;
   private BlockPos doorPos;
   private int closeTimer;

   public SustainedEffect(MobEntity mob, boolean closeDoor) {
      this.mob = mob;
      this.closeDoor = closeDoor;
   }

   @Override
   public boolean canUse() {
      BlockPos pos = new BlockPos(this.mob);
      if (this.mob.world.getBlockState(pos).getBlock() instanceof DoorBlock) {
         this.doorPos = pos;
         return true;
      }
      return false;
   }

   @Override
   public boolean canContinueToUse() {
      return this.closeDoor && this.closeTimer > 0;
   }

   @Override
   public void start() {
      this.closeTimer = 20;
      this.setOpen(true);
   }

   @Override
   public void stop() {
      if (this.closeDoor) {
         this.setOpen(false);
      }
   }

   @Override
   public void tick() {
      --this.closeTimer;
   }

   private void setOpen(boolean open) {
      BlockState state = this.mob.world.getBlockState(this.doorPos);
      if (state.getBlock() instanceof DoorBlock) {
         ((DoorBlock)state.getBlock()).toggleDoor(this.mob.world, this.doorPos, open);
      }
   }
}
