// Stand-in for the game's dimension of a world (its provider): whether it has sky light and whether water boils away.
package app.core;

public class DimensionSkyInfo {
   protected boolean hasSkyLight = true;
   protected boolean waterVaporizes;

   /** Whether the dimension has sky light. */
   public boolean isReady() {
      return this.hasSkyLight;
   }

   /** Whether water boils away here, as in the nether. */
   public boolean $ke() {
      return this.waterVaporizes;
   }

   /** Whether water boils away here, under the name the bucket reads. */
   public boolean hasFog() {
      return this.waterVaporizes;
   }
}
