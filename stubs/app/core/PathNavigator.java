// Stand-in for the game's mob navigator: keeps the current path and speed, finds paths with the mob's
// node evaluator and leads the mob along them.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PathNavigator {
   protected final MobEntity entity;
   protected final World world;
   protected NavPath currentPath;
   protected double speed;
   protected final PathEvaluator nodeProcessor = this.createNodeProcessor();
   private final PathFinder pathFinder = new PathFinder(this.nodeProcessor);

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

   // Searches no farther than the mob's follow range.
   public NavPath getPathToPos(BlockPos pos) {
      float range = (float)this.entity.getEntityAttribute(AttributeSerializer.followRange).getValue();
      return this.pathFinder.findPath(this.world, this.entity, (double)pos.getX(), (double)pos.getY(), (double)pos.getZ(), range);
   }

   // The node evaluator that plans the mob's steps: a walking mob's.
   protected PathEvaluator createNodeProcessor() {
      return new WaterPathEvaluator();
   }

   /** Leads the mob along the path: a point the mob has come into is passed, and the mob heads for the middle of the next. */
   public void onUpdateNavigation() {
      if (this.noPath()) {
         return;
      }
      Vec3 next = this.currentPath.getCurrentPosition();
      if (MathHelper.floor(this.entity.posX) == (int)next.xCoord && MathHelper.floor(this.entity.posZ) == (int)next.zCoord) {
         this.currentPath.advance();
         if (this.noPath()) {
            return;
         }
         next = this.currentPath.getCurrentPosition();
      }
      this.entity.getMoveHelper().setMoveTo(next.xCoord + 0.5D, next.yCoord, next.zCoord + 0.5D, this.speed);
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
