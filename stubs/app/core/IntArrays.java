// Stand-in for the game's int array cache for biome layers; here each call gives a fresh array.
package app.core;

public class IntArrays {
   public static int[] allocate(int size) {
      return new int[size];
   }

   public static int[] newArray(int size) {
      return allocate(size);
   }

   public static int[] getIntArray(int size) {
      return allocate(size);
   }
}
