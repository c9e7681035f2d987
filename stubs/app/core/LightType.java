// Stand-in for the game's two kinds of light, with the level each has where nothing blocks it.
package app.core;

public enum LightType {
   SKY(15),
   BLOCK(0);

   public final int lightValue;

   private LightType(int lightValue) {
      this.lightValue = lightValue;
   }
}
