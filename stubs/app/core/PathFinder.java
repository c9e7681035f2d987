// Stand-in for the game's path finder: an A* search from the mob's start point toward the target point over
// the neighbours that the mob's node evaluator offers, cheapest first out of a NodeHeap. The path runs to the
// target, or to the point nearest it when the target can't be reached within the search.
package app.core;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class PathFinder {
   // How many points one search takes out of the heap at most.
   private static final int MAX_VISITS = 400;
   private final NodeHeap openSet = new NodeHeap();
   private final PathPoint[] options = new PathPoint[32];
   private final PathEvaluator evaluator;

   public PathFinder(PathEvaluator evaluator) {
      this.evaluator = evaluator;
   }

   /** The path toward the point, searching no farther than range from it; null when the mob can get no nearer. */
   @Nullable
   public NavPath findPath(BlockAccess world, MobEntity mob, double x, double y, double z, float range) {
      this.openSet.clear();
      this.evaluator.setAvoidsWater(world, mob);
      PathPoint start = this.evaluator.getPath();
      PathPoint target = this.evaluator.getPathPointTo(x, y, z);
      NavPath path = this.search(start, target, range);
      this.evaluator.reset();
      return path;
   }

   @Nullable
   private NavPath search(PathPoint start, PathPoint target, float range) {
      start.gCost = 0.0F;
      start.hCost = start.distanceTo(target);
      start.fCost = start.hCost;
      this.openSet.add(start);
      PathPoint nearest = start;
      for (int visits = 0; !this.openSet.isEmpty() && visits < MAX_VISITS; ++visits) {
         PathPoint current = this.openSet.removeFirst();
         if (current.equals(target)) {
            nearest = current;
            break;
         }
         if (current.hCost < nearest.hCost) {
            nearest = current;
         }
         current.visited = true;
         int count = this.evaluator.findNeighbors(this.options, current, target, range);
         for (int i = 0; i < count; ++i) {
            PathPoint next = this.options[i];
            // A step costs its length plus what the evaluator charges for the kind of point.
            float cost = current.gCost + current.distanceTo(next) + next.distance;
            if (!next.isAssigned() || cost < next.gCost) {
               next.parent = current;
               next.gCost = cost;
               next.hCost = next.distanceTo(target);
               if (next.isAssigned()) {
                  this.openSet.changeCost(next, cost + next.hCost);
               } else {
                  next.fCost = cost + next.hCost;
                  this.openSet.add(next);
               }
            }
         }
      }
      if (nearest == start) {
         return null;
      }
      List<PathPoint> points = new ArrayList<PathPoint>();
      for (PathPoint point = nearest; point != null; point = point.parent) {
         points.add(0, point);
      }
      return new NavPath(points.toArray(new PathPoint[points.size()]));
   }
}
