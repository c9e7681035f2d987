/*
 * Accepts any node; create marks the node visited before building a RoomPiece3 with the given
 * facing and random.
 */
package app.core;

import java.util.Random;

public class StructureStartFactory implements Generator {
	   StructureStartFactory() {
	   }

	   @Override
	   public boolean accepts(NeighborNode node) {
	      return true;
	   }

	   @Override
	   public VillagePiece2 create(Direction facing, NeighborNode node, Random random) {
	      node.visited = true;
	      return new RoomPiece3(facing, node, random);
	   }
	}
