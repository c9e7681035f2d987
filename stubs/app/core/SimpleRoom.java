// Stand-in for the game's ocean monument room fitter for two-wide, two-high rooms.
package app.core;

import java.util.Random;

public class SimpleRoom implements Generator {
   @Override
   public boolean accepts(NeighborNode node) {
      return node.linked[Direction.EAST.getId()] && !node.neighbors[Direction.EAST.getId()].visited && node.linked[Direction.UP.getId()] && !node.neighbors[Direction.UP.getId()].visited && node.neighbors[Direction.EAST.getId()].linked[Direction.UP.getId()] && !node.neighbors[Direction.EAST.getId()].neighbors[Direction.UP.getId()].visited;
   }

   @Override
   public VillagePiece2 create(Direction facing, NeighborNode node, Random random) {
      node.visited = true;
      node.neighbors[Direction.EAST.getId()].visited = true;
      node.neighbors[Direction.UP.getId()].visited = true;
      node.neighbors[Direction.EAST.getId()].neighbors[Direction.UP.getId()].visited = true;
      return new OceanMonumentRoomPiece(facing, node, random);
   }
}
