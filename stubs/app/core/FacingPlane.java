// Stand-in for the game's planes of directions: the four horizontal faces or the two vertical ones.
package app.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;

public enum FacingPlane implements Iterable<Direction> {
   HORIZONTAL(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST),
   VERTICAL(Direction.UP, Direction.DOWN);

   private final Direction[] facings;

   private FacingPlane(Direction... facings) {
      this.facings = facings;
   }

   public Direction[] getFacings() {
      return this.facings.clone();
   }

   public Direction getRandomFacing(Random rand) {
      return this.facings[rand.nextInt(this.facings.length)];
   }

   @Override
   public Iterator<Direction> iterator() {
      return Arrays.asList(this.facings).iterator();
   }
}
