// Stand-in for the game's chunk generator settings, built from the world generation settings; the biome layers read the forced biome.
package app.core;

public class RenderSettings2 {
   public final int biomeId;
   public final int fixedBiomeId;
   public final int seaLevel;

   public RenderSettings2(WorldGenSettings factory) {
      this.biomeId = factory.forcedBiome;
      this.fixedBiomeId = factory.forcedBiome;
      this.seaLevel = factory.seaLevel;
   }
}
