// Stand-in for the game's ocean monument room fitter for closed one-slot rooms.
package app.core;

import java.util.Random;

public class OpenSpaceGenerator implements Generator {
   @Override
   public boolean accepts(NeighborNode node) {
      return !node.linked[Direction.WEST.getId()] && !node.linked[Direction.EAST.getId()] && !node.linked[Direction.NORTH.getId()] && !node.linked[Direction.SOUTH.getId()] && !node.linked[Direction.UP.getId()];
   }

   @Override
   public VillagePiece2 create(Direction facing, NeighborNode node, Random random) {
      node.visited = true;
      return new CabinPiece(facing, node, random);
   }
}
