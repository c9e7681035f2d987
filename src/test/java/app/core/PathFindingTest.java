/*
 * Tests two path-finding pieces: NodeHeap, which orders points by their fCost, and
 * WaterPathEvaluator's neighbour search on a small stone floor with obstacles. The helper point
 * makes a point at height 64 with a given cost, for the heap test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.World;

import org.junit.Test;

public class PathFindingTest {
   private static PathPoint point(int x, float cost) {
      PathPoint point = new PathPoint(x, 64, 0);
      point.fCost = cost;
      return point;
   }

   @Test
   public void heapHandsOutCheapestFirstAfterCostChanges() {
      // After the two cost changes the costs are shortcut 1, middle 5, near 8 and far 9, and
      // removeFirst must return the points in that order.
      NodeHeap heap = new NodeHeap();
      PathPoint far = heap.add(point(0, 9.0F));
      PathPoint near = heap.add(point(1, 2.0F));
      PathPoint middle = heap.add(point(2, 5.0F));
      PathPoint shortcut = heap.add(point(3, 7.0F));
      heap.changeCost(shortcut, 1.0F);
      heap.changeCost(near, 8.0F);

      assertSame(shortcut, heap.removeFirst());
      assertFalse(shortcut.isAssigned());
      assertSame(middle, heap.removeFirst());
      assertSame(near, heap.removeFirst());
      assertSame(far, heap.removeFirst());
      assertTrue(heap.isEmpty());
   }

   @Test
   public void groundNeighboursGoAroundWallAndStepOntoLowBlock() {
      World world = new World() {
      };
      // A 5 by 5 stone floor at y 63, so the mob stands in layer 64.
      for (int x = -2; x <= 2; ++x) {
         for (int z = -2; z <= 2; ++z) {
            world.setBlockState(new BlockPos(x, 63, z), Blocks.STONE.getDefaultState());
         }
      }
      // A wall two blocks high to the east, a single block to the south.
      world.setBlockState(new BlockPos(1, 64, 0), Blocks.STONE.getDefaultState());
      world.setBlockState(new BlockPos(1, 65, 0), Blocks.STONE.getDefaultState());
      // The block south of the mob is one high, so the neighbour there is the spot on top of it at
      // y 65.
      world.setBlockState(new BlockPos(0, 64, 1), Blocks.STONE.getDefaultState());
      MobEntity mob = new MobEntity(world) {
      };
      mob.setPosition(0.5D, 64.0D, 0.5D);
      mob.onGround = true;
      WaterPathEvaluator evaluator = new WaterPathEvaluator();
      evaluator.init(world, mob);

      PathPoint start = evaluator.getStart();
      // The mob at 0.5, 64, 0.5 floors to the block 0, 64, 0.
      assertEquals("0, 64, 0", start.toString());
      PathPoint[] options = new PathPoint[8];
      // options has room for eight neighbours; count tells how many were filled.
      int count = evaluator.findNeighbors(options, start, evaluator.getPathPointAt(2.0D, 64.0D, 0.0D), 10.0F);
      Set<String> found = new HashSet<String>();
      for (int i = 0; i < count; ++i) {
         found.add(options[i].toString());
      }

      assertTrue(found.toString(), found.contains("0, 65, 1"));
      assertTrue(found.toString(), found.contains("-1, 64, 0"));
      assertTrue(found.toString(), found.contains("0, 64, -1"));
      // No neighbour may sit at x 1, z 0 at any height, because the wall there is two blocks high.
      for (String position : found) {
         assertFalse(found.toString(), position.startsWith("1, ") && position.endsWith(", 0"));
      }
   }
}
