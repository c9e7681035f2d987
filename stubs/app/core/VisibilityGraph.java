// Stand-in for a chunk section's visibility graph: the opaque cells of the 16x16x16 section, and a
// flood fill through the open cells that finds which pairs of sides can see each other.
package app.core;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.Deque;
import java.util.EnumSet;
import java.util.Set;

public class VisibilityGraph {
   private final BitSet opaque = new BitSet(4096);
   private int opaqueCount;

   private static int index(int x, int y, int z) {
      return x | y << 4 | z << 8;
   }

   public void markOccluded(BlockPos pos) {
      int i = index(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
      if (!this.opaque.get(i)) {
         this.opaque.set(i);
         ++this.opaqueCount;
      }
   }

   public Visibility computeVisibleFaces() {
      Visibility visibility = new Visibility();
      // Sets all visible when fewer than 256 cells are open, so a fully opaque section sees
      // through every pair of sides; the game's graph sets all visible only when fewer than 256
      // cells are opaque, and none when every cell is opaque.
      if (4096 - this.opaqueCount < 256) {
         visibility.setAll(true);
      } else if (this.opaqueCount == 0) {
         visibility.setAll(true);
      } else {
         BitSet seen = new BitSet(4096);
         for (int i = 0; i < 4096; ++i) {
            int x = i & 15;
            int y = i >> 4 & 15;
            int z = i >> 8 & 15;
            boolean edge = x == 0 || x == 15 || y == 0 || y == 15 || z == 0 || z == 15;
            if (edge && !this.opaque.get(i) && !seen.get(i)) {
               visibility.setManyVisible(this.flood(i, seen));
            }
         }
      }
      return visibility;
   }

   private Set<Direction> flood(int start, BitSet seen) {
      Set<Direction> faces = EnumSet.noneOf(Direction.class);
      Deque<Integer> queue = new ArrayDeque<>();
      queue.add(start);
      seen.set(start);
      while (!queue.isEmpty()) {
         int i = queue.poll();
         int x = i & 15;
         int y = i >> 4 & 15;
         int z = i >> 8 & 15;
         for (Direction facing : Direction.values()) {
            int nx = x + facing.getXOffset();
            int ny = y + facing.getYOffset();
            int nz = z + facing.getZOffset();
            if (nx < 0 || nx > 15 || ny < 0 || ny > 15 || nz < 0 || nz > 15) {
               faces.add(facing);
               continue;
            }
            int n = index(nx, ny, nz);
            if (!this.opaque.get(n) && !seen.get(n)) {
               seen.set(n);
               queue.add(n);
            }
         }
      }
      return faces;
   }

   public static class Visibility {
      private final BitSet bits = new BitSet(36);

      public void setAll(boolean visible) {
         this.bits.set(0, 36, visible);
      }

      public void setManyVisible(Set<Direction> faces) {
         for (Direction a : faces) {
            for (Direction b : faces) {
               this.bits.set(a.ordinal() + b.ordinal() * 6);
               this.bits.set(b.ordinal() + a.ordinal() * 6);
            }
         }
      }

      public boolean isVisible(Direction from, Direction to) {
         return this.bits.get(from.ordinal() + to.ordinal() * 6);
      }
   }

   public Set<Direction> getConnectedFaces(BlockPos pos) {
      return this.flood(index(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15), new BitSet(4096));
   }
}
