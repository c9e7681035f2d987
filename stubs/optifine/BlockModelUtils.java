// Stand-in for the renderer's block model helpers: shifts a box by the per-position offset of its block.
package optifine;

import app.core.AxisAlignedBox;
import app.core.BlockPos;
import app.core.OffsetType;

import org.lwjgl.util.vector.Vector3f;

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

   /** Snaps a vertex coordinate that lies within a hair of a whole block edge onto it. */
   public static void snapVertexPosition(Vector3f pos) {
      pos.setX(snap(pos.getX()));
      pos.setY(snap(pos.getY()));
      pos.setZ(snap(pos.getZ()));
   }

   private static float snap(float value) {
      float rounded = (float)Math.round(value);
      return Math.abs(value - rounded) < 1.0E-6F ? rounded : value;
   }
}
