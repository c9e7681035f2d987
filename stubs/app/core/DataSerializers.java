// Stand-in for the game's table of synced entity data serializers, one for each kind of value.
package app.core;

import com.google.common.base.Optional;

import java.util.UUID;

public class DataSerializers {
   public static final PacketSerializer<Byte> byteSerializer = new ByteSerializer();
   public static final PacketSerializer<Direction> vec3Serializer = new NbtCompoundSerializer();
   public static final PacketSerializer<Integer> intSerializer = new Simple<Integer>() {
      @Override
      public void write(PacketBuffer buf, Integer value) {
         buf.writeVarInt(value);
      }

      @Override
      public Integer read(PacketBuffer buf) {
         return buf.readVarInt();
      }
   };
   public static final PacketSerializer<Float> floatSerializer = new Simple<Float>() {
      @Override
      public void write(PacketBuffer buf, Float value) {
         buf.writeFloat(value);
      }

      @Override
      public Float read(PacketBuffer buf) {
         return buf.readFloat();
      }
   };
   public static final PacketSerializer<Boolean> booleanSerializer = new Simple<Boolean>() {
      @Override
      public void write(PacketBuffer buf, Boolean value) {
         buf.writeBoolean(value);
      }

      @Override
      public Boolean read(PacketBuffer buf) {
         return buf.readBoolean();
      }
   };
   public static final PacketSerializer<Optional<BlockPos>> optionalBlockSerializer = new Simple<Optional<BlockPos>>() {
      @Override
      public void write(PacketBuffer buf, Optional<BlockPos> value) {
         buf.writeBoolean(value.isPresent());
         if (value.isPresent()) {
            buf.writeBlockPos(value.get());
         }
      }

      @Override
      public Optional<BlockPos> read(PacketBuffer buf) {
         return buf.readBoolean() ? Optional.of(buf.readBlockPos()) : Optional.<BlockPos>absent();
      }
   };
   public static final PacketSerializer<Optional<UUID>> optionalUuidSerializer = new Simple<Optional<UUID>>() {
      @Override
      public void write(PacketBuffer buf, Optional<UUID> value) {
         buf.writeBoolean(value.isPresent());
         if (value.isPresent()) {
            buf.writeUniqueId(value.get());
         }
      }

      @Override
      public Optional<UUID> read(PacketBuffer buf) {
         return buf.readBoolean() ? Optional.of(buf.readUniqueId()) : Optional.<UUID>absent();
      }
   };

   public static final PacketSerializer<ItemStack> itemStackSerializer = new PacketSerializer<ItemStack>() {
      @Override
      public void write(PacketBuffer buf, ItemStack value) {
         buf.writeItemStack(value);
      }

      @Override
      public ItemStack read(PacketBuffer buf) throws java.io.IOException {
         return buf.readItemStack();
      }

      @Override
      public TypeHolder<ItemStack> getSerializer(int id) {
         return new TypeHolder<>(id, this);
      }

      @Override
      public ItemStack copy(ItemStack value) {
         return value.copy();
      }
   };

   public static final PacketSerializer<Rotations> rotationSerializer = new Simple<Rotations>() {
      @Override
      public void write(PacketBuffer buf, Rotations value) {
         buf.writeFloat(value.getX());
         buf.writeFloat(value.getY());
         buf.writeFloat(value.getZ());
      }

      @Override
      public Rotations read(PacketBuffer buf) {
         return new Rotations(buf.readFloat(), buf.readFloat(), buf.readFloat());
      }
   };

   // A serializer of an immutable value: a copy is the value itself.
   abstract static class Simple<T> implements PacketSerializer<T> {
      @Override
      public TypeHolder<T> getSerializer(int id) {
         return new TypeHolder<>(id, this);
      }

      @Override
      public T copy(T value) {
         return value;
      }
   }

   // The serializers by the id that a data entry names on the wire.
   private static final java.util.List<PacketSerializer<?>> BY_ID = java.util.Arrays.<PacketSerializer<?>>asList(byteSerializer, intSerializer, floatSerializer, booleanSerializer, vec3Serializer, optionalBlockSerializer, optionalUuidSerializer);

   /**
    * The ids here are not the game's: its registry puts the string and text serializers at 3 and
    * 4, and it also registers item stacks and rotations, which are missing from BY_ID, so this
    * gives -1 for those two serializers.
    */
   public static int getSerializerId(PacketSerializer<?> serializer) {
      return BY_ID.indexOf(serializer);
   }

   public static PacketSerializer<?> getSerializer(int id) {
      return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null;
   }
}
