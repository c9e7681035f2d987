// Stand-in for the game's layered 2D noise: the sum of several simplex noise layers, each at double the scale and half the weight of the last.
package app.core;

import java.util.Random;

public class OctaveNoise {
   private final SimplexNoise[] layers;

   public OctaveNoise(Random random, int octaves) {
      this.layers = new SimplexNoise[octaves];
      for (int i = 0; i < octaves; ++i) {
         this.layers[i] = new SimplexNoise(random);
      }
   }

   public double sample(double x, double z) {
      double total = 0.0D;
      double scale = 1.0D;
      for (SimplexNoise layer : this.layers) {
         total += layer.noise(x * scale, z * scale) / scale;
         scale /= 2.0D;
      }
      return total;
   }

   public double getValue(double x, double z) {
      return this.sample(x, z);
   }
}
