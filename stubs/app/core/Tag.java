// Stand-in for the game's NBT tag base: a type id, a copy, and number views for the numeric tags.
package app.core;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class Tag {
   abstract void write(DataOutput output) throws IOException;

   abstract void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException;

   public abstract byte getId();

   public abstract Tag copy();

   public boolean isEmpty() {
      return false;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof Tag && this.getId() == ((Tag)other).getId();
   }

   @Override
   public int hashCode() {
      return this.getId();
   }

   // Numeric tags override one of the two sets of number views below; each set falls back on the
   // other, so only the numeric tags (ids 1 to 6) may be read as numbers.
   public long longValue() {
      return this.getLong();
   }

   public int intValue() {
      return this.getInt();
   }

   public short shortValue() {
      return this.getShort();
   }

   public byte byteValue() {
      return this.getByte();
   }

   public double doubleValue() {
      return this.getDouble();
   }

   public float floatValue() {
      return this.getFloat();
   }

   public long getLong() {
      return this.longValue();
   }

   public int getInt() {
      return this.intValue();
   }

   public short getShort() {
      return this.shortValue();
   }

   public byte getByte() {
      return this.byteValue();
   }

   public double getDouble() {
      return this.doubleValue();
   }

   public float getFloat() {
      return this.floatValue();
   }
}
