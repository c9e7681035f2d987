// Stand-in for the game's vine block: one flag per side it clings to.
package app.core;

public class VineBlock2 extends Block {
   public static final BooleanProperty UP = BooleanProperty.create("up");
   public static final BooleanProperty NORTH = BooleanProperty.create("north");
   public static final BooleanProperty EAST = BooleanProperty.create("east");
   public static final BooleanProperty SOUTH = BooleanProperty.create("south");
   public static final BooleanProperty WEST = BooleanProperty.create("west");

   public VineBlock2() {
      super(Material.FOLIAGE);
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(UP, Boolean.FALSE).withValue(NORTH, Boolean.FALSE).withValue(EAST, Boolean.FALSE).withValue(SOUTH, Boolean.FALSE).withValue(WEST, Boolean.FALSE));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, UP, NORTH, EAST, SOUTH, WEST);
   }
}
