// Stand-in for the game's village start piece: the well in the middle, plus the village's piece table and the pieces still to expand.
package app.core;

import java.util.List;
import java.util.Random;

import com.google.common.collect.Lists;

public class VillageStart extends LibraryRoomPiece {
   public BiomeLayerSource biomeProvider;
   public int size;
   public SpawnGroupLimit startPiece;
   public List<SpawnGroupLimit> pieces;
   public List<StructureComponent3> houses = Lists.newArrayList();
   public List<StructureComponent3> roads = Lists.newArrayList();

   public VillageStart() {
   }

   public VillageStart(BiomeLayerSource biomeProvider, int type, Random rand, int x, int z, List<SpawnGroupLimit> pieces, int size) {
      super(null, type, rand, x, z);
      this.biomeProvider = biomeProvider;
      this.pieces = pieces;
      this.size = size;
   }
}
