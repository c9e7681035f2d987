// Stand-in for the game's compound NBT tag: named tags, with typed getters that give defaults for missing or mistyped entries.
package app.core;

import com.google.common.collect.Maps;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Holds named tags in insertion order, so write and toString list them as they were added; the
 * game keeps them in a hash map with no set order.
 */
public class CompoundTag extends Tag {
   private final Map<String, Tag> tags = Maps.newLinkedHashMap();

   @Override
   void write(DataOutput output) throws IOException {
      for (Map.Entry<String, Tag> entry : this.tags.entrySet()) {
         Tag tag = entry.getValue();
         output.writeByte(tag.getId());
         output.writeUTF(entry.getKey());
         tag.write(output);
      }
      output.writeByte(0);
   }

   @Override
   void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
      // No depth limit or size accounting happens here and sizeTracker goes unused, where the game
      // throws past a depth of 512 and charges the tracker for the compound and each entry.
      this.tags.clear();
      byte id;
      while ((id = input.readByte()) != 0) {
         String key = input.readUTF();
         Tag tag = NbtList.createTag(id);
         tag.read(input, depth + 1, sizeTracker);
         this.tags.put(key, tag);
      }
   }

   @Override
   public byte getId() {
      return 10;
   }

   public Set<String> getAllKeys() {
      return this.tags.keySet();
   }

   public Set<String> keySet() {
      return this.tags.keySet();
   }

   public int getSize() {
      return this.tags.size();
   }

   public void put(String key, Tag tag) {
      this.tags.put(key, tag);
   }

   public void putByte(String key, byte value) {
      this.tags.put(key, new ByteTag(value));
   }

   public void putShort(String key, short value) {
      this.tags.put(key, new ShortTag(value));
   }

   public void putInt(String key, int value) {
      this.tags.put(key, new IntTag(value));
   }

   public void putLong(String key, long value) {
      this.tags.put(key, new LongTag(value));
   }

   public void putFloat(String key, float value) {
      this.tags.put(key, new FloatTag(value));
   }

   public void putDouble(String key, double value) {
      this.tags.put(key, new DoubleTag(value));
   }

   public void putString(String key, String value) {
      this.tags.put(key, new StringTag(value));
   }

   public void putByteArray(String key, byte[] value) {
      this.tags.put(key, new ByteArrayTag(value));
   }

   public void put(String key, int[] value) {
      this.putIntArray(key, value);
   }

   public void putIntArray(String key, int[] value) {
      this.tags.put(key, new IntArrayTag(value));
   }

   public void putBoolean(String key, boolean value) {
      this.putByte(key, (byte)(value ? 1 : 0));
   }

   /** Stores the id as its two halves, under key + "Most" and key + "Least". */
   public void putUUID(String key, UUID value) {
      this.putLong(key + "Most", value.getMostSignificantBits());
      this.putLong(key + "Least", value.getLeastSignificantBits());
   }

   public UUID getUUID(String key) {
      return new UUID(this.getLong(key + "Most"), this.getLong(key + "Least"));
   }

   public boolean hasUUID(String key) {
      return this.hasTagOfType(key + "Most", 99) && this.hasTagOfType(key + "Least", 99);
   }

   public Tag get(String key) {
      return this.tags.get(key);
   }

   /** The type id of the named tag, or 0 when there is none. */
   public byte getTagType(String key) {
      Tag tag = this.tags.get(key);
      return tag == null ? 0 : tag.getId();
   }

   public boolean contains(String key) {
      return this.tags.containsKey(key);
   }

   /** Type 99 matches any number tag (ids 1 to 6). */
   public boolean hasTagOfType(String key, int type) {
      int id = this.getTagType(key);
      return id == type || (type == 99 && id >= 1 && id <= 6);
   }

   public boolean contains(String key, int type) {
      return this.hasTagOfType(key, type);
   }

   public byte getByte(String key) {
      return this.hasTagOfType(key, 99) ? this.tags.get(key).byteValue() : 0;
   }

   public short getShort(String key) {
      return this.hasTagOfType(key, 99) ? this.tags.get(key).shortValue() : 0;
   }

   public int getInt(String key) {
      return this.hasTagOfType(key, 99) ? this.tags.get(key).intValue() : 0;
   }

   public long getLong(String key) {
      return this.hasTagOfType(key, 99) ? this.tags.get(key).longValue() : 0L;
   }

   public float getFloat(String key) {
      return this.hasTagOfType(key, 99) ? this.tags.get(key).floatValue() : 0.0F;
   }

   public double getDouble(String key) {
      return this.hasTagOfType(key, 99) ? this.tags.get(key).doubleValue() : 0.0D;
   }

   public String getString(String key) {
      return this.hasTagOfType(key, 8) ? ((StringTag)this.tags.get(key)).getString() : "";
   }

   public byte[] getByteArray(String key) {
      return this.hasTagOfType(key, 7) ? ((ByteArrayTag)this.tags.get(key)).getValue() : new byte[0];
   }

   public int[] getIntArray(String key) {
      return this.hasTagOfType(key, 11) ? ((IntArrayTag)this.tags.get(key)).getValue() : new int[0];
   }

   public CompoundTag getCompound(String key) {
      return this.hasTagOfType(key, 10) ? (CompoundTag)this.tags.get(key) : new CompoundTag();
   }

   /** The named list when its elements have the given type (or it is empty), else a new empty list. */
   public NbtList getList(String key, int type) {
      if (this.hasTagOfType(key, 9)) {
         NbtList list = (NbtList)this.tags.get(key);
         if (list.isEmpty() || list.getElementType() == type) {
            return list;
         }
      }
      return new NbtList();
   }

   public boolean getBoolean(String key) {
      return this.getByte(key) != 0;
   }

   public void remove(String key) {
      this.tags.remove(key);
   }

   @Override
   public boolean isEmpty() {
      return this.tags.isEmpty();
   }

   /** Copies every entry of the other compound in, merging nested compounds. */
   public void merge(CompoundTag other) {
      for (String key : other.tags.keySet()) {
         Tag tag = other.tags.get(key);
         if (tag.getId() == 10 && this.hasTagOfType(key, 10)) {
            this.getCompound(key).merge((CompoundTag)tag);
         } else {
            this.put(key, tag.copy());
         }
      }
   }

   @Override
   public CompoundTag copy() {
      CompoundTag copy = new CompoundTag();
      for (Map.Entry<String, Tag> entry : this.tags.entrySet()) {
         copy.put(entry.getKey(), entry.getValue().copy());
      }
      return copy;
   }

   @Override
   public boolean equals(Object other) {
      return super.equals(other) && this.tags.equals(((CompoundTag)other).tags);
   }

   @Override
   public int hashCode() {
      return super.hashCode() ^ this.tags.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("{");
      for (Map.Entry<String, Tag> entry : this.tags.entrySet()) {
         if (builder.length() != 1) {
            builder.append(',');
         }
         // Keys are written as they stand, where the game quotes a key holding characters other
         // than letters, digits and . _ + -.
         builder.append(entry.getKey()).append(':').append(entry.getValue());
      }
      return builder.append('}').toString();
   }
}
