// Stand-in for the game's float NBT tag.
package app.core;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends Tag {
   private float data;

   FloatTag() {
   }

   public FloatTag(float data) {
      this.data = data;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeFloat(this.data);
   }

   @Override
   void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
      // Unlike the game's tag, this charges nothing to the size tracker.
      this.data = input.readFloat();
   }

   @Override
   public byte getId() {
      return 5;
   }

   @Override
   public FloatTag copy() {
      return new FloatTag(this.data);
   }

   @Override
   public boolean equals(Object other) {
      return super.equals(other) && this.data == ((FloatTag)other).data;
   }

   @Override
   public int hashCode() {
      return super.hashCode() ^ (int)this.data;
   }

   @Override
   public String toString() {
      return this.data + "f";
   }

   @Override
   public long longValue() {
      return (long)this.data;
   }

   @Override
   public int intValue() {
      // This truncates, so -1.5 gives -1, where the game's floors it to -2.
      return (int)this.data;
   }

   @Override
   public short shortValue() {
      return (short)this.data;
   }

   @Override
   public byte byteValue() {
      return (byte)this.data;
   }

   @Override
   public double doubleValue() {
      return this.data;
   }

   @Override
   public float floatValue() {
      return this.data;
   }
}
