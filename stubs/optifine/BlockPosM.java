// Stand-in for the renderer's block position used while walking a box, and the walk itself: every
// position in a box, x fastest, then z, then y.
package optifine;

import app.core.BlockPos;
import app.core.MutableBlockPos;

import java.util.ArrayList;
import java.util.List;

public class BlockPosM extends MutableBlockPos {
   public BlockPosM(int x, int y, int z) {
      super(x, y, z);
   }

   public static Iterable<MutableBlockPos> getAllInBoxMutable(BlockPos from, BlockPos to) {
      List<MutableBlockPos> list = new ArrayList<>();
      for (int y = Math.min(from.getY(), to.getY()); y <= Math.max(from.getY(), to.getY()); ++y) {
         for (int z = Math.min(from.getZ(), to.getZ()); z <= Math.max(from.getZ(), to.getZ()); ++z) {
            for (int x = Math.min(from.getX(), to.getX()); x <= Math.max(from.getX(), to.getX()); ++x) {
               list.add(new BlockPosM(x, y, z));
            }
         }
      }
      return list;
   }
}
