/*
 * Detects a rectangular obsidian-framed opening and can fill it with portal blocks. The
 * constructor drops the start position to the frame floor and walks to one side to find
 * bottomLeft. It then measures width back across the opening, and calculateHeight scans rows
 * upward. Any failed rule leaves bottomLeft null and zeroes the sizes, so isValid must be checked
 * before fillPortal, which dereferences bottomLeft. Only air, fire and existing portal blocks
 * count as open space.
 */
package app.core;

import net.minecraft.world.World;

public class PortalShape {
   private final World world;
   private final Axis axis;
   final Direction negativeDirection;
   private final Direction positiveDirection;
   int obsidianCount;
   BlockPos bottomLeft;
   int height;
   int width;

   public PortalShape(World worldIn, BlockPos posIn, Axis axisIn) {
      this.world = worldIn;
      this.axis = axisIn;
      // For the X axis positive is east and negative is west; for the other axis positive is north
      // and negative is south.
      if (axisIn == Axis.X) {
         this.positiveDirection = Direction.EAST;
         this.negativeDirection = Direction.WEST;
      } else {
         this.positiveDirection = Direction.NORTH;
         this.negativeDirection = Direction.SOUTH;
      }

      // walk down (at most 21 blocks) while the block below is still open space
      for(BlockPos blockpos = posIn; posIn.getY() > blockpos.getY() - 21 && posIn.getY() > 0 && this.isValidBlock(worldIn.getBlockState(posIn.down()).getBlock()); posIn = posIn.down()) {

      }

      // The distance counts open steps up to the obsidian edge, and subtracting one gives the last
      // open column. Example: obsidian two blocks to the positive side gives distance 2, so
      // bottomLeft is one block over. A distance of 0, meaning no obsidian edge, yields −1 and
      // leaves bottomLeft null.
      int i = this.getDistanceUntilEdge(posIn, this.positiveDirection) - 1;
      if (i >= 0) {
         this.bottomLeft = posIn.offset(this.positiveDirection, i);
         this.width = this.getDistanceUntilEdge(this.bottomLeft, this.negativeDirection);
         // Openings narrower than 2 or wider than 21 are discarded.
         if (this.width < 2 || this.width > 21) {
            this.bottomLeft = null;
            this.width = 0;
         }
      }

      if (this.bottomLeft != null) {
         this.height = this.calculateHeight();
      }

   }

   /**
    * Counts steps while each block is open and rests on obsidian, up to 22 steps. The count is
    * returned only if the block that stopped the walk is obsidian; otherwise the result is 0,
    * which callers treat as no edge.
    */
   protected int getDistanceUntilEdge(BlockPos pos, Direction directionIn) {
      int i;
      for(i = 0; i < 22; ++i) {
         BlockPos blockpos = pos.offset(directionIn, i);
         if (!this.isValidBlock(this.world.getBlockState(blockpos).getBlock()) || this.world.getBlockState(blockpos.down()).getBlock() != Blocks.OBSIDIAN) {
            break;
         }
      }

      Block block = this.world.getBlockState(pos.offset(directionIn, i)).getBlock();
      return block == Blocks.OBSIDIAN ? i : 0;
   }

   public int getHeight() {
      return this.height;
   }

   public int getWidth() {
      return this.width;
   }

   /**
    * Sets the height field directly as well as returning it. Each accepted row must be open across
    * the full width, with obsidian beside the first and the last column. The loop stops at the
    * first failing row or at 21.
    */
   protected int calculateHeight() {
      this.height = 0;

      rowScan:
      while(this.height < 21) {
         for(int i = 0; i < this.width; ++i) {
            BlockPos blockpos = this.bottomLeft.offset(this.negativeDirection, i).up(this.height);
            Block block = this.world.getBlockState(blockpos).getBlock();
            if (!this.isValidBlock(block)) {
               break rowScan;
            }

            // Existing portal blocks inside the opening are counted into obsidianCount as they are
            // scanned; the count is never reset here.
            if (block == Blocks.PORTAL) {
               ++this.obsidianCount;
            }

            // the outermost columns must be framed by obsidian on their side
            if (i == 0) {
               block = this.world.getBlockState(blockpos.offset(this.positiveDirection)).getBlock();
               if (block != Blocks.OBSIDIAN) {
                  break rowScan;
               }
            } else if (i == this.width - 1) {
               block = this.world.getBlockState(blockpos.offset(this.negativeDirection)).getBlock();
               if (block != Blocks.OBSIDIAN) {
                  break rowScan;
               }
            }
         }

         ++this.height;
      }

      // the row above the opening must be a complete obsidian top
      for(int j = 0; j < this.width; ++j) {
         if (this.world.getBlockState(this.bottomLeft.offset(this.negativeDirection, j).up(this.height)).getBlock() != Blocks.OBSIDIAN) {
            this.height = 0;
            break;
         }
      }

      // Only heights from 3 to 21 are kept. Any other height resets bottomLeft, width and height
      // together, so isValid turns false.
      if (this.height <= 21 && this.height >= 3) {
         return this.height;
      } else {
         this.bottomLeft = null;
         this.width = 0;
         this.height = 0;
         return 0;
      }
   }

   protected boolean isValidBlock(Block blockIn) {
      return blockIn.material == BlockProperties.AIR || blockIn == Blocks.FIRE || blockIn == Blocks.PORTAL;
   }

   /**
    * Rechecks all bounds, so a shape rejected at any stage reads as invalid.
    */
   public boolean isValid() {
      return this.bottomLeft != null && this.width >= 2 && this.width <= 21 && this.height >= 3 && this.height <= 21;
   }

   /**
    * Fills width × height blocks starting at bottomLeft and moving in the negative direction. Each
    * portal block is oriented to this shape's axis. Requires isValid to be true first.
    */
   public void fillPortal() {
      for(int i = 0; i < this.width; ++i) {
         BlockPos blockpos = this.bottomLeft.offset(this.negativeDirection, i);

         for(int j = 0; j < this.height; ++j) {
            this.world.setBlockState(blockpos.up(j), Blocks.PORTAL.getDefaultState().withProperty(PortalBlock.AXIS, this.axis), 2);
         }
      }

   }
}
