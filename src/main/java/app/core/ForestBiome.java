package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class ForestBiome extends Biome {
   protected static final BirchTreeGenerator bigTree = new BirchTreeGenerator(false, true);
   protected static final BirchTreeGenerator birchTree = new BirchTreeGenerator(false, false);
   protected static final GiantDarkOakTree roofedTree = new GiantDarkOakTree(false);
   private final ForestType type;

   public ForestBiome(ForestType type, BiomeProperties properties) {
      super(properties);
      this.type = type;
      this.decorator.treesPerChunk = 10;
      this.decorator.grassPerChunk = 2;
      if (this.type == ForestType.FLOWER) {
         this.decorator.treesPerChunk = 6;
         this.decorator.flowersPerChunk = 100;
         this.decorator.grassPerChunk = 1;
         this.spawnableCreatureList.add(new SpawnEntry2(RabbitEntity.class, 4, 2, 3));
      }

      if (this.type == ForestType.NORMAL) {
         this.spawnableCreatureList.add(new SpawnEntry2(WolfEntity.class, 5, 4, 4));
      }

      if (this.type == ForestType.ROOFED) {
         this.decorator.treesPerChunk = -999;
      }
   }

   @Override
   public AbstractPlaceBlock getRandomTreeFeature(Random random) {
      if (this.type == ForestType.ROOFED && random.nextInt(3) > 0) {
         return roofedTree;
      } else if (this.type == ForestType.BIRCH || random.nextInt(5) == 0) {
         return birchTree;
      } else {
         return random.nextInt(10) == 0 ? this.rareTreeFeature : this.commonTreeFeature;
      }
   }

   @Override
   public FlowerType pickRandomFlower(Random random, BlockPos pos) {
      if (this.type == ForestType.FLOWER) {
         double d0 = MathHelper.clamp((1.0 + NoiseGenerator.getValue((double)pos.getX() / 48.0, (double)pos.getZ() / 48.0)) / 2.0, 0.0, 0.9999);
         FlowerType blockflower$enumflowertype = FlowerType.values()[(int)(d0 * (double)FlowerType.values().length)];
         return blockflower$enumflowertype == FlowerType.BLUE_ORCHID ? FlowerType.POPPY : blockflower$enumflowertype;
      } else {
         return super.pickRandomFlower(random, pos);
      }
   }

   @Override
   public void decorate(World world, Random random, BlockPos pos) {
      if (this.type == ForestType.ROOFED) {
         this.generateRoofedTrees(world, random, pos);
      }

      int i = random.nextInt(5) - 3;
      if (this.type == ForestType.FLOWER) {
         i += 2;
      }

      this.generateFlowers(world, random, pos, i);
      super.decorate(world, random, pos);
   }

   protected void generateRoofedTrees(World world, Random random, BlockPos pos) {
      for(int i = 0; i < 4; ++i) {
         for(int j = 0; j < 4; ++j) {
            int k = i * 4 + 1 + 8 + random.nextInt(3);
            int l = j * 4 + 1 + 8 + random.nextInt(3);
            BlockPos blockpos = world.getColumnTop(pos.addInt(k, 0, l));
            if (random.nextInt(20) == 0) {
               BigTreeFeature worldgenbigtree = new BigTreeFeature();
               worldgenbigtree.generate(world, random, blockpos);
            } else {
               AbstractPlaceBlock worldgenabstracttree = this.getRandomTreeFeature(random);
               worldgenabstracttree.reset();
               if (worldgenabstracttree.generate(world, random, blockpos)) {
                  worldgenabstracttree.updateTick(world, random, blockpos);
               }
            }
         }
      }
   }

   protected void generateFlowers(World world, Random random, BlockPos pos, int count) {
      for(int i = 0; i < count; ++i) {
         int j = random.nextInt(3);
         if (j == 0) {
            FlowerGenerator.setPlantType(BlockFlower.SYRINGA);
         } else if (j == 1) {
            FlowerGenerator.setPlantType(BlockFlower.ROSE);
         } else if (j == 2) {
            FlowerGenerator.setPlantType(BlockFlower.PAEONIA);
         }

         for(int k = 0; k < 5; ++k) {
            int l = random.nextInt(16) + 8;
            int i1 = random.nextInt(16) + 8;
            int j1 = random.nextInt(world.getColumnTop(pos.addInt(l, 0, i1)).getY() + 32);
            if (FlowerGenerator.generate(world, random, new BlockPos(pos.getX() + l, j1, pos.getZ() + i1))) {
               break;
            }
         }
      }
   }

   @Override
   public Class<? extends Biome> getBiomeClass() {
      return ForestBiome.class;
   }

   @Override
   public int getGrassColor(BlockPos pos) {
      int i = super.getGrassColor(pos);
      return this.type == ForestType.ROOFED ? (i & 16711422) + 2634762 >> 1 : i;
   }
}
