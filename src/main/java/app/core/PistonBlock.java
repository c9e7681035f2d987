/*
 * A piston block whose state combines FACING and EXTENDED. On the server, placement, addition and
 * neighbour changes call checkForMove, which compares power with EXTENDED and queues block event 0
 * to extend or 1 to retract. onBlockEventReceived checks power again at delivery and then calls
 * moveBlocks, which replaces each moved block with a moving-piston block carrying its state in a
 * tile entity. Sticky pistons also pull the block two steps ahead when retracting. Metadata packs
 * the facing id in the low three bits and EXTENDED in bit 8.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PistonBlock extends AbstractFacingBlock {
	public static final BooleanProperty EXTENDED = BooleanProperty.create("extended");
	   /**
	    * Each box covers the base of an extended piston: the quarter on the facing side is left
	    * for the head, so facing east keeps x from 0 to 0.75.
	    */
	   protected static final AxisAlignedBox EAST_BOUNDS = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 0.75D, 1.0D, 1.0D);
	   protected static final AxisAlignedBox WEST_BOUNDS = new AxisAlignedBox(0.25D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
	   protected static final AxisAlignedBox SOUTH_BOUNDS = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.75D);
	   protected static final AxisAlignedBox NORTH_BOUNDS = new AxisAlignedBox(0.0D, 0.0D, 0.25D, 1.0D, 1.0D, 1.0D);
	   protected static final AxisAlignedBox UP_BOUNDS = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 0.75D, 1.0D);
	   protected static final AxisAlignedBox DOWN_BOUNDS = new AxisAlignedBox(0.0D, 0.25D, 0.0D, 1.0D, 1.0D, 1.0D);
	   /**
	    * Picks STICKY or DEFAULT for moving-piston and head states, and enables the pull step on
	    * retract.
	    */
	   private final boolean sticky;

	   public PistonBlock(boolean isSticky) {
	      super(BlockProperties.PISTON);
	      this.setDefaultState(BlockDefaults.getDefaultState().withValue(FACING, Direction.NORTH).withValue(EXTENDED, Boolean.valueOf(false)));
	      this.sticky = isSticky;
	      this.setToolProfile(ToolProfile.LIGHT);
	      this.setHardness(0.5F);
	      this.setCreativeTab(CreativeTabs.REDSTONE);
	   }

	   @Override
	   public boolean isFullCube(BlockState state) {
	      // Only a retracted piston is a full cube; an extended one uses the shrunk bounds below.
	      return !state.getValue(EXTENDED);
	   }

	   @Override
	   public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos) {
	      if (state.getValue(EXTENDED)) {
	         // Any facing not listed, which leaves UP, falls to the default branch.
	         switch (state.getValue(FACING)) {
	         case DOWN:
	        	 return DOWN_BOUNDS;
	         case NORTH:
	            return NORTH_BOUNDS;
	         case SOUTH:
	            return SOUTH_BOUNDS;
	         case WEST:
	            return WEST_BOUNDS;
	         case EAST:
	            return EAST_BOUNDS;
	         default:
	            return UP_BOUNDS;
	         }
	      } else {
	         return FULL_BLOCK_AABB;
	      }
	   }
	   @Override
	   public boolean isFullBlock(BlockState state) {
	      return !state.getValue(EXTENDED) || state.getValue(FACING) == Direction.DOWN;
	   }
	   @Override
	   public void addCollisionBoxes(BlockState state, World world, BlockPos pos, AxisAlignedBox mask, List<AxisAlignedBox> list, @Nullable Entity collidingEntity, boolean isActualState) {
	      addCollisionBoxToList(pos, mask, list, state.getCollisionBoundingBox(world, pos));
	   }

	   @Override
	   public boolean isOpaqueCube(BlockState state) {
	      return false;
	   }

	   @Override
	   public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, BaseLivingEntity placer, ItemStack stack) {
	      // The facing comes from the placer's look; then, on the server only, the piston checks
	      // at once whether existing power should extend it.
	      world.setBlockState(pos, state.withValue(FACING, Direction.getNearestLookingDirection(pos, placer)), 2);
	      if (!world.isRemote) {
	         checkForMove(world, pos, state);
	      }
	   }

	   @Override
	   public void neighborChanged(BlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
	      if (!world.isRemote) {
	         checkForMove(world, pos, state);
	      }
	   }

	   @Override
	   public void onBlockAdded(World world, BlockPos pos, BlockState state) {
	      // On the server, the power check runs only when no tile entity is present at this
	      // position.
	      if (!world.isRemote && world.getTileEntity(pos) == null) {
	         checkForMove(world, pos, state);
	      }
	   }

	   @Override
	   public BlockState getStateForPlacement(World world, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, BaseLivingEntity placer) {
	      return this.getDefaultState().withValue(FACING, Direction.getNearestLookingDirection(pos, placer)).withValue(EXTENDED, Boolean.valueOf(false));
	   }

	   private void checkForMove(World worldIn, BlockPos pos, BlockState state) {
	      Direction facing = state.getValue(FACING);
	      // Extends only when powered, retracted and the push helper accepts the line; retracts
	      // only when unpowered and extended; the other two cases queue nothing. The facing id
	      // travels as event data.
	      boolean powered = this.isNeighborPowered(worldIn, pos, facing);
	      if (powered && !state.getValue(EXTENDED)) {
	         if ((new PistonPushHelper(worldIn, pos, facing, true)).canPush()) {
	            worldIn.addBlockEvent(pos, this, 0, facing.getId());
	         }
	      } else if (!powered && state.getValue(EXTENDED)) {
	         worldIn.addBlockEvent(pos, this, 1, facing.getId());
	      }

	   }

	   private boolean isNeighborPowered(World world, BlockPos pos, Direction facing) {
	      // The five sides other than the facing side count, so power reaching the piston through
	      // its front face is ignored.
	      for (Direction side : Direction.values()) {
	         if (side != facing && world.isSidePowered(pos.offset(side), side)) {
	            return true;
	         }
	      }

	      if (world.isSidePowered(pos, Direction.DOWN)) {
	         return true;
	      } else {
	    	  // The five neighbours of the block above, all except the piston itself below it,
	    	  // also count as powering the piston.
	    	  BlockPos up = pos.up();

	         for (Direction side : Direction.values()) {
	            if (side != Direction.DOWN && world.isSidePowered(up.offset(side), side)) {
	               return true;
	            }
	         }

	         return false;
	      }
	   }

	   /**
	    * Handles the extend (0) and retract (1) block events queued by checkForMove.
	    */
	   @Override
	   public boolean onBlockEventReceived(BlockState state, World world, BlockPos pos, int eventId, int eventData) {
	      Direction facing = state.getValue(FACING);
	      if (!world.isRemote) {
	         // Power is read again when the event arrives, because it may have changed since the
	         // event was queued.
	         boolean powered = this.isNeighborPowered(world, pos, facing);

	         // A retract event that arrives while powered is cancelled: the state is set to
	         // extended again and false is returned.
	         if (powered && eventId == 1) {
	            world.setBlockState(pos, state.withValue(EXTENDED, Boolean.valueOf(true)), 2);
	            return false;
	         }

	         if (!powered && eventId == 0) {
	            return false;
	         }
	      }

	      // If moveBlocks refuses, it returns before anything changes, so the piston stays
	      // retracted and no sound plays.
	      if (eventId == 0) {
	         if (!this.moveBlocks(world, pos, facing, true)) {
	            return false;
	         }

	         world.setBlockState(pos, state.withValue(EXTENDED, Boolean.valueOf(true)), 3);
	         // Pitch ranges from 0.6 to 0.85.
	         world.playSound((AbstractPlayer)null, pos, SoundEvents.PISTON_EXTEND, SoundCategory.BLOCKS, 0.5F, world.random.nextFloat() * 0.25F + 0.6F);
	      } else if (eventId == 1) {
	         BlockEntity frontTileEntity = world.getTileEntity(pos.offset(facing));

	         // A head still animating in front is finished first, so it is settled before the base
	         // turns into a moving piston.
	         if (frontTileEntity instanceof PistonMoving) {
	            ((PistonMoving) frontTileEntity).finishMoving();
	         }

	         world.setBlockState(pos, Blocks.MOVING_PISTON.getDefaultState().withValue(PistonMovingBlock.FACING, facing).withValue(PistonMovingBlock.TYPE, this.sticky ? PistonType.STICKY : PistonType.DEFAULT), 3);
	         // eventData holds the facing id, which is at most 5, so bit 8 is clear and
	         // getStateFromMeta yields the retracted piston with that facing.
	         world.setTileEntity(pos, PistonMovingBlock.newPistonTileEntity(this.getStateFromMeta(eventData), facing, false, true));

	         if (this.sticky) {
	        	 // Two steps along the facing reach the block just beyond the head; facing east
	        	 // with offset (1,0,0) gives pos plus (2,0,0).
	        	 BlockPos pullPos = pos.addInt(facing.getXOffset() * 2, facing.getYOffset() * 2, facing.getZOffset() * 2);
	        	 BlockState pullState = world.getBlockState(pullPos);
	        	 Block pullBlock = pullState.getBlock();
	        	 boolean pulled = false;
	        	 // A moving piston there that is extending in the same facing is finished on the
	        	 // spot, and nothing is pulled.
	        	 if (pullBlock == Blocks.MOVING_PISTON) {
	        	 BlockEntity pullTileEntity = world.getTileEntity(pullPos);
	        	 if(pullTileEntity instanceof PistonMoving) {
	        		 PistonMoving moving = (PistonMoving) pullTileEntity;
	        		 if(moving.getFacing() == facing && moving.isExtending()) {
	        			 moving.finishMoving();
	        			 pulled = true;
	        		 }
	        	 }
	        	 } 
	            // Otherwise a non-air block is pulled when it can move toward the piston without
	            // being destroyed and its reaction is NORMAL, or when it is a piston base or
	            // extension.
	            if (!pulled && pullState.getMaterialInfo() != BlockProperties.AIR && canPush(pullState, world, pullPos, facing.getOpposite(), false, facing) && (pullState.getPushReaction() == PushReaction.NORMAL || pullBlock == Blocks.PISTON_EXTENSION || pullBlock == Blocks.PISTON_BASE)) {
	               this.moveBlocks(world, pos, facing, false);
	            }
	         } else {
	            // A non-sticky piston only clears the head's tile entity in front.
	            world.removeTileEntity(pos.offset(facing));
	         }

	         // Pitch ranges from 0.6 to 0.75.
	         world.playSound((AbstractPlayer)null, pos, SoundEvents.PISTON_CONTRACT, SoundCategory.BLOCKS, 0.5F, world.random.nextFloat() * 0.15F + 0.6F);
	      }

	      // Every event that reaches this point returns true, including ids other than 0 and 1.
	      return true;
	   }

	   @Override
	   public boolean isPassable(BlockState state) {
	      return false;
	   }

	   
	   @Nullable
	   public static Direction getFacingFromMeta(int meta) {
	      // Only the low three bits are read; 13 gives 13 & 7 = 5, while results 6 and 7 return
	      // null.
	      int i = meta & 7;
	      return i > 5 ? null : Direction.byId(i);
	   }

	   
	   /**
	    * Refuses obsidian, positions outside the world border, positions with y outside 0 to
	    * height-1, and a move out through the bottom or top layer.
	    */
	   public static boolean canPush(BlockState blockStateIn, World worldIn, BlockPos pos, Direction facing, boolean destroyBlocks, Direction pistonFacing) {
	      Block block = blockStateIn.getBlock();

	      if (block == Blocks.OBSIDIAN) {
	         return false;
	      } else if (!worldIn.getWorldBorder().contains(pos)) {
	         return false;
	      } else if (pos.getY() >= 0 && (facing != Direction.DOWN || pos.getY() != 0)) {
	         // Likewise at the top: above height minus one, or moving up from the top layer.
	         if (pos.getY() <= worldIn.getHeight() - 1 && (facing != Direction.UP || pos.getY() != worldIn.getHeight() - 1)) {
	            // Piston bases and extensions are refused only while extended.
	            if (block == Blocks.PISTON_EXTENSION || block == Blocks.PISTON_BASE) {
	               if (blockStateIn.getValue(EXTENDED).booleanValue()) {
	                  return false;
	               }
	            } else {
	               // A hardness of -1 marks a block that cannot be moved.
	               if (blockStateIn.getBlockHardness(worldIn, pos) == -1.0F) {
	                  return false;
	               }

	               // BLOCK refuses, DESTROY follows destroyBlocks, and PUSH_ONLY allows only
	               // motion in the piston's own direction; any other reaction falls through to the
	               // final check.
	               switch (blockStateIn.getPushReaction()) {
	                  case BLOCK:
	                     return false;
	                  case DESTROY:
	                     return destroyBlocks;
	                  case PUSH_ONLY:
	                     return facing == pistonFacing;
	               }
	            }

	            return !block.isBreakable();
	         } else {
	            return false;
	         }
	      } else {
	         return false;
	      }
	   }

	   private boolean moveBlocks(World worldIn, BlockPos pos, Direction facing, boolean extending) {
	      if (!extending) {
	         // When retracting, the head's tile entity in front is removed before the push helper
	         // scans.
	         worldIn.removeTileEntity(pos.offset(facing));
	      }

	      PistonPushHelper pushHelper = new PistonPushHelper(worldIn, pos, facing, extending);
	      // A refused push returns before any block is touched.
	      if (!pushHelper.canPush()) {
	         return false;
	      } else {
	         List<BlockPos> toPush = pushHelper.getBlocksToPush();
	         List<BlockState> actualStates = Lists.newArrayList();

	         // Actual states are captured before any block is cleared, at the same indices as
	         // toPush, so each moving tile entity gets the block's full state.
	         for (int i = 0; i < toPush.size(); ++i) {
	        	 BlockPos blockPos = toPush.get(i);
	            actualStates.add(worldIn.getBlockState(blockPos).getActualState(worldIn, blockPos));
	         }

	         List<BlockPos> toDestroy = pushHelper.getBlocksToDestroy();
	         // removedStates fills from its end: with 2 pushed and 1 destroyed, k starts at 3, the
	         // destroyed state goes to index 2 and the pushed states to indices 1 and 0, leaving k
	         // at 0 for the later passes.
	         int k = toPush.size() + toDestroy.size();
	         BlockState[] removedStates = new BlockState[k];
	         // Extending moves blocks along the facing; retracting moves them back toward the
	         // piston.
	         Direction moveDirection = extending ? facing : facing.getOpposite();
	         for (int j = toDestroy.size() - 1; j >= 0; --j) {
	        	 BlockPos destroyPos = toDestroy.get(j);
	        	 BlockState destroyState = worldIn.getBlockState(destroyPos);
	            // Destroyed blocks drop their items and become air before any pushed block moves.
	            destroyState.getBlock().dropBlockAsItem(worldIn, destroyPos, destroyState, 0);
	            worldIn.setBlockState(destroyPos, Blocks.AIR.getDefaultState(), 4);
	            --k;
	            removedStates[k] = destroyState;
	         }

	         for (int l = toPush.size() - 1; l >= 0; --l) {
	        	 BlockPos movePos = toPush.get(l);
	        	 BlockState moveState = worldIn.getBlockState(movePos);
	            // Each pushed block's old position is cleared, and one step along the move
	            // direction becomes a moving piston that carries its captured state.
	            worldIn.setBlockState(movePos, Blocks.AIR.getDefaultState(), 2);
	            movePos = movePos.offset(moveDirection);
	            worldIn.setBlockState(movePos, Blocks.MOVING_PISTON.getDefaultState().withValue(FACING, facing), 4);
	            worldIn.setTileEntity(movePos, PistonMovingBlock.newPistonTileEntity(actualStates.get(l), facing, extending, false));
	            --k;
	            removedStates[k] = moveState;
	         }

	         BlockPos headPos = pos.offset(facing);

	         // When extending, the head position becomes a moving piston whose tile entity holds
	         // the head state.
	         if (extending) {
	            PistonType pistonType = this.sticky ? PistonType.STICKY : PistonType.DEFAULT;
	            BlockState headState = Blocks.PISTON_HEAD.getDefaultState().withValue(PistonBaseBlock.FACING, facing).withValue(PistonBaseBlock.TYPE, pistonType);
	            BlockState movingState = Blocks.MOVING_PISTON.getDefaultState().withValue(PistonMovingBlock.FACING, facing).withValue(PistonMovingBlock.TYPE, this.sticky ? PistonType.STICKY : PistonType.DEFAULT);
	            worldIn.setBlockState(headPos, movingState, 4);
	            worldIn.setTileEntity(headPos, PistonMovingBlock.newPistonTileEntity(headState, facing, true, true));
	         }

	         // These passes run only after every destroyed, pushed and head position has been
	         // placed, so each setBlock call sees the finished layout.
	         for (int i1 = toDestroy.size() - 1; i1 >= 0; --i1) {
	            worldIn.setBlock(toDestroy.get(i1), removedStates[k++].getBlock(), false);
	         }

	         for (int j1 = toPush.size() - 1; j1 >= 0; --j1) {
	            worldIn.setBlock(toPush.get(j1), removedStates[k++].getBlock(), false);
	         }

	         if (extending) {
	            worldIn.setBlock(headPos, Blocks.PISTON_HEAD, false);
	         }

	         return true;
	      }
	   }

	   /**
	    * Convert the given metadata into a BlockState for this Block
	    */
	   @Override
	   public BlockState getStateFromMeta(int meta) {
	      // Bit 8 sets EXTENDED: meta 11 gives facing id 11 & 7 = 3 and extended, because 11 & 8 =
	      // 8.
	      return this.getDefaultState().withValue(FACING, getFacingFromMeta(meta)).withValue(EXTENDED, Boolean.valueOf((meta & 8) > 0));
	   }

	   /**
	    * Convert the BlockState into the correct metadata value
	    */
	   @Override
	   public int getMetaFromState(BlockState state) {
	      int i = 0;
	      // Facing ids fit in the low three bits, so OR-ing in the id and bit 8 round-trips
	      // through getStateFromMeta.
	      i = i | state.getValue(FACING).getId();

	      if (state.getValue(EXTENDED)) {
	         i |= 8;
	      }

	      return i;
	   }

	   /**
	    * Returns the blockstate with the given rotation from the passed blockstate.
	    */
	   @Override
	   public BlockState withRotation(BlockState state, Rotation rot) {
	      return state.withValue(FACING, rot.rotate(state.getValue(FACING)));
	   }

	   /**
	    * Returns the blockstate with the given mirror of the passed blockstate.
	    */
	   @Override
	   public BlockState withMirror(BlockState state, Mirror mirrorIn) {
	      return state.withFacing(mirrorIn.mirror(state.getValue(FACING)));
	   }

	   @Override
	   protected StateContainer createBlockState() {
	      return new StateContainer(this, FACING, EXTENDED);
	   }

	   @Override
	   public FaceShape getFaceShape(BlockAccess worldIn, BlockState state, BlockPos pos, Direction face) {
	      state = this.getActualState(state, worldIn, pos);
	      // A retracted piston is solid on every face; an extended one is solid only on the face
	      // opposite its facing, its back, and UNDEFINED on the rest.
	      return state.getValue(FACING) != face.getOpposite() && state.getValue(EXTENDED) ? FaceShape.UNDEFINED : FaceShape.SOLID;
	   }
}
