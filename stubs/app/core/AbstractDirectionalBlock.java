// Stand-in for the game's base of blocks that face one of the four horizontal directions.
package app.core;

import java.util.Arrays;

public abstract class AbstractDirectionalBlock extends Block {
   public static final DirectionProperty facingProperty = new DirectionProperty("facing", Arrays.asList(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));

   protected AbstractDirectionalBlock(BlockProperties materialIn) {
      super(materialIn);
   }

   protected AbstractDirectionalBlock(BlockProperties materialIn, MapColor mapColorIn) {
      super(materialIn, mapColorIn);
   }
}
