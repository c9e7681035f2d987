// Stand-in for the game's ocean monument room fitter for two-wide rooms.
package app.core;

import java.util.Random;

public class ChunkGenerator2 implements Generator {
   @Override
   public boolean accepts(NeighborNode node) {
      return node.linked[Direction.EAST.getId()] && !node.neighbors[Direction.EAST.getId()].visited;
   }

   @Override
   public VillagePiece2 create(Direction facing, NeighborNode node, Random random) {
      node.visited = true;
      node.neighbors[Direction.EAST.getId()].visited = true;
      return new TileSegment(facing, node, random);
   }
}
