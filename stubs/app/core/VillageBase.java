// Stand-in for the game's nether fortress crossing that starts a fortress: a box of its own, and the weighted piece tables the fortress grows from.
package app.core;

import java.util.List;
import java.util.Random;

import com.google.common.collect.Lists;

import net.minecraft.world.World;

public class VillageBase extends RoadPiece {
   /** The piece tables: bridge pieces in front, corridor pieces behind. */
   public static class Templates {
      public final List<TaskEntry> frontTemplates = Lists.newArrayList(new TaskEntry(RoadPieceVariant.class, 30, 0, true), new TaskEntry(HouseStructurePiece.class, 10, 4), new TaskEntry(SpawnerRoomPiece.class, 15, 1), new TaskEntry(ShrineRoomPiece.class, 10, 2));
      public final List<TaskEntry> backTemplates = Lists.newArrayList(new TaskEntry(LootChestPiece.class, 25, 0, true), new TaskEntry(PieceHouse.class, 15, 5));
   }

   protected final Templates config = new Templates();

   public VillageBase() {
   }

   public VillageBase(Random random, int chunkX, int chunkZ) {
      super(0);
      this.setFacing(FacingPlane.HORIZONTAL.getRandomFacing(random));
      this.boundingBox = new StructureBoundingBox((chunkX << 4) + 2, 64, (chunkZ << 4) + 2, (chunkX << 4) + 2 + 19 - 1, 73, (chunkZ << 4) + 2 + 19 - 1);
   }

   @Override
   public void addChildren(StructureComponent3 start, List<StructureComponent3> pieces, Random rand) {
      this.placeAhead((SpawnStart)start, pieces, rand, 8, 3, false);
      this.placeLeft((SpawnStart)start, pieces, rand, 3, 8, false);
      this.placeRight((SpawnStart)start, pieces, rand, 3, 8, false);
   }

   /** The crossing's floor of nether brick. */
   @Override
   public boolean addComponentParts(World world, Random rand, StructureBoundingBox box) {
      BlockState brick = Blocks.NETHER_BRICK.getDefaultState();
      this.generateBoxOutline(world, box, 0, 0, 0, 18, 1, 18, brick, brick, false);
      return true;
   }
}
