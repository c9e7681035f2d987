// Stand-in for the game's generators of the structures whose start the first commit has and whose generator it lacks
// (villages, strongholds, witch huts, ocean monuments, nether fortresses): one candidate chunk in each square cell of a
// grid, taken where the biomes there allow the structure.
package app.core;

import java.util.List;

import net.minecraft.world.World;

public abstract class GridStructureGenerator extends StructureGenerator {
   private final String name;
   private final int spacing;
   private final int separation;
   private final int salt;
   private final List<Biome> biomes;

   /** Cells of spacing chunks, candidates at least separation chunks apart; null biomes allow any. */
   protected GridStructureGenerator(String name, int spacing, int separation, int salt, List<Biome> biomes) {
      this.name = name;
      this.spacing = spacing;
      this.separation = separation;
      this.salt = salt;
      this.biomes = biomes;
   }

   @Override
   public String getStructureName() {
      return this.name;
   }

   @Override
   protected boolean canSpawnStructureAt(int chunkX, int chunkZ) {
      ChunkPos candidate = getCandidate(this.world, Math.floorDiv(chunkX, this.spacing), Math.floorDiv(chunkZ, this.spacing), this.spacing, this.separation, this.salt, false);
      return candidate.x == chunkX && candidate.z == chunkZ && (this.biomes == null || this.world.getBiomeProvider().areBiomesAllowed(chunkX * 16 + 8, chunkZ * 16 + 8, 0, this.biomes));
   }

   @Override
   public BlockPos getNearestStructurePos(World worldIn, BlockPos pos, boolean findUnexplored) {
      this.world = worldIn;
      return findNearestSpawnPosition(worldIn, this, pos, this.spacing, this.separation, this.salt, false, 100, findUnexplored);
   }
}
