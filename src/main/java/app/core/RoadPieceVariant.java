/*
 * Village road piece occupying a 5 wide, 7 high, 5 deep box turned by its facing. createPiece
 * places the box and builds a piece only if the box is high enough and overlaps no existing piece.
 * Once placed, addChildren tries to grow neighbours ahead, left and right from it.
 * addComponentParts draws a solid-framed room and fills columns under the floor so the piece rests
 * on the ground.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class RoadPieceVariant extends RoadPiece {
   public RoadPieceVariant() {
   }

   /**
    * The random argument is accepted but not stored; the layout depends only on the box and
    * facing.
    */
   public RoadPieceVariant(int componentType, Random random, StructureBoundingBox structureBoundingBox, Direction facing) {
      super(componentType);
      this.setFacing(facing);
      this.boundingBox = structureBoundingBox;
   }

   @Override
   public void addChildren(StructureComponent3 componentIn, List<StructureComponent3> listIn, Random rand) {
      // Each call asks the start piece for a neighbour on one side, using the two offsets as the
      // position along that side; ahead uses (1, 0) and the sides use (0, 1).
      this.placeAhead((SpawnStart)componentIn, listIn, rand, 1, 0, true);
      this.placeLeft((SpawnStart)componentIn, listIn, rand, 0, 1, true);
      this.placeRight((SpawnStart)componentIn, listIn, rand, 0, 1, true);
   }

   public static RoadPieceVariant createPiece(List<StructureComponent3> pieces, Random random, int x, int y, int z, Direction facing, int componentType) {
      // The minimum corner offsets (-1, 0, 0) shift the box one block off the entry point, and
      // facing decides which world axis gets the width and depth.
      StructureBoundingBox box = StructureBoundingBox.createBox(x, y, z, -1, 0, 0, 5, 7, 5, facing);
      // Returns null when placement fails, so callers must check before adding the piece.
      return isHighEnough(box) && StructureComponent3.findIntersecting(pieces, box) == null ? new RoadPieceVariant(componentType, random, box, facing) : null;
   }

   @Override
   public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn) {
      // Draw order matters: the corner pillars and roof are drawn after the inside is cleared and
      // overwrite it. Indices are inclusive, so 0..4 spans the full 5-block width and 0..6 the
      // 7-block height.
      this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 0, 0, 4, 1, 4, Blocks.primaryBlock.getDefaultState(), Blocks.primaryBlock.getDefaultState(), false);
      // Walls in the secondary block fill y 2 to 5 above the two-layer primary floor drawn just
      // before.
      this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 0, 4, 5, 4, Blocks.secondaryBlock.getDefaultState(), Blocks.secondaryBlock.getDefaultState(), false);
      // The four pillars, one at each corner of the 5x5 footprint, replace the wall blocks there
      // with primary block.
      this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 0, 0, 5, 0, Blocks.primaryBlock.getDefaultState(), Blocks.primaryBlock.getDefaultState(), false);
      this.generateBoxOutline(worldIn, structureBoundingBoxIn, 4, 2, 0, 4, 5, 0, Blocks.primaryBlock.getDefaultState(), Blocks.primaryBlock.getDefaultState(), false);
      this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 4, 0, 5, 4, Blocks.primaryBlock.getDefaultState(), Blocks.primaryBlock.getDefaultState(), false);
      this.generateBoxOutline(worldIn, structureBoundingBoxIn, 4, 2, 4, 4, 5, 4, Blocks.primaryBlock.getDefaultState(), Blocks.primaryBlock.getDefaultState(), false);
      // The roof is one primary-block layer at y 6, the top of the 7-high box.
      this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 6, 0, 4, 6, 4, Blocks.primaryBlock.getDefaultState(), Blocks.primaryBlock.getDefaultState(), false);

      // Fills downward from y -1 for all 25 cells, so the structure stands on solid ground rather
      // than hanging over a gap.
      for(int i = 0; i <= 4; ++i) {
         for(int j = 0; j <= 4; ++j) {
            this.fillColumnDown(worldIn, Blocks.primaryBlock.getDefaultState(), i, -1, j, structureBoundingBoxIn);
         }
      }

      return true;
   }
}
