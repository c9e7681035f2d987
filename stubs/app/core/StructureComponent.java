// Stand-in for the game's stronghold start piece: a stone stairwell that picks the pieces after it and keeps those still to expand.
package app.core;

import java.util.List;
import java.util.Random;

import com.google.common.collect.Lists;

import net.minecraft.world.World;

public class StructureComponent extends DoorStructurePiece {
   public final List<StructureComponent3> pendingPieces = Lists.newArrayList();

   public StructureComponent() {
   }

   public StructureComponent(int type, Random rand, int x, int z) {
      super(type);
      this.setFacing(FacingPlane.HORIZONTAL.getRandomFacing(rand));
      this.boundingBox = StructureBoundingBox.createBox(x, 64, z, 0, 0, 0, 5, 11, 5, this.getFacing());
   }

   @Override
   public void addChildren(StructureComponent3 start, List<StructureComponent3> pieces, Random rand) {
      this.createNorthSouthPiece((StructureComponent)start, pieces, rand, 1, 1);
   }

   /**
    * Tries the stronghold pieces in random order at the spot and keeps the first that fits, both
    * in the structure and among the pieces still to expand; none past depth 50 or 112 blocks out.
    */
   StructureComponent3 generateNext(List<StructureComponent3> pieces, Random rand, int x, int y, int z, Direction facing, int type) {
      if (type > 50 || Math.abs(x - this.boundingBox.minX) > 112 || Math.abs(z - this.boundingBox.minZ) > 112) {
         return null;
      }
      int first = rand.nextInt(3);
      for (int i = 0; i < 3; ++i) {
         StructureComponent3 piece;
         switch ((first + i) % 3) {
         case 0:
            piece = VillageHouse.createPiece(pieces, rand, x, y, z, facing, type + 1);
            break;
         case 1:
            piece = GrandStructureWing.createPiece(pieces, rand, x, y, z, facing, type + 1);
            break;
         default:
            piece = WoodHouseComponent.create(pieces, rand, x, y, z, facing, type + 1);
         }
         if (piece != null) {
            ++StructureRegistry.piecesPlaced;
            pieces.add(piece);
            this.pendingPieces.add(piece);
            return piece;
         }
      }
      return null;
   }

   @Override
   public boolean addComponentParts(World world, Random rand, StructureBoundingBox box) {
      if (this.isAnyBlockLiquid(world, box)) {
         return false;
      }
      this.generateRandomBox(world, box, 0, 0, 0, 4, 10, 4, false, rand, StructureRegistry.helper);
      this.placeDoorBlocks(world, rand, box, this.entryDoor, 1, 7, 0);
      return true;
   }
}
