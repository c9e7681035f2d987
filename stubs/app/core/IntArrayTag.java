// Stand-in for the game's int array NBT tag.
package app.core;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayTag extends Tag {
   private int[] data;

   IntArrayTag() {
   }

   public IntArrayTag(int[] data) {
      this.data = data;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeInt(this.data.length);
      for (int value : this.data) {
         output.writeInt(value);
      }
   }

   @Override
   void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
      // Depth and sizeTracker go unused here, while the game's tag charges the tracker for each
      // int and throws past its limit.
      this.data = new int[input.readInt()];
      for (int i = 0; i < this.data.length; ++i) {
         this.data[i] = input.readInt();
      }
   }

   @Override
   public byte getId() {
      return 11;
   }

   @Override
   public IntArrayTag copy() {
      return new IntArrayTag(this.data.clone());
   }

   public int[] getValue() {
      return this.data;
   }

   @Override
   public boolean equals(Object other) {
      return super.equals(other) && Arrays.equals(this.data, ((IntArrayTag)other).data);
   }

   @Override
   public int hashCode() {
      return super.hashCode() ^ Arrays.hashCode(this.data);
   }

   @Override
   public String toString() {
      return Arrays.toString(this.data);
   }
}
