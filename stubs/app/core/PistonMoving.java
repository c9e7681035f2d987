// Stand-in for the game's moving piston block entity: the block a piston moves, on its way to the next cell.
package app.core;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PistonMoving extends BlockEntity implements Reloadable {
   private final BlockState pistonState;
   private final Direction pistonFacing;
   private final boolean extending;
   private final boolean shouldHeadBeRendered;
   private float progress;

   public PistonMoving(BlockState pistonStateIn, Direction pistonFacingIn, boolean extendingIn, boolean shouldHeadBeRenderedIn) {
      this.pistonState = pistonStateIn;
      this.pistonFacing = pistonFacingIn;
      this.extending = extendingIn;
      this.shouldHeadBeRendered = shouldHeadBeRenderedIn;
   }

   public BlockState getPistonState() {
      return this.pistonState;
   }

   public Direction getFacing() {
      return this.pistonFacing;
   }

   public boolean isExtending() {
      return this.extending;
   }

   public boolean shouldPistonHeadBeRendered() {
      return this.shouldHeadBeRendered;
   }

   /** Each tick takes the block half a cell on; the tick after it arrives ends the move. */
   @Override
   public void reload() {
      if (this.progress >= 1.0F) {
         this.finishMoving();
      } else {
         this.progress += 0.5F;
      }
   }

   /** Ends the move at once: the moved block takes the place of the moving piston block. */
   public void finishMoving() {
      if (this.world != null && !this.isInvalid()) {
         this.world.removeTileEntity(this.pos);
         if (this.world.getBlockState(this.pos).getBlock() == Blocks.MOVING_PISTON) {
            this.world.setBlockState(this.pos, this.pistonState, 3);
            this.world.notifyNeighbors(this.pos, this.pistonState.getBlock(), this.pos);
         }
      }
   }

   /** The box of the moved block where it ends up. */
   public AxisAlignedBox getFullBoundingBox(BlockAccess worldIn, BlockPos posIn) {
      return this.pistonState.getCollisionBoundingBox(worldIn, posIn);
   }

   public void addCollisionBoxesToList(World worldIn, BlockPos posIn, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, @Nullable Entity entityIn) {
      AxisAlignedBox box = this.pistonState.getCollisionBox(worldIn, posIn);
      if (box != null) {
         AxisAlignedBox placed = box.offset(posIn);
         if (entityBox.intersects(placed)) {
            collidingBoxes.add(placed);
         }
      }
   }
}
