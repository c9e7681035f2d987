package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Random;

import core.World2;
import net.minecraft.world.World;

import org.junit.Test;

public class StructurePiecesTest {
   private final World world = new World() {
   };

   // Rooms stop at 6 and stairs at 5; corridors go on only while one of those may still come, and
   // no piece starts more than 112 blocks from the start.
   @Test
   public void aStartBuildsABoundedSetOfPiecesIntoTheWorld() {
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
      // Built underground: the pieces' walls replace stone only.
      assertTrue(this.buildInStone(stronghold, Blocks.STONEBRICK) > 1000);
   }

   /** Builds the stronghold in a block of stone as big as its box; gives how many of the block are in the box then. */
   private int buildInStone(StructureStart stronghold, Block block) {
      StructureBoundingBox box = stronghold.getBoundingBox();
      BlockPos from = new BlockPos(box.minX, box.minY, box.minZ);
      BlockPos to = new BlockPos(box.maxX, box.maxY, box.maxZ);
      for (BlockPos pos : BlockPos.getAllInBox(from, to)) {
         this.world.setBlockState(pos, Blocks.STONE.getDefaultState());
      }
      stronghold.generateStructure(this.world, new Random(1L), box);
      return WorldGenTest.count(this.world, block, from, to);
   }

   // The turn piece is among the stronghold's pieces, and opens into air toward its next piece; a
   // corridor's side branches open into air, with no fence in their way.
   @Test
   public void aStrongholdTurnsAndItsCorridorsOpenIntoTheirBranches() {
      VillageGenerator stronghold = new VillageGenerator(this.world, new Random(1L), 2, -1);
      assertEquals(0, this.buildInStone(stronghold, Blocks.FENCE));
      int turns = 0;
      for (StructureComponent3 piece : stronghold.getComponents()) {
         if (piece instanceof VillageDoorHouse) {
            ++turns;
            int x = piece.getFacing() != Direction.NORTH && piece.getFacing() != Direction.EAST ? 0 : 4;
            for (BlockPos opening : BlockPos.getAllInBox(new BlockPos(x, 1, 1), new BlockPos(x, 3, 3))) {
               assertTrue(this.world.isAirBlock(new BlockPos(piece.getXWithOffset(x, opening.getZ()), piece.getYWithOffset(opening.getY()), piece.getZWithOffset(x, opening.getZ()))));
            }
         }
      }
      assertTrue(turns > 0);
   }

   // A village house settles with its floor on the ground, and its rooms are open inside.
   @Test
   public void aVillageHouseStandsOnTheGroundWithItsRoomsOpen() {
      for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(-4, 63, -12), new BlockPos(8, 63, 4))) {
         this.world.setBlockState(pos, Blocks.STONE.getDefaultState());
      }
      SmallHouseStructure house = SmallHouseStructure.createPiece(null, new ArrayList<StructureComponent3>(), new Random(1L), 0, 64, 0, Direction.NORTH, 0);
      house.addComponentParts(this.world, new Random(1L), new StructureBoundingBox(-16, 0, -16, 16, 255, 16));
      assertEquals(64, house.getBoundingBox().minY);
      assertTrue(this.world.isAirBlock(new BlockPos(house.getXWithOffset(2, 2), house.getYWithOffset(2), house.getZWithOffset(2, 2))));
   }

   // A wooden door with sky on one side and a roof on the other is found near a villager's spot
   // and starts a village of one door.
   @Test
   public void aVillageFormsFromAWoodenDoorAndCountsIt() {
      MinecraftServer2 server = new MinecraftServer2();
      server.setPlayerList(new PlayerList(server) {
      });
      SaveHandler saves = (SaveHandler)Proxy.newProxyInstance(SaveHandler.class.getClassLoader(), new Class<?>[] {SaveHandler.class}, (proxy, method, args) -> null);
      World2 world = new World2(server, saves, new LevelData(), 0, new SectionProfiler());
      world.init();
      for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(-3, 67, 1), new BlockPos(3, 67, 6))) {
         world.setBlockState(pos, Blocks.PLANKS.getDefaultState());
      }
      BlockState door = Blocks.OAK_DOOR.getDefaultState().withValue(DoorBlock.FACING, Direction.NORTH);
      world.setBlockState(new BlockPos(0, 64, 0), door.withValue(DoorBlock.HALF, DoorHalf.LOWER));
      world.setBlockState(new BlockPos(0, 65, 0), door.withValue(DoorBlock.HALF, DoorHalf.UPPER));
      world.getVillageCollection().addPendingBlock(new BlockPos(0, 64, -3));
      world.getVillageCollection().tick();
      assertEquals(1, world.getVillageCollection().getVillages().size());
      assertEquals(1, world.getVillageCollection().getVillages().get(0).getDoorCount());
   }
}
