// Stand-in for the game's array of 4-bit light values for a 16x16x16 chunk section.
package app.core;

public class NibbleArray2 {
   private final byte[] data;

   public NibbleArray2() {
      this.data = new byte[2048];
   }

   public NibbleArray2(byte[] data) {
      this.data = data;
   }

   public int get(int x, int y, int z) {
      int index = y << 8 | z << 4 | x;
      int shift = (index & 1) * 4;
      return this.data[index >> 1] >> shift & 15;
   }

   public void set(int x, int y, int z, int value) {
      int index = y << 8 | z << 4 | x;
      int shift = (index & 1) * 4;
      this.data[index >> 1] = (byte)(this.data[index >> 1] & ~(15 << shift) | (value & 15) << shift);
   }

   public byte[] getData() {
      return this.data;
   }
}
