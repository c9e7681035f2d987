/*
 * Room generator step that claims a free pair of north-south linked cells and builds a small room
 * piece in them.
 */
package app.core;

import java.util.Random;

public class RoomPathFactory implements Generator {
      RoomPathFactory() {
      }

      @Override
      public boolean accepts(NeighborNode node) {
            // Accepts a node only when its north side is linked and that neighbour has not been
            // claimed.
            return node.linked[Direction.NORTH.getId()] && !node.neighbors[Direction.NORTH.getId()].visited;
      }

      @Override
      public VillagePiece2 create(Direction direction, NeighborNode node, Random random) {
            NeighborNode target = node;
            // The node itself is used when accepts would pass; otherwise its south neighbour
            // becomes the target.
            if (!node.linked[Direction.NORTH.getId()] || node.neighbors[Direction.NORTH.getId()].visited) {
                  target = node.neighbors[Direction.SOUTH.getId()];
            }

            // Marks the target and its north neighbour, so later steps cannot reuse either cell.
            target.visited = true;
            target.neighbors[Direction.NORTH.getId()].visited = true;
            return new SmallRoomPiece(direction, target, random);
      }
}
