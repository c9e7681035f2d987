// Stand-in for the game's ocean monument room fitter for two-deep, two-high rooms.
package app.core;

import java.util.Random;

public class ShapeGenerator implements Generator {
   @Override
   public boolean accepts(NeighborNode node) {
      return node.linked[Direction.NORTH.getId()] && !node.neighbors[Direction.NORTH.getId()].visited && node.linked[Direction.UP.getId()] && !node.neighbors[Direction.UP.getId()].visited && node.neighbors[Direction.NORTH.getId()].linked[Direction.UP.getId()] && !node.neighbors[Direction.NORTH.getId()].neighbors[Direction.UP.getId()].visited;
   }

   @Override
   public VillagePiece2 create(Direction facing, NeighborNode node, Random random) {
      node.visited = true;
      node.neighbors[Direction.NORTH.getId()].visited = true;
      node.neighbors[Direction.UP.getId()].visited = true;
      node.neighbors[Direction.NORTH.getId()].neighbors[Direction.UP.getId()].visited = true;
      return new WoodMansionPiece(facing, node, random);
   }
}
