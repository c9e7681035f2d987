// The client's rounding helper.
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils2 {
   /**
    * BigDecimal.valueOf works from the double's shortest decimal text, so 2.675 at 2 places gives
    * 2.68. HALF_UP rounds halves away from zero, so -2.5 at 0 places gives -3.
    */
   public static double toScaledDecimal(double value, int places) {
      return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
   }
}
