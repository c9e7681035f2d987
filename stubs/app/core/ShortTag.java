// Stand-in for the game's short NBT tag.
package app.core;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends Tag {
   private short data;

   ShortTag() {
   }

   public ShortTag(short data) {
      this.data = data;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeShort(this.data);
   }

   @Override
   void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
      // Ignores the size tracker; the game's short tag charges it a fixed cost before reading.
      this.data = input.readShort();
   }

   @Override
   public byte getId() {
      return 2;
   }

   @Override
   public ShortTag copy() {
      return new ShortTag(this.data);
   }

   @Override
   public boolean equals(Object other) {
      return super.equals(other) && this.data == ((ShortTag)other).data;
   }

   @Override
   public int hashCode() {
      return super.hashCode() ^ (int)this.data;
   }

   @Override
   public String toString() {
      return this.data + "s";
   }

   @Override
   public long longValue() {
      return (long)this.data;
   }

   @Override
   public int intValue() {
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
