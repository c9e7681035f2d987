// Stand-in for the game's piston push check: the line of blocks a piston would move, and those it would break.
package app.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.World;

public class PistonPushHelper {
   private static final int MAX_PUSH = 12;
   private final World world;
   private final BlockPos pistonPos;
   private final BlockPos blockToMove;
   private final Direction moveDirection;
   private final Direction facing;
   private final List<BlockPos> toMove = new ArrayList<BlockPos>();
   private final List<BlockPos> toDestroy = new ArrayList<BlockPos>();

   public PistonPushHelper(World worldIn, BlockPos posIn, Direction pistonFacing, boolean extending) {
      this.world = worldIn;
      this.pistonPos = posIn;
      this.facing = pistonFacing;
      if (extending) {
         this.moveDirection = pistonFacing;
         this.blockToMove = posIn.offset(pistonFacing);
      } else {
         this.moveDirection = pistonFacing.getOpposite();
         this.blockToMove = posIn.offset(pistonFacing, 2);
      }
   }

   /**
    * Walks from the first block along the move until air. Fails on a block that cannot move, on
    * the piston itself, or past twelve blocks; a block that breaks when pushed ends the line.
    */
   public boolean canPush() {
      this.toMove.clear();
      this.toDestroy.clear();
      BlockPos pos = this.blockToMove;
      while (true) {
         BlockState state = this.world.getBlockState(pos);
         if (state.getBlock() == Blocks.AIR) {
            return true;
         }
         if (pos.equals(this.pistonPos)) {
            return false;
         }
         if (!PistonBlock.canPush(state, this.world, pos, this.moveDirection, false, this.facing)) {
            if (state.getPushReaction() == PushReaction.DESTROY && this.moveDirection == this.facing) {
               this.toDestroy.add(pos);
               return true;
            }
            return false;
         }
         this.toMove.add(pos);
         if (this.toMove.size() > MAX_PUSH) {
            return false;
         }
         pos = pos.offset(this.moveDirection);
      }
   }

   public List<BlockPos> getBlocksToPush() {
      return this.toMove;
   }

   public List<BlockPos> getBlocksToDestroy() {
      return this.toDestroy;
   }
}
