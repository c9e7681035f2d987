package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class VillageDoorHouse extends DoorStructurePiece {
   @Override
   public void addChildren(StructureComponent3 component, List<StructureComponent3> pieces, Random rand) {
      Direction facing = this.getFacing();
      // The child piece and the open side are both chosen by facing and must stay paired. NORTH
      // and EAST use the alternate piece and open at x = 4; other facings use x = 0.
      if (facing != Direction.NORTH && facing != Direction.EAST) {
         this.createWestEastPiece((StructureComponent)component, pieces, rand, 1, 1);
      } else {
         this.createAltEastPiece((StructureComponent)component, pieces, rand, 1, 1);
      }

   }

   @Override
   public boolean addComponentParts(World world, Random rand, StructureBoundingBox box) {
      // Nothing is placed if any liquid lies in the box, and false is returned.
      if (this.isAnyBlockLiquid(world, box)) {
         return false;
      } else {
         this.generateRandomBox(world, box, 0, 0, 0, 4, 4, 4, true, rand, StructureRegistry.helper);
         this.placeDoorBlocks(world, rand, box, this.entryDoor, 1, 1, 0);
         Direction facing = this.getFacing();
         if (facing != Direction.NORTH && facing != Direction.EAST) {
            this.generateBoxOutline(world, box, 0, 1, 1, 0, 3, 3, Blocks.secondaryBlock.getDefaultState(), Blocks.secondaryBlock.getDefaultState(), false);
         } else {
            this.generateBoxOutline(world, box, 4, 1, 1, 4, 3, 3, Blocks.secondaryBlock.getDefaultState(), Blocks.secondaryBlock.getDefaultState(), false);
         }

         return true;
      }
   }
}
