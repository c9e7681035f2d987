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

   /** Makes the cache ready for a new pass; without a pool there is nothing to reset. */
   public static void ensureInitialized() {
   }
}
