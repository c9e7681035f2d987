// Stand-in for one element (box) of a block model: its corners in 0-16 units, its faces by side,
// its rotation and whether it is shaded. A face given no "uv" takes the part of the texture that
// lies under it, seen from outside: its default UVs from the element's bounds.
package app.core;

import java.util.Map;

import org.lwjgl.util.vector.Vector3f;

public class BlockModelFace {
   public final Vector3f positionFrom;
   public final Vector3f positionTo;
   public final Map<Direction, BlockPartFace> mapFaces;
   public final MoveResult partRotation;
   public final boolean shade;

   public BlockModelFace(Vector3f from, Vector3f to, Map<Direction, BlockPartFace> faces, MoveResult rotation, boolean shade) {
      this.positionFrom = from;
      this.positionTo = to;
      this.mapFaces = faces;
      this.partRotation = rotation;
      this.shade = shade;
      for (Map.Entry<Direction, BlockPartFace> entry : faces.entrySet()) {
         TextureUvs uvs = entry.getValue().settings;
         if (uvs.uvs == null) {
            uvs.uvs = this.defaultUvs(entry.getKey());
         }
      }
   }

   private float[] defaultUvs(Direction side) {
      Vector3f a = this.positionFrom;
      Vector3f b = this.positionTo;
      switch (side) {
         case DOWN:
            return new float[] {a.x, 16.0F - b.z, b.x, 16.0F - a.z};
         case UP:
            return new float[] {a.x, a.z, b.x, b.z};
         case NORTH:
            return new float[] {16.0F - b.x, 16.0F - b.y, 16.0F - a.x, 16.0F - a.y};
         case SOUTH:
            return new float[] {a.x, 16.0F - b.y, b.x, 16.0F - a.y};
         case WEST:
            return new float[] {a.z, 16.0F - b.y, b.z, 16.0F - a.y};
         default:
            return new float[] {16.0F - b.z, 16.0F - b.y, 16.0F - a.z, 16.0F - a.y};
      }
   }
}
