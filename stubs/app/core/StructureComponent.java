// Stand-in for the game's stronghold start piece: a stone stairwell that picks the pieces after it and keeps those still to expand.
package app.core;

import java.util.List;
import java.util.Random;

import com.google.common.collect.Lists;

import net.minecraft.world.World;

public class StructureComponent extends DoorStructurePiece {
   // The kinds of piece: rooms, corridors, stairs and turns, with their weights and limits.
   private static final int[] WEIGHTS = {10, 40, 5, 20};
   private static final int[] LIMITS = {6, 0, 5, 0};
   public final List<StructureComponent3> pendingPieces = Lists.newArrayList();
   private final int[] placed = new int[WEIGHTS.length];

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
    * Picks the next stronghold piece by weight among the kinds not yet at their limit (a room, a
    * corridor, a flight of stairs, a turn; a limit of 0 is none) and keeps the first that fits, both in the
    * structure and among the pieces still to expand. Up to 5 picks; none once every limited kind is
    * used up, past depth 50, or more than 112 blocks from the start.
    */
   StructureComponent3 generateNext(List<StructureComponent3> pieces, Random rand, int x, int y, int z, Direction facing, int type) {
      int totalWeight = 0;
      boolean open = false;
      for (int kind = 0; kind < WEIGHTS.length; ++kind) {
         if (this.isOpen(kind)) {
            totalWeight += WEIGHTS[kind];
            open |= LIMITS[kind] > 0;
         }
      }
      if (!open || type > 50 || Math.abs(x - this.boundingBox.minX) > 112 || Math.abs(z - this.boundingBox.minZ) > 112) {
         return null;
      }
      for (int attempt = 0; attempt < 5; ++attempt) {
         int pick = rand.nextInt(totalWeight);
         for (int kind = 0; kind < WEIGHTS.length; ++kind) {
            if (!this.isOpen(kind)) {
               continue;
            }
            pick -= WEIGHTS[kind];
            if (pick < 0) {
               StructureComponent3 piece;
               switch (kind) {
               case 0:
                  piece = VillageHouse.createPiece(pieces, rand, x, y, z, facing, type + 1);
                  break;
               case 1:
                  piece = GrandStructureWing.createPiece(pieces, rand, x, y, z, facing, type + 1);
                  break;
               case 2:
                  piece = WoodHouseComponent.create(pieces, rand, x, y, z, facing, type + 1);
                  break;
               default:
                  piece = createTurn(pieces, rand, x, y, z, facing, type + 1);
               }
               if (piece != null) {
                  ++this.placed[kind];
                  ++StructureRegistry.piecesPlaced;
                  pieces.add(piece);
                  this.pendingPieces.add(piece);
                  return piece;
               }
               break;
            }
         }
      }
      return null;
   }

   // The turn piece: a 5 by 5 by 5 box with its doorway in the middle of the near side.
   private static StructureComponent3 createTurn(List<StructureComponent3> pieces, Random rand, int x, int y, int z, Direction facing, int type) {
      StructureBoundingBox box = StructureBoundingBox.createBox(x, y, z, -1, -1, 0, 5, 5, 5, facing);
      if (!isValidBounds(box) || StructureComponent3.findIntersecting(pieces, box) != null) {
         return null;
      }
      VillageDoorHouse turn = new VillageDoorHouse();
      turn.componentType = type;
      turn.setFacing(facing);
      turn.entryDoor = turn.randomDoorType(rand);
      turn.boundingBox = box;
      return turn;
   }

   // Whether another piece of the kind may go in: it is under its limit, or it has none.
   private boolean isOpen(int kind) {
      return LIMITS[kind] == 0 || this.placed[kind] < LIMITS[kind];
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
