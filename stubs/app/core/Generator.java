// Stand-in for the game's ocean monument room fitter: whether a room shape fits at a slot, and the room built there.
package app.core;

import java.util.Random;

public interface Generator {
   boolean accepts(NeighborNode node);

   VillagePiece2 create(Direction facing, NeighborNode node, Random random);
}
