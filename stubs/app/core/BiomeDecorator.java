// Stand-in for the game's biome decorator: per-chunk feature counts, and decorate places the biome's trees and grass in a chunk.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class BiomeDecorator {
   public int treesPerChunk;
   public float extraTreeChance = 0.1F;
   public int waterlilyPerChunk;
   public int flowersPerChunk = 2;
   public int grassPerChunk = 1;
   public int deadBushPerChunk;
   public int mushroomsPerChunk;
   public int reedsPerChunk;
   public int cactiPerChunk;
   public int gravelPatchesPerChunk = 1;
   public int sandPatchesPerChunk = 3;
   public int clayPerChunk = 1;
   public int bigMushroomsPerChunk;

   /** Places the biome's trees and tall grass at random spots of the chunk area starting at pos. */
   public void decorate(World world, Random random, Biome biome, BlockPos pos) {
      int trees = this.treesPerChunk;
      if (random.nextFloat() < this.extraTreeChance) {
         ++trees;
      }
      for (int i = 0; i < trees; ++i) {
         BlockPos top = world.sle(pos.addInt(random.nextInt(16) + 8, 0, random.nextInt(16) + 8));
         AbstractPlaceBlock tree = biome.getRandomTreeFeature(random);
         tree.reset();
         if (tree.generate(world, random, top)) {
            tree.updateTick(world, random, top);
         }
      }
      for (int i = 0; i < this.grassPerChunk; ++i) {
         int x = random.nextInt(16) + 8;
         int z = random.nextInt(16) + 8;
         int height = world.sle(pos.addInt(x, 0, z)).getY() * 2;
         if (height > 0) {
            biome.getRandomTallGrass(random).generate(world, random, pos.addInt(x, random.nextInt(height), z));
         }
      }
   }
}
