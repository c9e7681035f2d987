// Stand-in for the game's shared random source used by some particles.
package app.core;

import java.util.Random;

public class Random2 {
   private static final Random RANDOM = new Random();

   public static float nextFloat() {
      return RANDOM.nextFloat();
   }
}
