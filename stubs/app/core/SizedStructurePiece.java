// Stand-in for the game's lone structure piece (huts, temples): a fixed size box that settles onto the ground once.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public abstract class SizedStructurePiece extends StructureComponent3 {
   protected int width;
   protected int height;
   protected int depth;
   protected int horizontalPos = -1;

   public SizedStructurePiece() {
   }

   protected SizedStructurePiece(Random rand, int x, int y, int z, int width, int height, int depth) {
      super(0);
      this.width = width;
      this.height = height;
      this.depth = depth;
      this.setFacing(FacingPlane.HORIZONTAL.getRandomFacing(rand));
      if (this.getFacing().getAxis() == Axis.Z) {
         this.boundingBox = new StructureBoundingBox(x, y, z, x + width - 1, y + height - 1, z + depth - 1);
      } else {
         this.boundingBox = new StructureBoundingBox(x, y, z, x + depth - 1, y + height - 1, z + width - 1);
      }
   }

   @Override
   protected void writeStructureToNBT(CompoundTag tag) {
      tag.putInt("Width", this.width);
      tag.putInt("Height", this.height);
      tag.putInt("Depth", this.depth);
      tag.putInt("HPos", this.horizontalPos);
   }

   @Override
   protected void readStructureFromNBT(CompoundTag tag, StructureTemplateStorage templates) {
      this.width = tag.getInt("Width");
      this.height = tag.getInt("Height");
      this.depth = tag.getInt("Depth");
      this.horizontalPos = tag.getInt("HPos");
   }

   /**
    * Moves the piece onto the mean ground height of its columns inside the box (plus yOffset),
    * the first time only; false when none of its columns lie in the box.
    */
   protected boolean findGroundHeight(World world, StructureBoundingBox box, int yOffset) {
      if (this.horizontalPos >= 0) {
         return true;
      }
      int total = 0;
      int count = 0;
      for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z) {
         for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; ++x) {
            if (box.contains(new BlockPos(x, 64, z))) {
               total += Math.max(world.getColumnTop(new BlockPos(x, 0, z)).getY(), world.getSeaLevel());
               ++count;
            }
         }
      }
      if (count == 0) {
         return false;
      }
      this.horizontalPos = total / count;
      this.boundingBox.offset(0, this.horizontalPos - this.boundingBox.minY + yOffset, 0);
      return true;
   }
}
