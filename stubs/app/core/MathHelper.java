// Stand-in for the game's math helpers: floor, ceil, clamp, roots and angles.
package app.core;

public class MathHelper {
   /** From start to end by the fraction, held to the ends outside 0 to 1. */
   public static double lerp(double start, double end, float fraction) {
      if (fraction < 0.0F) {
         return start;
      }
      return fraction > 1.0F ? end : start + (end - start) * (double)fraction;
   }

   /** Packs red, green and blue fractions (0 to 1) into 0xRRGGBB. */
   public static int rgb(float red, float green, float blue) {
      return floor(red * 255.0F) << 16 | floor(green * 255.0F) << 8 | floor(blue * 255.0F);
   }

   public static int floor(double value) {
      int i = (int)value;
      return value < (double)i ? i - 1 : i;
   }

   public static int floor(float value) {
      int i = (int)value;
      return value < (float)i ? i - 1 : i;
   }

   public static int ceil(double value) {
      int i = (int)value;
      return value > (double)i ? i + 1 : i;
   }

   public static int ceil(float value) {
      int i = (int)value;
      return value > (float)i ? i + 1 : i;
   }

   public static float sin(float value) {
      return (float)Math.sin((double)value);
   }

   public static float cos(float value) {
      return (float)Math.cos((double)value);
   }

   public static float sqrt(float value) {
      return (float)Math.sqrt((double)value);
   }

   public static float sqrt(double value) {
      return (float)Math.sqrt(value);
   }

   public static double atan2(double y, double x) {
      return Math.atan2(y, x);
   }

   public static int abs(int value) {
      return value >= 0 ? value : -value;
   }

   public static float abs(float value) {
      return value >= 0.0F ? value : -value;
   }

   public static int clampInt(int value, int min, int max) {
      return clamp(value, min, max);
   }

   public static int clamp(int value, int min, int max) {
      return value < min ? min : (value > max ? max : value);
   }

   public static float clamp(float value, float min, float max) {
      return value < min ? min : (value > max ? max : value);
   }

   public static double clamp(double value, double min, double max) {
      return value < min ? min : (value > max ? max : value);
   }

   // The number written in the text, or the fallback when it is not a whole number.
   public static int parseInt(String text, int fallback) {
      try {
         return Integer.parseInt(text);
      } catch (NumberFormatException e) {
         return fallback;
      }
   }

   public static int floorFloat(float value) {
      return floor(value);
   }

   // An angle in degrees moved into [-180, 180).
   public static int wrapDegrees(int value) {
      int angle = value % 360;
      if (angle >= 180) {
         angle -= 360;
      }
      if (angle < -180) {
         angle += 360;
      }
      return angle;
   }

   public static float wrapDegrees(float value) {
      value = value % 360.0F;
      if (value >= 180.0F) {
         value -= 360.0F;
      }
      if (value < -180.0F) {
         value += 360.0F;
      }
      return value;
   }

   public static double wrapDegrees(double value) {
      value = value % 360.0D;
      if (value >= 180.0D) {
         value -= 360.0D;
      }
      if (value < -180.0D) {
         value += 360.0D;
      }
      return value;
   }

   public static float positiveModulo(float value, float divisor) {
      return (value % divisor + divisor) % divisor;
   }

   /** A random int from min to max, both included; min when max is not above it. */
   // A random whole number from min to max, both included, under the names some files use.
   public static int randomInt(java.util.Random random, int min, int max) {
      return getInt(random, min, max);
   }

   public static int randomIntRange(java.util.Random random, int min, int max) {
      return getInt(random, min, max);
   }

   // A random number from min (included) to max.
   public static float randomFloatRange(java.util.Random random, float min, float max) {
      return min >= max ? min : random.nextFloat() * (max - min) + min;
   }

   public static double randomInRange(java.util.Random random, double min, double max) {
      return min >= max ? min : random.nextDouble() * (max - min) + min;
   }

   public static int getInt(java.util.Random random, int min, int max) {
      return min >= max ? min : random.nextInt(max - min + 1) + min;
   }

   /** Mixes the bits of the value so that nearby values spread over the whole int range. */
   public static int hash(int value) {
      value = value ^ value >>> 16;
      value = value * -2048144789;
      value = value ^ value >>> 13;
      value = value * -1028477387;
      value = value ^ value >>> 16;
      return value;
   }

   public static boolean approximatelyEquals(float a, float b) {
      return Math.abs(b - a) < 1.0E-5F;
   }

   public static int blendColor(int colorA, int colorB) {
      int red = ((colorA >> 16 & 255) * (colorB >> 16 & 255)) / 255;
      int green = ((colorA >> 8 & 255) * (colorB >> 8 & 255)) / 255;
      int blue = ((colorA & 255) * (colorB & 255)) / 255;
      return colorA & -16777216 | red << 16 | green << 8 | blue;
   }

   /** The smallest multiple of interval not below value (value itself for interval 0). */
   public static int roundUp(int value, int interval) {
      if (interval == 0) {
         return 0;
      }
      if (value == 0) {
         return interval;
      }
      int rest = value % interval;
      return rest == 0 ? value : value + interval - rest;
   }

   public static int intFloorDiv(int x, int y) {
      return Math.floorDiv(x, y);
   }

   // Seeded from the position's hash, so that MathHelper does not depend on the block position
   // class (and through it on the world).
   public static long getCoordinateRandom(Object pos) {
      long seed = (long)pos.hashCode() * 0x9E3779B97F4A7C15L;
      return seed ^ seed >>> 29;
   }

   public static int floorDouble(double value) {
      return floor(value);
   }

   public static int round(float value) {
      return Math.round(value);
   }

   public static double frac(double value) {
      return value - Math.floor(value);
   }

   public static float fractionalPart(float value) {
      return value - (float)Math.floor((double)value);
   }

   public static float sqrtFloat(float value) {
      return (float)Math.sqrt((double)value);
   }
}
