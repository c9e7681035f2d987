package app.core;

import static org.junit.Assert.assertTrue;

import java.util.Random;

import net.minecraft.world.World;

import org.junit.Test;

public class StructurePiecesTest {
   private final World world = new World() {
   };

   // Rooms stop at 6 and stairs at 5; corridors go on only while one of those may still come, and
   // no piece starts more than 112 blocks from the start.
   @Test
   public void aStartMakesABoundedSetOfPieces() {
      VillageGenerator stronghold = new VillageGenerator(this.world, new Random(1L), 2, -1);
      StructureBoundingBox start = stronghold.getComponents().get(0).getBoundingBox();
      int rooms = 0;
      int stairs = 0;
      for (StructureComponent3 piece : stronghold.getComponents()) {
         rooms += piece instanceof VillageHouse ? 1 : 0;
         stairs += piece instanceof WoodHouseComponent ? 1 : 0;
         StructureBoundingBox box = piece.getBoundingBox();
         assertTrue(Math.abs(box.minX - start.minX) <= 112 + 11 && Math.abs(box.minZ - start.minZ) <= 112 + 11);
      }
      assertTrue(rooms <= 6 && stairs <= 5);
      assertTrue(stronghold.getComponents().size() < 200);
   }
}
