/*
 * Village layout generation. It registers piece classes with RegistryHelper, builds each village's
 * list of piece types with weights and randomized count limits, and picks pieces by weighted
 * random choice. tryGenerateRoom and tryGenerateCorridor each check a depth cap and stay within
 * 112 blocks of the start's bounding-box corner on x and z. Each adds what it built to the shared
 * pieces list and to a list on the VillageStart. generateRandom draws from start.pieces, counts
 * placements and removes a type once it reaches its limit.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class StructureGenerators {
   public static void registerStructures() {
      RegistryHelper.register(VillageHut.class, "");
      RegistryHelper.register(MonumentRoomPiece.class, "");
      RegistryHelper.register(StructurePieceRoom.class, "");
      RegistryHelper.register(Structure.class, "");
      RegistryHelper.register(TempleStructure.class, "");
      RegistryHelper.register(WellPiece.class, "");
      RegistryHelper.register(SmallHutPiece.class, "");
      RegistryHelper.register(SmallHouseStructure.class, "");
      RegistryHelper.register(ChestChamberPiece.class, "");
      RegistryHelper.register(VillageStart.class, "ViStart");
      RegistryHelper.register(CorridorPiece.class, "");
      RegistryHelper.register(ForestHouse.class, "");
      RegistryHelper.register(LibraryRoomPiece.class, "");
   }

   /**
    * Each entry holds a piece class, a weight and a limit drawn by MathHelper.getInt between two
    * bounds, and size raises the bounds. Example: size 1 gives wells bounds 3 and 6.
    */
   public static List<SpawnGroupLimit> createStructureList(Random random, int size) {
      List<SpawnGroupLimit> list = Lists.newArrayList();
      list.add(new SpawnGroupLimit(WellPiece.class, 4, MathHelper.getInt(random, 2 + size, 4 + size * 2)));
      list.add(new SpawnGroupLimit(SmallHouseStructure.class, 20, MathHelper.getInt(random, 0 + size, 1 + size)));
      list.add(new SpawnGroupLimit(VillageHut.class, 20, MathHelper.getInt(random, 0 + size, 2 + size)));
      list.add(new SpawnGroupLimit(SmallHutPiece.class, 3, MathHelper.getInt(random, 2 + size, 5 + size * 3)));
      list.add(new SpawnGroupLimit(TempleStructure.class, 15, MathHelper.getInt(random, 0 + size, 2 + size)));
      list.add(new SpawnGroupLimit(MonumentRoomPiece.class, 3, MathHelper.getInt(random, 1 + size, 4 + size)));
      list.add(new SpawnGroupLimit(StructurePieceRoom.class, 3, MathHelper.getInt(random, 2 + size, 4 + size * 2)));
      // The only lower bound that does not grow with size, so this type can still draw a limit of
      // 0.
      list.add(new SpawnGroupLimit(ChestChamberPiece.class, 15, MathHelper.getInt(random, 0, 1 + size)));
      list.add(new SpawnGroupLimit(ForestHouse.class, 8, MathHelper.getInt(random, 0 + size, 3 + size * 2)));
      Iterator<SpawnGroupLimit> iterator = list.iterator();

      // Types whose drawn limit is 0 are removed, so they never take part in the weighted choice.
      while(iterator.hasNext()) {
         if (iterator.next().limit == 0) {
            iterator.remove();
         }
      }

      return list;
   }

   // Total weight of all groups, or -1 when no group can be placed any more
   private static int countWeights(List<SpawnGroupLimit> groups) {
      boolean available = false;
      int total = 0;

      for (SpawnGroupLimit group : groups) {
         // Weights of full types still count toward the total; the limits decide only whether any
         // type is still available.
         if (group.limit > 0 && group.currentCount < group.limit) {
            available = true;
         }

         total += group.weight;
      }

      return available ? total : -1;
   }

   /**
    * Dispatches on the exact class to that piece's factory. An unlisted class, or a factory that
    * returns null, yields null.
    */
   private static VillagePiece tryGenerateStructure(VillageStart start, SpawnGroupLimit group, List<StructureComponent3> pieces, Random random, int x, int y, int z, Direction facing, int depth) {
      Class<? extends VillagePiece> pieceClass = group.entityClass;
      VillagePiece piece = null;
      if (pieceClass == WellPiece.class) {
         piece = WellPiece.createPiece(start, pieces, random, x, y, z, facing, depth);
      } else if (pieceClass == SmallHouseStructure.class) {
         piece = SmallHouseStructure.createPiece(start, pieces, random, x, y, z, facing, depth);
      } else if (pieceClass == VillageHut.class) {
         piece = VillageHut.createPiece(start, pieces, random, x, y, z, facing, depth);
      } else if (pieceClass == SmallHutPiece.class) {
         piece = SmallHutPiece.createPiece(start, pieces, random, x, y, z, facing, depth);
      } else if (pieceClass == TempleStructure.class) {
         piece = TempleStructure.create(start, pieces, random, x, y, z, facing, depth);
      } else if (pieceClass == MonumentRoomPiece.class) {
         piece = MonumentRoomPiece.createPiece(start, pieces, random, x, y, z, facing, depth);
      } else if (pieceClass == StructurePieceRoom.class) {
         piece = StructurePieceRoom.createPiece(start, pieces, random, x, y, z, facing, depth);
      } else if (pieceClass == ChestChamberPiece.class) {
         piece = ChestChamberPiece.tryCreate(start, pieces, random, x, y, z, facing, depth);
      } else if (pieceClass == ForestHouse.class) {
         piece = ForestHouse.createPiece(start, pieces, random, x, y, z, facing, depth);
      }

      return piece;
   }

   private static VillagePiece generateRandom(VillageStart start, List<StructureComponent3> pieces, Random random, int x, int y, int z, Direction facing, int depth) {
      int totalWeight;
      // countWeights returns -1 when no type is below its limit and 0 for an empty list. Both stop
      // here, which also keeps nextInt from getting a bound that is not positive.
      if ((totalWeight = countWeights(start.pieces)) <= 0) {
         return null;
      } else {
         // Up to five weighted draws. Each draw walks the list, subtracting weights until the
         // running value goes negative.
         for(int attempt = 0; attempt < 5; ++attempt) {
            int remaining = random.nextInt(totalWeight);
            Iterator<SpawnGroupLimit> iterator = start.pieces.iterator();

            while(iterator.hasNext()) {
               SpawnGroupLimit group;
               // Example: weights 4, 20, 20 and a draw of 10 give 6, then -14, which selects the
               // second type.
               if ((remaining -= (group = iterator.next()).weight) < 0) {
                  // If the chosen type has no room at this depth, or was placed last time while
                  // other types remain, this draw is abandoned rather than moving on to the next
                  // type.
                  if (!group.hasRoomFor(depth) || group == start.startPiece && start.pieces.size() > 1) {
                     break;
                  }

                  VillagePiece piece = tryGenerateStructure(start, group, pieces, random, x, y, z, facing, depth);
                  if (piece != null) {
                     // Counts the placement and remembers the type, so the next call will not
                     // place it twice in a row while others are available.
                     ++group.currentCount;
                     start.startPiece = group;
                     // A type at its limit leaves start.pieces, which shrinks the total for later
                     // draws.
                     if (!group.isUnderLimit()) {
                        start.pieces.remove(group);
                     }

                     return piece;
                  }
               }
            }
         }

         StructureBoundingBox box;
         // After five failed draws, falls back to a Structure piece if Structure.findPieceBox
         // finds a box; otherwise returns null.
         return (VillagePiece)((box = Structure.findPieceBox(start, pieces, random, x, y, z, facing)) != null ? new Structure(start, depth, random, box, facing) : null);
      }
   }

   static StructureComponent3 tryGenerateRoom(VillageStart start, List<StructureComponent3> pieces, Random random, int x, int y, int z, Direction facing, int depth) {
      // Rooms stop past depth 50.
      if (depth > 50) {
         return null;
      } else if (Math.abs(x - start.getBoundingBox().minX) <= 112 && Math.abs(z - start.getBoundingBox().minZ) <= 112) {
         StructureComponent3 piece;
         // The new piece is generated one level deeper than the caller's depth.
         if ((piece = generateRandom(start, pieces, random, x, y, z, facing, depth + 1)) != null) {
            pieces.add(piece);
            // Rooms are recorded in start.roads, while corridors go to start.houses.
            start.roads.add(piece);
            return piece;
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   static StructureComponent3 tryGenerateCorridor(VillageStart start, List<StructureComponent3> pieces, Random random, int x, int y, int z, Direction facing, int depth) {
      // The corridor depth limit grows with village size: size 2 allows depth up to 5.
      if (depth > 3 + start.size) {
         return null;
      } else if (Math.abs(x - start.getBoundingBox().minX) <= 112 && Math.abs(z - start.getBoundingBox().minZ) <= 112) {
         StructureBoundingBox box;
         // A corridor box is accepted only when its minY is above 10.
         if ((box = CorridorPiece.generatePiece(start, pieces, random, x, y, z, facing)) != null && box.minY > 10) {
            StructureComponent3 piece = new CorridorPiece(start, depth, random, box, facing);
            pieces.add(piece);
            start.houses.add(piece);
            return piece;
         } else {
            return null;
         }
      } else {
         return null;
      }
   }
}
