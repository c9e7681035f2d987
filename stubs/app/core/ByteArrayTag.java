// Stand-in for the game's byte array NBT tag.
package app.core;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayTag extends Tag {
   private byte[] data;

   ByteArrayTag() {
   }

   public ByteArrayTag(byte[] data) {
      this.data = data;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeInt(this.data.length);
      for (byte value : this.data) {
         output.writeByte(value);
      }
   }

   @Override
   void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
      // Charges nothing to the size tracker, unlike the game's tag, which counts the array against
      // the tracker's limit first.
      this.data = new byte[input.readInt()];
      for (int i = 0; i < this.data.length; ++i) {
         this.data[i] = input.readByte();
      }
   }

   @Override
   public byte getId() {
      return 7;
   }

   @Override
   public ByteArrayTag copy() {
      return new ByteArrayTag(this.data.clone());
   }

   public byte[] getValue() {
      return this.data;
   }

   @Override
   public boolean equals(Object other) {
      return super.equals(other) && Arrays.equals(this.data, ((ByteArrayTag)other).data);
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
