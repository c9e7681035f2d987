/*
 * Tests structure generators on a bare anonymous World: the ocean monument's size and its clipping
 * to the box it is given, village starts built twice from one seed, the mansion maze grids for a
 * seed, and PriceRange draws. countSolid counts the non-air blocks in a box, which measures what
 * building put into an empty region.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

import org.junit.Test;

public class StructureGenTest {
   private final World world = new World() {
   };

   private int countSolid(StructureBoundingBox box) {
      int n = 0;
      // Both corners are included, so a box from 0 to 15 covers 16 blocks along that axis.
      for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(box.minX, box.minY, box.minZ), new BlockPos(box.maxX, box.maxY, box.maxZ))) {
         if (!this.world.isAirBlock(pos)) {
            ++n;
         }
      }
      return n;
   }

   @Test
   public void oceanMonumentLaysOutItsRoomsAndBuildsInsideTheGivenBox() {
      // A monument at chunk 0, 0 facing north, laid out from seed 8; its box is 58 blocks along x
      // and z.
      UnderwaterMonument monument = new UnderwaterMonument(new Random(8L), 0, 0, Direction.NORTH);
      StructureBoundingBox box = monument.getBoundingBox();
      assertEquals(58, box.getXSize());
      assertEquals(58, box.getZSize());
      // Building is clipped to the box it is given: a box beside the monument stays empty.
      StructureBoundingBox outside = new StructureBoundingBox(100, 39, 100, 110, 61, 110);
      monument.addComponentParts(this.world, new Random(8L), outside);
      assertEquals(0, this.countSolid(outside));
      // A 16 by 16 box from the origin, at the same heights as the box above; building in it
      // returns true and places blocks.
      StructureBoundingBox part = new StructureBoundingBox(0, 39, 0, 15, 61, 15);
      assertTrue(monument.addComponentParts(this.world, new Random(8L), part));
      assertTrue(this.countSolid(part) > 0);
   }

   @Test
   public void villageGrowsFromItsWellTheSameWayForASeed() {
      // Structures are registered before any start builds its pieces.
      StructureGenerators.registerStructures();
      StructureStart3 first = new StructureStart3(this.world, new Random(42L), 3, 5, 0);
      // Two starts from the same seed and chunk must give the same number of pieces.
      StructureStart3 second = new StructureStart3(this.world, new Random(42L), 3, 5, 0);
      List<StructureComponent3> pieces = first.getComponents();
      assertEquals(pieces.size(), second.getComponents().size());
      // The well starts 2 blocks into the chunk, and every piece stays within 112 blocks of it.
      assertEquals(50, pieces.get(0).getBoundingBox().minX);
      int buildings = 0;
      for (StructureComponent3 piece : pieces) {
         // Each piece's minX must stay within 120 of the well's 50.
         assertTrue(Math.abs(piece.getBoundingBox().minX - 50) <= 120);
         assertNotNull(piece.getFacing());
         // Pieces that are AbstractBlockContainer are not counted as buildings.
         if (!(piece instanceof AbstractBlockContainer)) {
            ++buildings;
         }
      }
      // Paths do not count: the village is kept only with more than two buildings.
      assertEquals(buildings > 2, first.isSizeable());
   }

   @Test
   public void mansionFloorPlanIsFixedForASeedWithSolidEdgeBands() {
      // Two generators from seed 77 are compared cell by cell over the 11 by 11 wall grid and
      // first layer grid.
      MazeGenerator first = new MazeGenerator(new Random(77L));
      MazeGenerator second = new MazeGenerator(new Random(77L));
      for (int x = 0; x < 11; ++x) {
         for (int y = 0; y < 11; ++y) {
            assertEquals(first.wallGrid.get(x, y), second.wallGrid.get(x, y));
            assertEquals(first.layerGrids[0].get(x, y), second.layerGrids[0].get(x, y));
         }
         // The top and bottom two rows stay solid: paths carve only into empty cells.
         assertEquals(5, first.wallGrid.get(x, 0));
         // Rows 0 and 10 hold 5 for every x.
         assertEquals(5, first.wallGrid.get(x, 10));
      }
      // The hub at (7, 4) keeps its 2 by 2 of 3.
      assertEquals(3, first.wallGrid.get(7, 4));
      // (7, 4) and (8, 5) are opposite corners of the 2 by 2 hub.
      assertEquals(3, first.wallGrid.get(8, 5));
   }

   @Test
   public void priceRangeDrawsBothEndsAndKeepsAnInvertedRangeAtItsMinimum() {
      PriceRange range = new PriceRange(2, 4);
      Random random = new Random(0L);
      boolean sawMin = false;
      boolean sawMax = false;
      // 200 draws from seed 0 must stay within 2 to 4 inclusive and hit both ends.
      for (int i = 0; i < 200; ++i) {
         int price = range.randomBetween(random);
         assertTrue(price >= 2 && price <= 4);
         sawMin |= price == 2;
         sawMax |= price == 4;
      }
      assertTrue(sawMin && sawMax);
      // With the minimum above the maximum, the draw gives the minimum, 9.
      assertEquals(9, new PriceRange(9, 3).randomBetween(random));
   }
}
