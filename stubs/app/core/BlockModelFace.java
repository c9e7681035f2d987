// Stand-in for one element (box) of a block model: its corners in 0-16 units, its faces by side,
// its rotation and whether it is shaded.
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
   }
}
