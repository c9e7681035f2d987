// Stand-in for the game's chunk coordinates, with the packing of a pair into one long key.
package app.core;

public class ChunkPos {
   public final int x;
   public final int z;
   public final int chunkX;
   public final int chunkZ;

   public ChunkPos(int x, int z) {
      this.x = x;
      this.z = z;
      this.chunkX = x;
      this.chunkZ = z;
   }

   public static long pack(int x, int z) {
      return (long)x & 4294967295L | ((long)z & 4294967295L) << 32;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ChunkPos && ((ChunkPos)other).x == this.x && ((ChunkPos)other).z == this.z;
   }

   @Override
   public int hashCode() {
      return 31 * this.x + this.z;
   }

   @Override
   public String toString() {
      return "[" + this.x + ", " + this.z + "]";
   }
}
