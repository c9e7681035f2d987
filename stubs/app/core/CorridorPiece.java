// Stand-in for the game's village path piece: a straight strip of gravel of the length its box was given.
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class CorridorPiece extends AbstractBlockContainer {
   public CorridorPiece() {
   }

   public CorridorPiece(VillageStart start, int type, Random rand, StructureBoundingBox box, Direction facing) {
      super(start, type);
      this.setFacing(facing);
      this.boundingBox = box;
   }

   /** A box 3 wide and 7 to 35 long (in steps of 7) that meets no other piece, or null. */
   public static StructureBoundingBox generatePiece(VillageStart start, List<StructureComponent3> pieces, Random rand, int x, int y, int z, Direction facing) {
      // Lengths start anywhere from 7 to 35 here, unlike the game's path, which starts from 21 to
      // 35 before shrinking by 7.
      for (int length = 7 * (rand.nextInt(5) + 1); length >= 7; length -= 7) {
         StructureBoundingBox box = StructureBoundingBox.createBox(x, y, z, 0, 0, 0, 3, 3, length, facing);
         if (StructureComponent3.findIntersecting(pieces, box) == null) {
            return box;
         }
      }
      return null;
   }

   /** Tries a house on each side of the path every few blocks along it. */
   @Override
   public void addChildren(StructureComponent3 start, List<StructureComponent3> pieces, Random rand) {
      VillageStart village = (VillageStart)start;
      int length = Math.max(this.boundingBox.getXSize(), this.boundingBox.getZSize());
      boolean alongZ = this.getFacing().getAxis() == Axis.Z;
      for (int step = rand.nextInt(5); step < length - 8; step += 2 + rand.nextInt(5)) {
         if (alongZ) {
            StructureGenerators.tryGenerateRoom(village, pieces, rand, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ + step, Direction.WEST, this.getComponentType());
            StructureGenerators.tryGenerateRoom(village, pieces, rand, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ + step, Direction.EAST, this.getComponentType());
         } else {
            StructureGenerators.tryGenerateRoom(village, pieces, rand, this.boundingBox.minX + step, this.boundingBox.minY, this.boundingBox.minZ - 1, Direction.NORTH, this.getComponentType());
            StructureGenerators.tryGenerateRoom(village, pieces, rand, this.boundingBox.minX + step, this.boundingBox.minY, this.boundingBox.maxZ + 1, Direction.SOUTH, this.getComponentType());
         }
      }
   }

   @Override
   public boolean addComponentParts(World world, Random rand, StructureBoundingBox box) {
      // The gravel is laid flat at the piece's base height in this stub; the game's path follows
      // the ground height of each column.
      BlockState path = this.applyVariant(Blocks.GRAVEL.getDefaultState());
      int length = Math.max(this.boundingBox.getXSize(), this.boundingBox.getZSize());
      for (int z = 0; z < length; ++z) {
         for (int x = 0; x < 3; ++x) {
            this.setBlockState(world, path, x, 0, z, box);
         }
      }
      return true;
   }
}
