// Stand-in for the game's village lamp post piece: a fence post with a torch on top.
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class Structure extends VillagePiece {
   public Structure() {
   }

   public Structure(VillageStart start, int type, Random rand, StructureBoundingBox box, Direction facing) {
      super(start, type);
      this.setFacing(facing);
      this.boundingBox = box;
   }

   public static StructureBoundingBox findPieceBox(VillageStart start, List<StructureComponent3> pieces, Random rand, int x, int y, int z, Direction facing) {
      StructureBoundingBox box = StructureBoundingBox.createBox(x, y, z, 0, 0, 0, 3, 4, 2, facing);
      return StructureComponent3.findIntersecting(pieces, box) != null ? null : box;
   }

   /**
    * Unlike the game's lamp post, this one is not moved to ground level, and a single torch
    * replaces the torch-ringed wool on top.
    */
   @Override
   public boolean addComponentParts(World world, Random rand, StructureBoundingBox box) {
      BlockState post = this.applyVariant(Blocks.OAK_FENCE.getDefaultState());
      for (int y = 0; y < 3; ++y) {
         this.setBlockState(world, post, 1, y, 0, box);
      }
      this.setBlockState(world, Blocks.TORCH.getDefaultState(), 1, 3, 0, box);
      return true;
   }
}
