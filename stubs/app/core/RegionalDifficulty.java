// Stand-in for the game's local difficulty: the world's difficulty and how hard it has grown at one place.
package app.core;

public class RegionalDifficulty {
   private final Difficulty difficulty;
   private final float intensity;

   public RegionalDifficulty(Difficulty difficulty, float intensity) {
      this.difficulty = difficulty;
      this.intensity = intensity;
   }

   public Difficulty getDifficulty() {
      return this.difficulty;
   }

   public float getIntensity() {
      return this.intensity;
   }

   // The intensity above 2, scaled to 0..1: 0 up to intensity 2, 1 from intensity 4.
   public float getFraction() {
      return this.intensity < 2.0F ? 0.0F : (this.intensity > 4.0F ? 1.0F : (this.intensity - 2.0F) / 2.0F);
   }
}
