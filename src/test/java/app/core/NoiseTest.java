/*
 * Checks PerlinNoise and SimplexNoise. The output is fixed by the seed, Perlin values are divided
 * by the amplitude and added into the array, and simplex values stay within -1 to 1 and are zero
 * at the origin.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class NoiseTest {
   /**
    * Fills a 5 by 4 by 3 grid of 60 values from (10, 20, 30) with the same 0.3 factors each time;
    * only the seed and the amplitude vary.
    */
   private static double[] perlinField(long seed, double amplitude) {
      double[] field = new double[5 * 4 * 3];
      new PerlinNoise(new Random(seed)).fillNoise(field, 10.0D, 20.0D, 30.0D, 5, 4, 3, 0.3D, 0.3D, 0.3D, amplitude);
      return field;
   }

   @Test
   public void perlinFieldIsTheSameForASeedAndDiffersForAnother() {
      assertArrayEquals(perlinField(42L, 1.0D), perlinField(42L, 1.0D), 0.0D);
      assertFalse(Arrays.equals(perlinField(42L, 1.0D), perlinField(43L, 1.0D)));
   }

   @Test
   public void perlinFieldIsDividedByTheAmplitudeAndAddedToWhatIsThere() {
      double[] once = perlinField(7L, 1.0D);
      double[] halved = perlinField(7L, 2.0D);
      for (int i = 0; i < once.length; ++i) {
         // Amplitude 2 gives half the amplitude-1 value at every point.
         assertEquals(once[i] / 2.0D, halved[i], 1.0E-12D);
      }
      double[] twice = new double[once.length];
      // A fresh Random(7) gives the same noise as perlinField(7L, …), so once is the single-pass
      // result to compare against.
      PerlinNoise noise = new PerlinNoise(new Random(7L));
      noise.fillNoise(twice, 10.0D, 20.0D, 30.0D, 5, 4, 3, 0.3D, 0.3D, 0.3D, 1.0D);
      // The second fill adds onto the first, doubling each value.
      noise.fillNoise(twice, 10.0D, 20.0D, 30.0D, 5, 4, 3, 0.3D, 0.3D, 0.3D, 1.0D);
      for (int i = 0; i < once.length; ++i) {
         assertEquals(once[i] * 2.0D, twice[i], 1.0E-12D);
      }
   }

   @Test
   public void simplexNoiseIsSeededAndBounded() {
      SimplexNoise a = new SimplexNoise(new Random(5L));
      SimplexNoise b = new SimplexNoise(new Random(5L));
      SimplexNoise c = new SimplexNoise(new Random(6L));
      boolean differs = false;
      for (int i = 0; i < 50; ++i) {
         // Samples lie along a line. At i 0 both a and c sample the origin, where the noise is
         // zero, so differs has to come from the other 49 points.
         double x = i * 0.37D;
         double y = i * -0.61D;
         assertEquals(a.noise(x, y), b.noise(x, y), 0.0D);
         assertTrue(Math.abs(a.noise(x, y)) <= 1.0D);
         differs |= a.noise(x, y) != c.noise(x, y);
      }
      assertTrue(differs);
   }

   @Test
   public void simplexNoiseIsZeroAtTheCellCorners() {
      SimplexNoise noise = new SimplexNoise(new Random(9L));
      // The origin is a lattice corner, where every corner's contribution is zero.
      assertEquals(0.0D, noise.noise(0.0D, 0.0D), 1.0E-12D);
   }
}
