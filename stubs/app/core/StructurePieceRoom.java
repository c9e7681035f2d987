// Stand-in for the game's village field piece: its box and placement; the building's own layout is the host's, so this stand-in lays only its floor.
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class StructurePieceRoom extends VillagePiece {
   public StructurePieceRoom() {
   }

   public StructurePieceRoom(VillageStart start, int type, Random rand, StructureBoundingBox box, Direction facing) {
      super(start, type);
      this.setFacing(facing);
      this.boundingBox = box;
   }

   public static StructurePieceRoom createPiece(VillageStart start, List<StructureComponent3> pieces, Random rand, int x, int y, int z, Direction facing, int type) {
      StructureBoundingBox box = StructureBoundingBox.createBox(x, y, z, 0, 0, 0, 13, 4, 9, facing);
      return isValidBox(box) && StructureComponent3.findIntersecting(pieces, box) == null ? new StructurePieceRoom(start, type, rand, box, facing) : null;
   }

   @Override
   public boolean addComponentParts(World world, Random rand, StructureBoundingBox box) {
      return this.layFloor(world, box, 13, 9);
   }
}
