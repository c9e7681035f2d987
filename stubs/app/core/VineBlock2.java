// Stand-in for the game's vine block: one flag per side it clings to.
package app.core;

import net.minecraft.world.World;

public class VineBlock2 extends Block {
   public static final BooleanProperty UP = BooleanProperty.create("up");
   public static final BooleanProperty NORTH = BooleanProperty.create("north");
   public static final BooleanProperty EAST = BooleanProperty.create("east");
   public static final BooleanProperty SOUTH = BooleanProperty.create("south");
   public static final BooleanProperty WEST = BooleanProperty.create("west");

   public VineBlock2() {
      super(Material.VINE);
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(UP, Boolean.FALSE).withValue(NORTH, Boolean.FALSE).withValue(EAST, Boolean.FALSE).withValue(SOUTH, Boolean.FALSE).withValue(WEST, Boolean.FALSE));
   }

   /** A vine goes only where it clings to the full block beside it on that side. */
   @Override
   public boolean canPlaceBlockOnSide(World worldIn, BlockPos pos, Direction side) {
      return side.getAxis() != Axis.Y && worldIn.getBlockState(pos.offset(side)).isFullCube();
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, UP, NORTH, EAST, SOUTH, WEST);
   }

   /** One bit per side: south 1, west 2, north 4, east 8. Whether it hangs from above is not kept. */
   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(SOUTH, (meta & 1) != 0).withValue(WEST, (meta & 2) != 0).withValue(NORTH, (meta & 4) != 0).withValue(EAST, (meta & 8) != 0);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return (state.getValue(SOUTH) ? 1 : 0) | (state.getValue(WEST) ? 2 : 0) | (state.getValue(NORTH) ? 4 : 0) | (state.getValue(EAST) ? 8 : 0);
   }
}
