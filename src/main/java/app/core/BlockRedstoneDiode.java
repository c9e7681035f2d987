/*
 * Base for one-input redstone blocks that must sit on a full block and switch between separate
 * powered and unpowered block variants after a delay set by the subclass. Neighbor changes call
 * updateState, which schedules a tick when the input disagrees with the current output. updateTick
 * then swaps variants through getPoweredState or getUnpoweredState. Input is read from the block
 * the facing points at, and strong power goes out only on the side equal to the facing. Subclasses
 * supply the delay and the variant mapping, and may override locking, side inputs and signal
 * strength.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public abstract class BlockRedstoneDiode extends AbstractDirectionalBlock {
   /**
    * A flat box covering the whole block footprint and one eighth of its height.
    */
   protected static final AxisAlignedBox BOUNDING_BOX = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 0.125D, 1.0D);
   /**
    * This is fixed for each block instance, so a change of state replaces the block rather than
    * flipping a property.
    */
   protected final boolean powered;

   protected BlockRedstoneDiode(boolean powered) {
      super(BlockProperties.CIRCUITS);
      this.powered = powered;
   }

   @Override
   public AxisAlignedBox getShape(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return BOUNDING_BOX;
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public boolean canSurvive(World worldIn, BlockPos pos) {
      // A full normal cube must be below before the parent's checks are consulted.
      return worldIn.getBlockState(pos.down()).isNormalCubeFullBlock() ? super.canSurvive(worldIn, pos) : false;
   }

   public boolean hasSolidSupport(World worldIn, BlockPos pos) {
      return worldIn.getBlockState(pos.down()).isNormalCubeFullBlock();
   }

   @Override
   public void randomTick(World worldIn, BlockPos pos, BlockState state, Random random) {
   }

   @Override
   public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
      if (!this.isLocked(worldIn, pos, state)) {
         boolean inputPowered = this.isInputPowered(worldIn, pos, state);
         // A powered diode whose input has dropped turns off, and an unpowered one turns on,
         // because this tick was scheduled when its input rose.
         if (this.powered && !inputPowered) {
            worldIn.setBlockState(pos, this.getUnpoweredState(state), 2);
         } else if (!this.powered) {
            worldIn.setBlockState(pos, this.getPoweredState(state), 2);
            // If the input has already fallen again, a second tick is queued so the output stays
            // on for one full delay, giving a pulse at least that long.
            if (!inputPowered) {
               worldIn.scheduleUpdateWithPriority(pos, this.getPoweredState(state).getBlock(), this.getDelayForState(state), -1);
            }
         }

      }
   }

   @Override
   public boolean canPlaceOnSide(BlockState state, BlockAccess worldIn, BlockPos pos, Direction side)
   {
      return side.getAxis() != Axis.Y;
   }

   protected boolean isPowered(BlockState state) {
      return this.powered;
   }

   @Override
   public int getWeakPower(BlockState state, BlockAccess worldIn, BlockPos pos, Direction side) {
      return state.getStrongPower(worldIn, pos, side);
   }

   @Override
   public int getStrongPower(BlockState state, BlockAccess worldIn, BlockPos pos, Direction side) {
      if (!this.isPowered(state)) {
         return 0;
      } else {
         // A signal leaves only on the side equal to the facing; every other side reads 0.
         return state.get(facingProperty) == side? this.getActiveSignal(worldIn, pos, state) : 0;
      }
   }

   @Override
   public void neighborChanged(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
      if (this.hasSolidSupport(worldIn, pos)) {
         this.updateState(worldIn, pos, state);
      } else {
         // Without support below, the block drops as an item, clears its position and notifies
         // around each of its six neighbors so that power is read again.
         this.dropBlockAsItem(worldIn, pos, state, 0);
         worldIn.setBlockToAir(pos);

         for(Direction facing : Direction.values()) {
            worldIn.notifyNeighborsOfStateChange(pos.offset(facing), this, false);
         }
      }

   }

   protected void updateState(World worldIn, BlockPos pos, BlockState state) {
      if (!this.isLocked(worldIn, pos, state)) {
         boolean inputPowered = this.isInputPowered(worldIn, pos, state);
         // The pending-tick check keeps repeated neighbor changes from stacking several ticks at
         // one position.
         if (this.powered != inputPowered && !worldIn.isTickingScheduled(pos, this)) {
            // Priority is -3 when the back is locked by another diode, -2 when turning off, and -1
            // otherwise.
            int priority = -1;
            if (this.isSideLocked(worldIn, pos, state)) {
               priority = -3;
            } else if (this.powered) {
               priority = -2;
            }

            worldIn.scheduleUpdateWithPriority(pos, this, this.getDelay(state), priority);
         }

      }
   }

   public boolean isLocked(BlockAccess worldIn, BlockPos pos, BlockState state) {
      return false;
   }

   protected boolean isInputPowered(World worldIn, BlockPos pos, BlockState state) {
      return this.getInputPower(worldIn, pos, state) > 0;
   }

   protected int getInputPower(World worldIn, BlockPos pos, BlockState state) {
      Direction facing = state.get(facingProperty);
      BlockPos inputPos = pos.offset(facing);
      int power = worldIn.getRedstonePower(inputPos, facing);
      // Nothing can exceed 15, so the block lookup is skipped.
      if (power >= 15) {
         return power;
      } else {
         BlockState inputState = worldIn.getBlockState(inputPos);
         // A wire's POWER property is also read and the larger value wins; for example, a world
         // power of 0 next to wire at 7 gives 7.
         return Math.max(power, inputState.getBlock() == Blocks.REDSTONE_WIRE ? inputState.get(RedstoneWire2.POWER).intValue() : 0);
      }
   }

   protected int getPowerOnSides(BlockAccess worldIn, BlockPos pos, BlockState state) {
      Direction facing = state.get(facingProperty);
      Direction clockwise = facing.rotateY();
      Direction counterClockwise = facing.rotateCounterClockwise();
      // Reads the two horizontal sides at right angles to the facing and returns the stronger of
      // the two.
      return Math.max(this.getPowerOnSide(worldIn, pos.offset(clockwise), clockwise), this.getPowerOnSide(worldIn, pos.offset(counterClockwise), counterClockwise));
   }

   protected int getPowerOnSide(BlockAccess worldIn, BlockPos pos, Direction side) {
      BlockState sideState = worldIn.getBlockState(pos);
      Block block = sideState.getBlock();
      // Only blocks that can provide power count: a redstone block gives 15, wire gives its POWER
      // value, and anything else gives its strong power toward this diode.
      if (this.isAlternateInput(sideState)) {
         if (block == Blocks.REDSTONE_BLOCK) {
            return 15;
         } else {
            return block == Blocks.REDSTONE_WIRE ? sideState.get(RedstoneWire2.POWER).intValue() : worldIn.getStrongPower(pos, side);
         }
      } else {
         return 0;
      }
   }

   @Override
   public boolean hasComparatorInput(BlockState state) {
      return true;
   }

   /**
    * Sets the block state when placed. The facing will be the opposite of placer's horizontal facing.
    */
   @Override
   public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, BaseLivingEntity placer) {
      // For a placer looking north the facing becomes south, so the input is read from the south
      // neighbor.
      return this.getDefaultState().withValue(facingProperty, placer.getHorizontalFacing().getOpposite());
   }

   @Override
   public void onBlockPlacedBy(World worldIn, BlockPos pos, BlockState state, BaseLivingEntity placer, ItemStack stack) {
      if (this.isInputPowered(worldIn, pos, state)) {
         // A diode placed beside an input that is already powered gets a one-tick update, so it
         // turns on without waiting for a neighbor change.
         worldIn.scheduleUpdate(pos, this, 1);
      }

   }

   @Override
   public void onBlockAdded(World world, BlockPos pos, BlockState state) {
      this.notifyNeighborsOfChange(world, pos, state);
   }

   protected void notifyNeighborsOfChange(World worldIn, BlockPos pos, BlockState state) {
      Direction facing = state.get(facingProperty);
      BlockPos behind = pos.offset(facing.getOpposite());
      worldIn.notifyNeighbors(behind, this, pos);
      // Excluding the facing direction skips this diode's own position, since behind offset by
      // facing is pos.
      worldIn.notifyNeighborsExcept(behind, this, facing);
   }

   @Override
   public void onBlockRemoved(World worldIn, BlockPos pos, BlockState state) {
      // Only a powered diode notifies on removal, because getStrongPower returns 0 whenever the
      // diode is unpowered.
      if (this.powered) {
         for(Direction facing : Direction.values()) {
            worldIn.notifyNeighborsOfStateChange(pos.offset(facing), this, false);
         }
      }

      super.onBlockRemoved(worldIn, pos, state);
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }

   protected boolean isAlternateInput(BlockState state) {
      return state.canProvidePower();
   }

   protected int getActiveSignal(BlockAccess worldIn, BlockPos pos, BlockState state) {
      return 15;
   }

   public static boolean isDiode(BlockState state) {
      return Blocks.REPEATER.isDiodeBlock(state) || Blocks.COMPARATOR.isDiodeBlock(state);
   }

   public boolean isDiodeBlock(BlockState blockState) {
      Block block = blockState.getBlock();
      // Matches either variant block, each found by mapping the default state through
      // getPoweredState or getUnpoweredState.
      return block == this.getPoweredState(this.getDefaultState()).getBlock() || block == this.getUnpoweredState(this.getDefaultState()).getBlock();
   }

   /**
    * Determines if an adjacent block is locking the diode
    */
   public boolean isSideLocked(World worldIn, BlockPos pos, BlockState state) {
      Direction back = state.get(facingProperty).getOpposite();
      BlockPos backPos = pos.offset(back);
      // The diode is locked only when the block behind is a diode not facing in the back
      // direction; any other block gives false.
      return isDiode(worldIn.getBlockState(backPos)) ? worldIn.getBlockState(backPos).get(facingProperty) != back : false;
   }

   /**
    * Returns the amount of delay before the diode changes state based on the given block state.
    */
   protected int getDelayForState(BlockState state) {
      // Defaults to getDelay; a subclass can override it to set the delay of the pulse-extension
      // tick.
      return this.getDelay(state);
   }

   protected abstract int getDelay(BlockState state);

   protected abstract BlockState getPoweredState(BlockState unpoweredState);

   protected abstract BlockState getUnpoweredState(BlockState poweredState);

   @Override
   public boolean canConnectTo(Block blockIn) {
      return isDiodeBlock(blockIn.getDefaultState());
   }

   @Override
   public BlockRenderLayer getRenderLayer() {
      return BlockRenderLayer.CUTOUT;
   }

   @Override
   public FaceShape getFaceShape(BlockAccess worldIn, BlockState state, BlockPos pos, Direction face) {
      return face == Direction.DOWN? FaceShape.SOLID : FaceShape.UNDEFINED;
   }
}
