// Stand-in for the game's biome settings: name, climate and terrain height.
package app.core;

public class BiomeProperties {
   public final String name;
   public float temperature = 0.5F;
   public float rainfall = 0.5F;
   public float baseHeight = 0.1F;
   public float heightVariation = 0.2F;
   public boolean enableSnow;
   public boolean enableRain = true;
   public String baseBiomeRegName;

   public BiomeProperties(String name) {
      this.name = name;
   }

   /**
    * Any temperature is stored here, while the game's setter throws for a value between 0.1 and
    * 0.2.
    */
   public BiomeProperties setTemperature(float temperature) {
      this.temperature = temperature;
      return this;
   }

   public BiomeProperties setRainfall(float rainfall) {
      this.rainfall = rainfall;
      return this;
   }

   public BiomeProperties setBaseHeight(float baseHeight) {
      this.baseHeight = baseHeight;
      return this;
   }

   public BiomeProperties setHeightVariation(float heightVariation) {
      this.heightVariation = heightVariation;
      return this;
   }

   public BiomeProperties setSnowEnabled() {
      this.enableSnow = true;
      return this;
   }

   public BiomeProperties setRainDisabled() {
      this.enableRain = false;
      return this;
   }

   public BiomeProperties setBaseBiome(String name) {
      this.baseBiomeRegName = name;
      return this;
   }
}
