// Stand-in for the game's long NBT tag.
package app.core;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Wraps one long as tag id 4.
 */
public class LongTag extends Tag {
   private long data;

   LongTag() {
   }

   public LongTag(long data) {
      this.data = data;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeLong(this.data);
   }

   @Override
   void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
      this.data = input.readLong();
   }

   @Override
   public byte getId() {
      return 4;
   }

   @Override
   public LongTag copy() {
      return new LongTag(this.data);
   }

   @Override
   public boolean equals(Object other) {
      return super.equals(other) && this.data == ((LongTag)other).data;
   }

   @Override
   public int hashCode() {
      // Only the low 32 bits are used; the game also folds the high half in.
      return super.hashCode() ^ (int)this.data;
   }

   @Override
   public String toString() {
      return this.data + "L";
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
