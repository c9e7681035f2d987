/*
 * Integer tag holding one int. write and read use four-byte big-endian DataOutput and DataInput,
 * and read also charges the size tracker. The numeric accessors convert or truncate the value.
 */
package app.core;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends Tag {
   private int data;

   /**
    * Left empty for read to fill in data.
    */
   IntTag() {
   }

   public IntTag(int data) {
      this.data = data;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeInt(this.data);
   }

   @Override
   void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
      sizeTracker.addReadBytes(96L);
      this.data = input.readInt();
   }

   @Override
   public byte getId() {
      return 3;
   }

   @Override
   public String toString() {
      return String.valueOf(this.data);
   }

   @Override
   public IntTag copy() {
      return new IntTag(this.data);
   }

   @Override
   public boolean equals(Object other) {
      // The cast is only reached after super.equals returned true.
      return super.equals(other) && this.data == ((IntTag)other).data;
   }

   @Override
   public int hashCode() {
      return super.hashCode() ^ this.data;
   }

   @Override
   public long longValue() {
      return this.data;
   }

   @Override
   public int intValue() {
      return this.data;
   }

   @Override
   public short shortValue() {
      // Keeps the low 16 bits, e.g. 65537 becomes 1.
      return (short)(this.data & 0xffff);
   }

   @Override
   public byte byteValue() {
      // Keeps the low 8 bits, e.g. 300 becomes 44.
      return (byte)(this.data & 0xff);
   }

   @Override
   public double doubleValue() {
      return this.data;
   }

   @Override
   public float floatValue() {
      // Values above 2^24 may round, e.g. 16777217 becomes 16777216.
      return this.data;
   }
}
