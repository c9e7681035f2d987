// Stand-in for the game's nether fortress piece factory: builds the piece that a weighted entry names.
package app.core;

import java.util.List;
import java.util.Random;

public class PieceFactory {
   public static RoadPiece createPiece(TaskEntry entry, List<StructureComponent3> pieces, Random random, int x, int y, int z, Direction facing, int type) {
      Class<? extends StructureComponent3> target = entry.targetClass;
      if (target == HouseStructurePiece.class) {
         return HouseStructurePiece.createPiece(pieces, random, x, y, z, facing, type);
      } else if (target == LootChestPiece.class) {
         return LootChestPiece.createPiece(pieces, random, x, y, z, facing, type);
      } else if (target == PieceHouse.class) {
         return PieceHouse.createPiece(pieces, random, x, y, z, type, facing);
      } else if (target == RoadPieceVariant.class) {
         return RoadPieceVariant.createPiece(pieces, random, x, y, z, facing, type);
      } else if (target == ShrineRoomPiece.class) {
         return ShrineRoomPiece.createPiece(pieces, random, x, y, z, facing, type);
      } else if (target == SpawnerRoomPiece.class) {
         return SpawnerRoomPiece.createPiece(pieces, random, x, y, z, type, facing);
      }
      // Any other class gives null here; the game's fortress factory handles more piece kinds than
      // these six.
      return null;
   }
}
