/*
 * Keeps a ground-navigating mob from opening doors or swimming while, at night, it stands in front
 * of the nearest village door. shouldExecute finds and stores that door, startExecuting turns both
 * navigator options off, updateTask calls increment on the stored door, and resetTask turns the
 * options back on and drops the door.
 */
package app.core;

public class RestrictOpenDoorGoal extends Goal {
   private final MobEntity entity;
   private DirectionalEdge door;

   public RestrictOpenDoorGoal(MobEntity entity) {
      this.entity = entity;
      // Later methods cast the navigator to GroundNavigator, so any other navigator is rejected
      // here.
      if (!(entity.getNavigator() instanceof GroundNavigator)) {
         throw new IllegalArgumentException("Unsupported mob type for RestrictOpenDoorGoal");
      }
   }

   @Override
   public boolean shouldExecute() {
      if (this.entity.world.isDaytime()) {
         return false;
      } else {
         BlockPos blockpos = new BlockPos(this.entity);
         Village village = this.entity.world.getVillageCollection().findNearestVillage(blockpos, 16);
         if (village == null) {
            return false;
         } else {
            // The door is kept for shouldContinueExecuting and updateTask, which read it without a
            // null check.
            this.door = village.getNearestDoor(blockpos);
            if (this.door == null) {
               return false;
            } else {
               return this.door.getSideDistance(blockpos) < 2.25D;
            }
         }
      }
   }

   @Override
   public boolean shouldContinueExecuting() {
      if (this.entity.world.isDaytime()) {
         return false;
      } else {
         return !this.door.isFlipped() && this.door.isInFront(new BlockPos(this.entity));
      }
   }

   @Override
   public void startExecuting() {
      ((GroundNavigator)this.entity.getNavigator()).setCanOpenDoors(false);
      ((GroundNavigator)this.entity.getNavigator()).setCanSwim(false);
   }

   @Override
   public void resetTask() {
      ((GroundNavigator)this.entity.getNavigator()).setCanOpenDoors(true);
      ((GroundNavigator)this.entity.getNavigator()).setCanSwim(true);
      this.door = null;
   }

   @Override
   public void updateTask() {
      this.door.increment();
   }
}
