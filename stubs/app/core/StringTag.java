// Stand-in for the game's string NBT tag.
package app.core;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StringTag extends Tag {
   private String data;

   public StringTag() {
      this("");
   }

   /**
    * No null check, unlike the game's string tag, which rejects null.
    */
   public StringTag(String data) {
      this.data = data;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeUTF(this.data);
   }

   @Override
   void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
      this.data = input.readUTF();
   }

   @Override
   public byte getId() {
      return 8;
   }

   @Override
   public StringTag copy() {
      return new StringTag(this.data);
   }

   @Override
   public boolean isEmpty() {
      return this.data.isEmpty();
   }

   public String getString() {
      return this.data;
   }

   @Override
   public boolean equals(Object other) {
      return super.equals(other) && this.data.equals(((StringTag)other).data);
   }

   @Override
   public int hashCode() {
      return super.hashCode() ^ this.data.hashCode();
   }

   @Override
   public String toString() {
      return "\"" + this.data.replace("\"", "\\\"") + "\"";
   }
}
