// Stand-in for the game's door block: its state properties, the facing read back from a placed door, and opening: a
// wooden door by hand, any door by power, both halves at once.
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

   /** A door stands on a solid top face, with room for both halves. */
   @Override
   public boolean canPlaceBlockAt(World worldIn, BlockPos pos) {
      return pos.getY() < worldIn.getHeight() - 1 && worldIn.getBlockState(pos.down()).getBlockFaceShape(worldIn, pos.down(), Direction.UP) == FaceShape.SOLID && super.canPlaceBlockAt(worldIn, pos) && super.canPlaceBlockAt(worldIn, pos.up());
   }

   /**
    * Bit 3 marks the upper half. The lower half keeps the facing in bits 0 and 1 and whether it is
    * open in bit 2; the upper half keeps the hinge in bit 0 and whether it is powered in bit 1.
    */
   @Override
   public BlockState getStateFromMeta(int meta) {
      if ((meta & 8) != 0) {
         return this.getDefaultState().withValue(HALF, DoorHalf.UPPER).withValue(HINGE, (meta & 1) != 0 ? DoorHinge.RIGHT : DoorHinge.LEFT).withValue(POWERED, (meta & 2) != 0);
      }
      return this.getDefaultState().withValue(FACING, Direction.getHorizontal(meta & 3)).withValue(OPEN, (meta & 4) != 0);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      if (state.getValue(HALF) == DoorHalf.UPPER) {
         return 8 | (state.getValue(HINGE) == DoorHinge.RIGHT ? 1 : 0) | (state.getValue(POWERED) ? 2 : 0);
      }
      return state.getValue(FACING).getHorizontalIndex() | (state.getValue(OPEN) ? 4 : 0);
   }

   /** Each half shows the whole door: the lower half holds the facing and opening, the upper the hinge and power. */
   @Override
   public BlockState getActualState(BlockState state, BlockAccess worldIn, BlockPos pos) {
      if (state.getValue(HALF) == DoorHalf.LOWER) {
         BlockState upper = worldIn.getBlockState(pos.up());
         return upper.getBlock() == this ? state.withValue(HINGE, upper.getValue(HINGE)).withValue(POWERED, upper.getValue(POWERED)) : state;
      }
      BlockState lower = worldIn.getBlockState(pos.down());
      return lower.getBlock() == this ? state.withValue(FACING, lower.getValue(FACING)).withValue(OPEN, lower.getValue(OPEN)) : state;
   }

   /** A hand opens or shuts a wooden door; an iron one (the first commit's iron material) stays as it is. */
   @Override
   public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, AbstractPlayer playerIn, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
      if (state.getMaterialInfo() == Material.IRON) {
         return false;
      }
      this.toggleDoor(worldIn, pos, !worldIn.getBlockState(lowerHalf(state, pos)).getValue(OPEN));
      return true;
   }

   /** Opens or shuts the door whose half is at pos: both halves take the new state. */
   public void toggleDoor(World worldIn, BlockPos pos, boolean open) {
      BlockPos lower = lowerHalf(worldIn.getBlockState(pos), pos);
      for (BlockPos half : new BlockPos[]{lower, lower.up()}) {
         BlockState state = worldIn.getBlockState(half);
         if (state.getBlock() == this && state.getValue(OPEN) != open) {
            worldIn.setBlockState(half, state.withValue(OPEN, open), 10);
         }
      }
   }

   /** Power beside either half opens the door, and it shuts when the power goes. */
   @Override
   public void neighborChanged(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
      BlockPos lower = lowerHalf(state, pos);
      boolean powered = worldIn.isBlockPowered(lower) || worldIn.isBlockPowered(lower.up());
      if (powered != state.getValue(POWERED)) {
         for (BlockPos half : new BlockPos[]{lower, lower.up()}) {
            BlockState halfState = worldIn.getBlockState(half);
            if (halfState.getBlock() == this) {
               worldIn.setBlockState(half, halfState.withValue(POWERED, powered).withValue(OPEN, powered), 10);
            }
         }
      }
   }

   private static BlockPos lowerHalf(BlockState state, BlockPos pos) {
      return state.getValue(HALF) == DoorHalf.UPPER ? pos.down() : pos;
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
