// Stand-in for the game's door block: its state properties and the facing read back from a placed door.
package app.core;

import net.minecraft.world.World;

public class DoorBlock extends Block {
   public static final PropertyDirection FACING = PropertyDirection.FACING;
   public static final BooleanProperty OPEN = BooleanProperty.create("open");
   public static final PropertyEnum<DoorHinge> HINGE = PropertyEnum.<DoorHinge>create("hinge", DoorHinge.class);
   public static final BooleanProperty POWERED = BooleanProperty.create("powered");
   public static final PropertyEnum<DoorHalf> HALF = PropertyEnum.<DoorHalf>create("half", DoorHalf.class);

   public DoorBlock(Material material) {
      super(material);
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(FACING, Direction.NORTH).withValue(OPEN, Boolean.FALSE).withValue(HINGE, DoorHinge.LEFT).withValue(POWERED, Boolean.FALSE).withValue(HALF, DoorHalf.LOWER));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, HALF, FACING, OPEN, HINGE, POWERED);
   }

   /** The facing of the door at the position (its lower half holds it). */
   public static Direction getFacingAt(World world, BlockPos pos) {
      BlockState state = world.getBlockState(pos);
      if (state.getValue(HALF) == DoorHalf.UPPER) {
         state = world.getBlockState(pos.down());
      }
      return state.getValue(FACING);
   }
}
