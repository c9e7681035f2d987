// Stand-in for the game's path node evaluator base: the world and mob it plans for, the mob's size
// in blocks, its door and swimming abilities, and one shared point per block position. Some calls
// come under two names, one handing over to the other.
package app.core;

public abstract class PathEvaluator {
   protected BlockAccess world;
   protected MobEntity entity;
   protected final IntHashMap<PathPoint> pointMap = new IntHashMap<PathPoint>();
   protected int entityWidth;
   protected int entityHeight;
   protected int entityDepth;
   protected int xSize;
   protected int ySize;
   protected int zSize;
   protected float avoidsWater;
   protected boolean canEnterDoors;
   protected boolean canOpenDoors;
   protected boolean canSwim;

   public void init(BlockAccess world, MobEntity entity) {
      this.world = world;
      this.entity = entity;
      this.pointMap.clear();
      this.entityWidth = MathHelper.floor(entity.width + 1.0F);
      this.entityHeight = MathHelper.floor(entity.height + 1.0F);
      this.entityDepth = MathHelper.floor(entity.width + 1.0F);
      this.xSize = this.entityWidth;
      this.ySize = this.entityHeight;
      this.zSize = this.entityDepth;
   }

   public void setAvoidsWater(BlockAccess world, MobEntity entity) {
      this.init(world, entity);
   }

   public void reset() {
      this.world = null;
      this.entity = null;
   }

   /** The one point kept for the position, made on first use. */
   protected PathPoint createPoint(int x, int y, int z) {
      int hash = PathPoint.computeHash(x, y, z);
      PathPoint point = this.pointMap.lookup(hash);
      if (point == null) {
         point = new PathPoint(x, y, z);
         this.pointMap.addKey(hash, point);
      }
      return point;
   }

   protected PathPoint getSafePoint(int x, int y, int z) {
      return this.createPoint(x, y, z);
   }

   public abstract PathPoint getStart();

   public PathPoint getPath() {
      return this.getStart();
   }

   public abstract PathPoint getPathPointAt(double x, double y, double z);

   public PathPoint getPathPointTo(double x, double y, double z) {
      return this.getPathPointAt(x, y, z);
   }

   public abstract int findNeighbors(PathPoint[] pathOptions, PathPoint currentPoint, PathPoint targetPoint, float maxDistance);

   public abstract AttributeType evaluatePathType(BlockAccess world, int x, int y, int z, MobEntity entity, int xSize, int ySize, int zSize, boolean canBreakDoors, boolean canEnterDoors);

   public AttributeType getPathNodeType(BlockAccess world, int x, int y, int z, MobEntity entity, int xSize, int ySize, int zSize, boolean canBreakDoors, boolean canEnterDoors) {
      return this.evaluatePathType(world, x, y, z, entity, xSize, ySize, zSize, canBreakDoors, canEnterDoors);
   }

   public abstract AttributeType getNodeType(BlockAccess world, int x, int y, int z);

   public AttributeType getNodeTypeForEntity(BlockAccess world, int x, int y, int z) {
      return this.getNodeType(world, x, y, z);
   }

   public void setCanEnterDoors(boolean canEnterDoors) {
      this.canEnterDoors = canEnterDoors;
   }

   public boolean canEnterDoors() {
      return this.canEnterDoors;
   }

   public void setCanOpenDoors(boolean canOpenDoors) {
      this.canOpenDoors = canOpenDoors;
   }

   public boolean canOpenDoors() {
      return this.canOpenDoors;
   }

   public void setCanSwim(boolean canSwim) {
      this.canSwim = canSwim;
   }

   public boolean canSwim() {
      return this.canSwim;
   }
}
