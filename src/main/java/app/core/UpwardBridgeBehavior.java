/*
 * Generator that applies when a node has an upward link to an unvisited neighbor. create marks
 * both that node and its upper neighbor as visited, then builds a StructureRoomPiece3 from them.
 */
package app.core;

import java.util.Random;

public class UpwardBridgeBehavior implements Generator {

	UpwardBridgeBehavior() {}

	@Override
	public boolean accepts(NeighborNode transform) {
		return transform.linked[Direction.UP.getId()] && !transform.neighbors[Direction.UP.getId()].visited;
	}

	@Override
	public VillagePiece2 create(Direction facing, NeighborNode transform, Random random) {
		transform.visited = true;
		transform.neighbors[Direction.UP.getId()].visited = true;
		return new StructureRoomPiece3(facing, transform, random);
	}
}
