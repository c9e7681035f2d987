// Stand-in for the game's mob path: the points to walk through and the index of the next one.
package app.core;

public class NavPath {
   private final PathPoint[] points;
   private int currentIndex;

   public NavPath(PathPoint[] points) {
      this.points = points;
   }

   public void advance() {
      ++this.currentIndex;
   }

   public boolean isFinished() {
      return this.currentIndex >= this.points.length;
   }

   public int getCurrentPathLength() {
      return this.points.length;
   }

   public PathPoint getPathPointFromIndex(int index) {
      return this.points[index];
   }

   public PathPoint getFinalPathPoint() {
      return this.points.length > 0 ? this.points[this.points.length - 1] : null;
   }

   public Vec3 getCurrentPosition() {
      PathPoint point = this.points[this.currentIndex];
      return new Vec3((double)point.posX, (double)point.posY, (double)point.posZ);
   }
}
