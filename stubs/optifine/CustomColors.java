// Stand-in for the optional custom colour packs: with none loaded, every colour stays as the game gives it.
package optifine;

import app.core.PotionEffectType;

public class CustomColors {
   public static int getPotionColor(PotionEffectType effect, int defaultColor) {
      return defaultColor;
   }
}
