// Stand-in for the game's list NBT tag: tags of one type, with getters that give defaults for mistyped entries.
package app.core;

import com.google.common.collect.Lists;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class NbtList extends Tag implements Iterable<Tag> {
   private final List<Tag> tags = Lists.newArrayList();
   private byte elementType;

   static Tag createTag(byte id) {
      switch (id) {
         case 1:
            return new ByteTag();
         case 2:
            return new ShortTag();
         case 3:
            return new IntTag();
         case 4:
            return new LongTag();
         case 5:
            return new FloatTag();
         case 6:
            return new DoubleTag();
         case 7:
            return new ByteArrayTag();
         case 8:
            return new StringTag();
         case 9:
            return new NbtList();
         case 10:
            return new CompoundTag();
         case 11:
            return new IntArrayTag();
         case 12:
            return new LongArrayTag();
         default:
            throw new IllegalArgumentException("Unknown tag type " + id);
      }
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeByte(this.tags.isEmpty() ? 0 : this.elementType);
      output.writeInt(this.tags.size());
      for (Tag tag : this.tags) {
         tag.write(output);
      }
   }

   @Override
   void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
      // The game charges the size tracker per list and per entry and refuses depth over 512; this
      // stub does neither.
      this.elementType = input.readByte();
      int size = input.readInt();
      this.tags.clear();
      for (int i = 0; i < size; ++i) {
         Tag tag = createTag(this.elementType);
         tag.read(input, depth + 1, sizeTracker);
         this.tags.add(tag);
      }
   }

   @Override
   public byte getId() {
      return 9;
   }

   public int getElementType() {
      return this.elementType;
   }

   /** Adds the tag when the list is empty or holds tags of its type; other tags are refused. */
   public void add(Tag tag) {
      // Refused tags vanish without the game's warning; an emptied list here takes any type, where
      // the game's keeps refusing other types once set.
      if (this.tags.isEmpty()) {
         this.elementType = tag.getId();
      } else if (this.elementType != tag.getId()) {
         return;
      }
      this.tags.add(tag);
   }

   public void appendTag(Tag tag) {
      this.add(tag);
   }

   public void set(int index, Tag tag) {
      // A bad index throws here; the game only logs a warning.
      if (this.elementType == tag.getId()) {
         this.tags.set(index, tag);
      }
   }

   public Tag remove(int index) {
      return this.tags.remove(index);
   }

   public Tag getTag(int index) {
      // A bad index throws here; the game's list gives an end tag.
      return this.tags.get(index);
   }

   /** The number at the index, or 0 when the index or type does not fit. */
   public double getDoubleAt(int index) {
      Tag tag = index >= 0 && index < this.tags.size() ? this.tags.get(index) : null;
      return tag instanceof DoubleTag ? ((DoubleTag)tag).getDouble() : 0.0D;
   }

   public float getFloatAt(int index) {
      Tag tag = index >= 0 && index < this.tags.size() ? this.tags.get(index) : null;
      return tag instanceof FloatTag ? ((FloatTag)tag).floatValue() : 0.0F;
   }

   /** The compound at the index, or a new empty one when the index or type does not fit. */
   public CompoundTag get(int index) {
      if (index >= 0 && index < this.tags.size()) {
         Tag tag = this.tags.get(index);
         if (tag.getId() == 10) {
            return (CompoundTag)tag;
         }
      }
      return new CompoundTag();
   }

   public CompoundTag getCompoundAt(int index) {
      return this.get(index);
   }

   public CompoundTag getCompoundTagAt(int index) {
      return this.get(index);
   }

   public String getStringAt(int index) {
      if (index >= 0 && index < this.tags.size()) {
         Tag tag = this.tags.get(index);
         return tag.getId() == 8 ? ((StringTag)tag).getString() : tag.toString();
      }
      return "";
   }

   public int size() {
      return this.tags.size();
   }

   public int tagCount() {
      return this.tags.size();
   }

   @Override
   public boolean isEmpty() {
      return this.tags.isEmpty();
   }

   @Override
   public Iterator<Tag> iterator() {
      return this.tags.iterator();
   }

   @Override
   public NbtList copy() {
      NbtList copy = new NbtList();
      copy.elementType = this.elementType;
      for (Tag tag : this.tags) {
         copy.tags.add(tag.copy());
      }
      return copy;
   }

   @Override
   public boolean equals(Object other) {
      return super.equals(other) && this.tags.equals(((NbtList)other).tags);
   }

   @Override
   public int hashCode() {
      return super.hashCode() ^ this.tags.hashCode();
   }

   @Override
   public String toString() {
      return this.tags.toString();
   }

   public CompoundTag getCompound(int index) {
      return this.get(index);
   }

   public String getString(int index) {
      return this.getStringAt(index);
   }
}
