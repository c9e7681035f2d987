// Stand-in for the game's ocean monument two-deep, two-high room: its place in the grid, a floor and water inside; the room's detailing is the host's.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class WoodMansionPiece extends VillagePiece2 {
   public WoodMansionPiece() {
   }

   public WoodMansionPiece(Direction facing, NeighborNode node, Random random) {
      super(1, facing, node, 1, 2, 2);
   }

   @Override
   public boolean addComponentParts(World world, Random random, StructureBoundingBox box) {
      for (int x = 0; x < 1; ++x) {
         for (int z = 0; z < 2; ++z) {
            this.buildHouse(world, box, x * 8, z * 8, this.villageType.linked[Direction.DOWN.getId()]);
         }
      }
      this.fillArea(world, box, 1, 1, 1, 1 * 8 - 2, 2 * 4 - 1, 2 * 8 - 2, false);
      return true;
   }
}
