// Stand-in for the renderer's block model helpers: shifts a box by the per-position offset of its block.
package optifine;

import app.core.AxisAlignedBox;
import app.core.BlockPos;
import app.core.OffsetType;

public class BlockModelUtils {
   /** The shift is up to a quarter block on X and Z (and down to a fifth on Y for XYZ), fixed per position. */
   public static AxisAlignedBox getOffsetBoundingBox(AxisAlignedBox box, OffsetType type, BlockPos pos) {
      long seed = pos.getX() * 3129871L ^ pos.getZ() * 116129781L ^ pos.getY();
      seed = seed * seed * 42317861L + seed * 11L;
      double dx = ((seed >> 16 & 15L) / 15.0D - 0.5D) * 0.5D;
      double dz = ((seed >> 24 & 15L) / 15.0D - 0.5D) * 0.5D;
      double dy = type == OffsetType.XYZ ? ((seed >> 20 & 15L) / 15.0D - 1.0D) * 0.2D : 0.0D;
      return box.offset(dx, dy, dz);
   }
}
