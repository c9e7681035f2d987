// Stand-in for the game's mob navigator: keeps the current path and speed; a path asked for here
// runs straight to the target block.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PathNavigator {
   protected final MobEntity entity;
   protected final World world;
   protected NavPath currentPath;
   protected double speed;

   public PathNavigator(MobEntity entity, World world) {
      this.entity = entity;
      this.world = world;
   }

   public void setSpeed(double speed) {
      this.speed = speed;
   }

   public double getSpeed() {
      return this.speed;
   }

   public NavPath getPathToPos(double x, double y, double z) {
      return this.getPathToPos(new BlockPos(x, y, z));
   }

   public NavPath getPathToPos(BlockPos pos) {
      return new NavPath(new PathPoint[]{new PathPoint(pos.getX(), pos.getY(), pos.getZ())});
   }

   public NavPath getPathToEntityLiving(Entity entity) {
      return this.getPathToPos(entity.posX, entity.posY, entity.posZ);
   }

   public boolean tryMoveToXYZ(double x, double y, double z, double speed) {
      return this.tryMoveToPath(this.getPathToPos(x, y, z), speed);
   }

   public boolean tryMoveToEntity(Entity entity, double speed) {
      return this.tryMoveToPath(this.getPathToEntityLiving(entity), speed);
   }

   public boolean tryMoveToEntityLiving(Entity entity, double speed) {
      return this.tryMoveToEntity(entity, speed);
   }

   public boolean tryMoveToPath(NavPath path, double speed) {
      this.currentPath = path;
      this.speed = speed;
      return path != null && !path.isFinished();
   }

   public NavPath getPath() {
      return this.currentPath;
   }

   public boolean noPath() {
      return this.currentPath == null || this.currentPath.isFinished();
   }

   public boolean isDone() {
      return this.noPath();
   }

   public void clearPath() {
      this.currentPath = null;
   }

   public boolean moveTo(Entity entity, double speed) {
      return this.tryMoveToEntity(entity, speed);
   }

   /** Whether a mob could stand at pos: open there, something solid below. */
   public boolean isPositionClear(BlockPos pos) {
      return this.world.isAirBlock(pos) && !this.world.isAirBlock(pos.down());
   }

   public boolean tryMoveTo(double x, double y, double z, double speed) {
      return this.tryMoveToXYZ(x, y, z, speed);
   }
}
