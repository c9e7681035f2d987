// Stand-in for the game's village well piece: its box and placement; the building's own layout is the host's, so this stand-in lays only its floor.
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class WellPiece extends VillagePiece {
   public WellPiece() {
   }

   public WellPiece(VillageStart start, int type, Random rand, StructureBoundingBox box, Direction facing) {
      super(start, type);
      this.setFacing(facing);
      this.boundingBox = box;
   }

   public static WellPiece createPiece(VillageStart start, List<StructureComponent3> pieces, Random rand, int x, int y, int z, Direction facing, int type) {
      StructureBoundingBox box = StructureBoundingBox.createBox(x, y, z, 0, 0, 0, 6, 15, 6, facing);
      return isValidBox(box) && StructureComponent3.findIntersecting(pieces, box) == null ? new WellPiece(start, type, rand, box, facing) : null;
   }

   @Override
   public boolean addComponentParts(World world, Random rand, StructureBoundingBox box) {
      return this.layFloor(world, box, 6, 6);
   }
}
