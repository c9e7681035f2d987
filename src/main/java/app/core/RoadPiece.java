/*
 * Base for the pieces of a branching structure that grows piece by piece from a SpawnStart.
 * Subclasses call placeAhead, placeLeft or placeRight to request a neighbor just past their
 * bounding box. tryPlacePiece limits growth to 112 blocks from the start on x and z.
 * generateNextPiece then draws a type from the start's weighted lists, updating counts, the last
 * picked entry and the lists themselves. When no weighted piece results, SeededPiece.tryCreate
 * supplies one.
 */
package app.core;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public abstract class RoadPiece extends StructureComponent3 {
   public RoadPiece() {
   }

   protected RoadPiece(int componentType) {
      super(componentType);
   }

   @Override
   protected void readStructureFromNBT(CompoundTag tagCompound, StructureTemplateStorage templateManager) {
   }

   @Override
   protected void writeStructureToNBT(CompoundTag tagCompound) {
   }

   // Sum of all priorities, or -1 when no entry is still below its maximum count.
   private int totalWeight(List<TaskEntry> entries) {
      boolean flag = false;
      int i = 0;

      for(TaskEntry entry : entries) {
         // Entries with maxCount 0 never mark the list as open, though their priority still counts
         // toward the sum.
         if (entry.maxCount > 0 && entry.count < entry.maxCount) {
            flag = true;
         }

         i += entry.priority;
      }

      return flag ? i : -1;
   }

   private RoadPiece generateNextPiece(SpawnStart start, List<TaskEntry> weights, List<StructureComponent3> pieces, Random random, int x, int y, int z, Direction face, int depth) {
      int i = this.totalWeight(weights);
      // Drawing is skipped when no entry is open, when the weights sum to zero, or when depth
      // exceeds 30.
      boolean flag = i > 0 && depth <= 30;
      int j = 0;

      while(j < 5 && flag) {
         ++j;
         // Weighted pick: with priorities 5, 3 and 2, k = 6 passes the first entry (6 - 5 = 1) and
         // lands on the second (1 - 3 = -2).
         int k = random.nextInt(i);

         for(TaskEntry entry : weights) {
            k -= entry.priority;
            if (k < 0) {
               // A chosen entry is refused when it has no room at this depth, or when it repeats
               // start.mainPiece and its flag is unset. The break starts a new attempt, up to five
               // in all.
               if (!entry.hasCapacityFor(depth) || entry == start.mainPiece && !entry.flag) {
                  break;
               }

               RoadPiece roadpiece = PieceFactory.createPiece(entry, pieces, random, x, y, z, face, depth);
               // If the factory returns null, k stays negative, so each following entry in the
               // list is tried in turn.
               if (roadpiece != null) {
                  ++entry.count;
                  start.mainPiece = entry;
                  if (!entry.hasCapacity()) {
                     // Exhausted entries leave the shared list for good. Returning right after the
                     // removal keeps the for-each from reading the changed list.
                     weights.remove(entry);
                  }

                  return roadpiece;
               }
            }
         }
      }

      return SeededPiece.tryCreate(pieces, random, x, y, z, face, depth);
   }

   private StructureComponent3 tryPlacePiece(SpawnStart start, List<StructureComponent3> pieces, Random random, int x, int y, int z, @Nullable Direction face, int depth, boolean weighted) {
      // When either axis is out of range, no draw happens and the fallback piece is returned
      // without being added to the piece lists.
      if (Math.abs(x - start.getBoundingBox().minX) <= 112 && Math.abs(z - start.getBoundingBox().minZ) <= 112) {
         List<TaskEntry> list = start.frontPieces;
         if (weighted) {
            list = start.backPieces;
         }

         // depth + 1 is the depth checked against 30 and handed to the new piece.
         StructureComponent3 structurecomponent = this.generateNextPiece(start, list, pieces, random, x, y, z, face, depth + 1);
         if (structurecomponent != null) {
            pieces.add(structurecomponent);
            start.components.add(structurecomponent);
         }

         return structurecomponent;
      } else {
         return SeededPiece.tryCreate(pieces, random, x, y, z, face, depth);
      }
   }

   /**
    * The new piece starts one block past the face this piece points toward, shifted by offsetXZ
    * along that face and by offsetY up from minY. A null facing, or one without a case, yields
    * null.
    */
   @Nullable
   protected StructureComponent3 placeAhead(SpawnStart startPiece, List<StructureComponent3> structureComponents, Random rand, int offsetXZ, int offsetY, boolean weighted) {
      Direction enumfacing = this.getFacing();
      if (enumfacing != null) {
         switch(enumfacing) {
         case NORTH:
            return this.tryPlacePiece(startPiece, structureComponents, rand, this.boundingBox.minX + offsetXZ, this.boundingBox.minY + offsetY, this.boundingBox.minZ - 1, enumfacing, this.getComponentType(), weighted);
         case SOUTH:
            return this.tryPlacePiece(startPiece, structureComponents, rand, this.boundingBox.minX + offsetXZ, this.boundingBox.minY + offsetY, this.boundingBox.maxZ + 1, enumfacing, this.getComponentType(), weighted);
         case WEST:
            return this.tryPlacePiece(startPiece, structureComponents, rand, this.boundingBox.minX - 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetXZ, enumfacing, this.getComponentType(), weighted);
         case EAST:
            return this.tryPlacePiece(startPiece, structureComponents, rand, this.boundingBox.maxX + 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetXZ, enumfacing, this.getComponentType(), weighted);
         }
      }

      return null;
   }

   /**
    * Parameter order is offsetY then offsetXZ, the reverse of placeAhead. NORTH and SOUTH facings
    * both put the piece west of minX, facing WEST; WEST and EAST both put it north of minZ, facing
    * NORTH.
    */
   @Nullable
   protected StructureComponent3 placeLeft(SpawnStart startPiece, List<StructureComponent3> structureComponents, Random rand, int offsetY, int offsetXZ, boolean weighted) {
      Direction enumfacing = this.getFacing();
      if (enumfacing != null) {
         switch(enumfacing) {
         case NORTH:
            return this.tryPlacePiece(startPiece, structureComponents, rand, this.boundingBox.minX - 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetXZ, Direction.WEST, this.getComponentType(), weighted);
         case SOUTH:
            return this.tryPlacePiece(startPiece, structureComponents, rand, this.boundingBox.minX - 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetXZ, Direction.WEST, this.getComponentType(), weighted);
         case WEST:
            return this.tryPlacePiece(startPiece, structureComponents, rand, this.boundingBox.minX + offsetXZ, this.boundingBox.minY + offsetY, this.boundingBox.minZ - 1, Direction.NORTH, this.getComponentType(), weighted);
         case EAST:
            return this.tryPlacePiece(startPiece, structureComponents, rand, this.boundingBox.minX + offsetXZ, this.boundingBox.minY + offsetY, this.boundingBox.minZ - 1, Direction.NORTH, this.getComponentType(), weighted);
         }
      }

      return null;
   }

   /**
    * Mirrors placeLeft on the far side: east of maxX facing EAST for NORTH and SOUTH, and south of
    * maxZ facing SOUTH for WEST and EAST.
    */
   @Nullable
   protected StructureComponent3 placeRight(SpawnStart startPiece, List<StructureComponent3> structureComponents, Random rand, int offsetY, int offsetXZ, boolean weighted) {
      Direction enumfacing = this.getFacing();
      if (enumfacing != null) {
         switch(enumfacing) {
         case NORTH:
            return this.tryPlacePiece(startPiece, structureComponents, rand, this.boundingBox.maxX + 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetXZ, Direction.EAST, this.getComponentType(), weighted);
         case SOUTH:
            return this.tryPlacePiece(startPiece, structureComponents, rand, this.boundingBox.maxX + 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetXZ, Direction.EAST, this.getComponentType(), weighted);
         case WEST:
            return this.tryPlacePiece(startPiece, structureComponents, rand, this.boundingBox.minX + offsetXZ, this.boundingBox.minY + offsetY, this.boundingBox.maxZ + 1, Direction.SOUTH, this.getComponentType(), weighted);
         case EAST:
            return this.tryPlacePiece(startPiece, structureComponents, rand, this.boundingBox.minX + offsetXZ, this.boundingBox.minY + offsetY, this.boundingBox.maxZ + 1, Direction.SOUTH, this.getComponentType(), weighted);
         }
      }

      return null;
   }

   protected static boolean isHighEnough(StructureBoundingBox box) {
      // Null boxes fail, and minY must be strictly above 10, so 10 fails and 11 passes.
      return box != null && box.minY > 10;
   }
}
