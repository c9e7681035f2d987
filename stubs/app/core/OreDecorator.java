// Stand-in for the game's badlands decorator: the biome's decorator that also places gold ore higher up; the ore veins are the host's, so it decorates as the base does.
package app.core;

public class OreDecorator extends BiomeDecorator {
   private final Biome biome;

   public OreDecorator(Biome biome) {
      this.biome = biome;
   }

   public Biome getBiome() {
      return this.biome;
   }
}
