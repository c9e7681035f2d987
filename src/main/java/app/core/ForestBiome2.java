/*
 * Forest biome whose tree count and surface blocks depend on a TreeType variant, with extra ore
 * and blob passes added to decoration. The variant set in the constructor is read again in
 * buildSurface, and decorate runs the parent's decoration before its own passes.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class ForestBiome2 extends Biome {
   private final WorldFeature blobFeature = new BlobFeature(Blocks.MONSTER_EGG.getDefaultState().withProperty(StoneVariantBlock.VARIANT, StoneVariant.STONE), 9);
   private final SpruceTreeFeature birchFeature = new SpruceTreeFeature(false);
   private final TreeType variant;

   protected ForestBiome2(TreeType typeIn, BiomeProperties properties) {
      super(properties);
      if (typeIn == TreeType.EXTRA_TREES) {
         this.decorator.treesPerChunk = 3;
      }

      this.spawnableCreatureList.add(new SpawnEntry2(DecoratedMob.class, 5, 4, 6));
      this.variant = typeIn;
   }

   @Override
   public AbstractPlaceBlock getRandomTreeFeature(Random rand) {
      // Two times in three (nextInt(3) gives 1 or 2) birchFeature is used, otherwise the parent's
      // choice.
      return rand.nextInt(3) > 0 ? this.birchFeature : super.getRandomTreeFeature(rand);
   }

   @Override
   public void decorate(World worldIn, Random rand, BlockPos pos) {
      super.decorate(worldIn, rand, pos);
      // Between 3 and 8 emerald attempts, each at x and z 0 to 15 and height 4 to 31 from pos;
      // only plain STONE is replaced.
      int k = 3 + rand.nextInt(6);

      for(int j = 0; j < k; ++j) {
         int flag = rand.nextInt(16);
         int l = rand.nextInt(28) + 4;
         int m = rand.nextInt(16);
         BlockPos blockpos = pos.addInt(flag, l, m);
         if (worldIn.getBlockState(blockpos).getBlock() == Blocks.STONE) {
            worldIn.setBlockState(blockpos, Blocks.EMERALD_ORE.getDefaultState(), 2);
         }
      }

      // Seven blob attempts at x and z 0 to 15 and height 0 to 63 from pos; k is reused as the x
      // offset.
      for(int k1 = 0; k1 < 7; ++k1) {
         k = rand.nextInt(16);
         int i1 = rand.nextInt(64);
         int j1 = rand.nextInt(16);
         this.blobFeature.generate(worldIn, rand, pos.addInt(k, i1, j1));
      }

   }

   @Override
   public void buildSurface(World worldIn, Random rand, BlockStateGrid chunkPrimerIn, int chunkX, int chunkZ, double noiseVal) {
      // Reset on every call because these fields persist on the biome, so an earlier gravel or
      // stone pick would otherwise carry over.
      this.topBlock = Blocks.GRASS.getDefaultState();
      this.fillerBlock = Blocks.DIRT.getDefaultState();
      // With noise 1.5 a MUTATED forest skips gravel (1.5 is not above 2) and gets stone, while an
      // EXTRA_TREES forest keeps grass.
      if ((noiseVal < -1.0D || noiseVal > 2.0D) && this.variant == TreeType.MUTATED) {
         this.topBlock = Blocks.GRAVEL.getDefaultState();
         this.fillerBlock = Blocks.GRAVEL.getDefaultState();
      } else if (noiseVal > 1.0D && this.variant != TreeType.EXTRA_TREES) {
         this.topBlock = Blocks.STONE.getDefaultState();
         this.fillerBlock = Blocks.STONE.getDefaultState();
      }

      this.generateBiomeTerrain(worldIn, rand, chunkPrimerIn, chunkX, chunkZ, noiseVal);
   }
}
