// Stand-in for the game's synced entity data: values by key, marked dirty on change, the owner told of each change.
package app.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataStore {
   private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
   private final Entity entity;
   private final Map<Integer, Object> values = new LinkedHashMap<>();
   private final Map<Integer, TypeHolder<?>> keys = new HashMap<>();
   private boolean dirty;

   public EntityDataStore(Entity entity) {
      this.entity = entity;
   }

   // Ids follow on from those of the superclasses, so a subclass's keys never clash with its parent's.
   public static <T> DataParameter<T> defineId(Class<?> owner, PacketSerializer<T> serializer) {
      // Ids are handed out here with no upper bound, unlike the game, which throws once a class's
      // next id would pass 254.
      int id = nextId(owner);
      NEXT_IDS.put(owner, id + 1);
      return new DataParameter<>(id, serializer);
   }

   public static <T> DataParameter<T> createKey(Class<?> owner, PacketSerializer<T> serializer) {
      return defineId(owner, serializer);
   }

   private static int nextId(Class<?> owner) {
      for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
         Integer next = NEXT_IDS.get(c);
         if (next != null) {
            return next;
         }
      }
      return 0;
   }

   public <T> void register(TypeHolder<T> key, T value) {
      if (this.values.containsKey(key.getId())) {
         throw new IllegalArgumentException("Duplicate id value for " + key.getId() + "!");
      }
      this.values.put(key.getId(), value);
      this.keys.put(key.getId(), key);
   }

   @SuppressWarnings("unchecked")
   public <T> T get(TypeHolder<T> key) {
      if (!this.values.containsKey(key.getId())) {
         throw new IllegalArgumentException("Unknown data key " + key.getId());
      }
      return (T)this.values.get(key.getId());
   }

   public <T> void set(TypeHolder<T> key, T value) {
      Object old = this.get(key);
      if (old == null ? value != null : !old.equals(value)) {
         this.values.put(key.getId(), value);
         this.entity.notifyDataManagerChange(key);
         this.dirty = true;
      }
   }

   /**
    * The key is ignored in this stub, which only sets the store-wide flag; the game also marks
    * that key's own entry dirty.
    */
   public <T> void setDirty(TypeHolder<T> key) {
      this.dirty = true;
   }

   public boolean isDirty() {
      return this.dirty;
   }

   public boolean isEmpty() {
      return this.values.isEmpty();
   }

   // On the wire each entry is its id, its serializer's id and its value; 255 ends the list.
   @SuppressWarnings("unchecked")
   public void writeAll(PacketBuffer buf) {
      for (Map.Entry<Integer, Object> entry : this.values.entrySet()) {
         PacketSerializer<Object> serializer = (PacketSerializer<Object>)this.keys.get(entry.getKey()).getSerializer();
         buf.writeByte(entry.getKey());
         buf.writeVarInt(DataSerializers.getSerializerId(serializer));
         serializer.write(buf, entry.getValue());
      }

      buf.writeByte(255);
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public static java.util.List<Property2<?>> readEntries(PacketBuffer buf) throws java.io.IOException {
      java.util.List<Property2<?>> entries = new java.util.ArrayList<Property2<?>>();
      int id;
      while ((id = buf.readUnsignedByte()) != 255) {
         int serializerId = buf.readVarInt();
         PacketSerializer serializer = DataSerializers.getSerializer(serializerId);
         if (serializer == null) {
            throw new io.netty.handler.codec.DecoderException("Unknown serializer type " + serializerId);
         }

         entries.add(new Property2(serializer.getSerializer(id), serializer.read(buf)));
      }

      // With no entries before the end mark this returns an empty list, where the game's reader
      // returns null.
      return entries;
   }
}
