// Stand-in for the game's packet buffer: a netty buffer with the var-int, string, enum and position codings that packets use.
package app.core;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Wraps a netty buffer rather than being one, as the game's packet buffer is, so any other ByteBuf
 * call has to go through getBuffer.
 */
public class PacketBuffer {
   private final ByteBuf buf;

   public PacketBuffer(ByteBuf buf) {
      this.buf = buf;
   }

   public ByteBuf getBuffer() {
      return this.buf;
   }

   public static int getVarIntSize(int value) {
      for (int i = 1; i < 5; i++) {
         if ((value & -1 << i * 7) == 0) {
            return i;
         }
      }

      return 5;
   }

   public int readVarInt() {
      int value = 0;
      int size = 0;

      byte b;
      do {
         b = this.buf.readByte();
         value |= (b & 127) << size++ * 7;
         if (size > 5) {
            throw new RuntimeException("VarInt too big");
         }
      } while ((b & 128) == 128);

      return value;
   }

   public PacketBuffer writeVarInt(int value) {
      while ((value & -128) != 0) {
         this.buf.writeByte(value & 127 | 128);
         value >>>= 7;
      }

      this.buf.writeByte(value);
      return this;
   }

   public String readString(int maxLength) {
      int length = this.readVarInt();
      if (length > maxLength * 4) {
         throw new DecoderException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 4 + ")");
      } else if (length < 0) {
         throw new DecoderException("The received encoded string buffer length is less than zero! Weird string!");
      }

      String s = this.buf.toString(this.buf.readerIndex(), length, StandardCharsets.UTF_8);
      this.buf.readerIndex(this.buf.readerIndex() + length);
      if (s.length() > maxLength) {
         throw new DecoderException("The received string length is longer than maximum allowed (" + length + " > " + maxLength + ")");
      }

      return s;
   }

   public PacketBuffer writeString(String string) {
      byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
      if (bytes.length > 32767) {
         throw new EncoderException("String too big (was " + bytes.length + " bytes encoded, max " + 32767 + ")");
      }

      this.writeVarInt(bytes.length);
      this.buf.writeBytes(bytes);
      return this;
   }

   public <T extends Enum<T>> T readEnum(Class<T> enumClass) {
      return enumClass.getEnumConstants()[this.readVarInt()];
   }

   public PacketBuffer writeEnum(Enum<?> value) {
      return this.writeVarInt(value.ordinal());
   }

   public <T extends Enum<T>> T readEnumValue(Class<T> enumClass) {
      return this.readEnum(enumClass);
   }

   public PacketBuffer writeEnumValue(Enum<?> value) {
      return this.writeEnum(value);
   }

   public PacketBuffer writeHand(Hand hand) {
      return this.writeEnum(hand);
   }

   public BlockPos readBlockPos() {
      long packed = this.buf.readLong();
      int x = (int)(packed >> 38);
      int y = (int)(packed << 26 >> 52);
      int z = (int)(packed << 38 >> 38);
      return new BlockPos(x, y, z);
   }

   public PacketBuffer writeBlockPos(BlockPos pos) {
      this.buf.writeLong(((long)pos.getX() & 0x3FFFFFFL) << 38 | ((long)pos.getY() & 0xFFFL) << 26 | (long)pos.getZ() & 0x3FFFFFFL);
      return this;
   }

   public UUID readUniqueId() {
      return new UUID(this.buf.readLong(), this.buf.readLong());
   }

   public PacketBuffer writeUniqueId(UUID id) {
      this.buf.writeLong(id.getMostSignificantBits());
      this.buf.writeLong(id.getLeastSignificantBits());
      return this;
   }

   public UUID readUuid() {
      return this.readUniqueId();
   }

   public PacketBuffer writeUuid(UUID id) {
      return this.writeUniqueId(id);
   }

   public ResourceLocation readResourceLocation() {
      return new ResourceLocation(this.readString(32767));
   }

   public PacketBuffer writeResourceLocation(ResourceLocation location) {
      return this.writeString(location.toString());
   }

   public byte readByte() {
      return this.buf.readByte();
   }

   public short readUnsignedByte() {
      return this.buf.readUnsignedByte();
   }

   public PacketBuffer writeByte(int value) {
      this.buf.writeByte(value);
      return this;
   }

   public boolean readBoolean() {
      return this.buf.readBoolean();
   }

   public PacketBuffer writeBoolean(boolean value) {
      this.buf.writeBoolean(value);
      return this;
   }

   public short readShort() {
      return this.buf.readShort();
   }

   public PacketBuffer writeShort(int value) {
      this.buf.writeShort(value);
      return this;
   }

   public int readInt() {
      return this.buf.readInt();
   }

   public PacketBuffer writeInt(int value) {
      this.buf.writeInt(value);
      return this;
   }

   public long readLong() {
      return this.buf.readLong();
   }

   public PacketBuffer writeLong(long value) {
      this.buf.writeLong(value);
      return this;
   }

   public float readFloat() {
      return this.buf.readFloat();
   }

   public PacketBuffer writeFloat(float value) {
      this.buf.writeFloat(value);
      return this;
   }

   public double readDouble() {
      return this.buf.readDouble();
   }

   public PacketBuffer writeDouble(double value) {
      this.buf.writeDouble(value);
      return this;
   }

   // An item stack: its item id (-1 for none), then count, damage and its tag.
   public PacketBuffer writeItemStack(ItemStack stack) {
      if (stack.isEmpty()) {
         this.writeShort(-1);
      } else {
         this.writeShort(Item.getIdFromItem(stack.getItem()));
         this.writeByte(stack.getCount());
         this.writeShort(stack.getDamage());
         // Writes the tag for every item, whereas the game sends it only for damageable items or
         // items that share their tag, and writes no tag for the rest.
         this.writeCompoundTag(stack.getTag());
      }

      return this;
   }

   public ItemStack readItemStack() throws IOException {
      int id = this.readShort();
      if (id < 0) {
         return ItemStack.EMPTY;
      }

      ItemStack stack = new ItemStack(Item.getItemById(id), this.readByte(), this.readShort());
      stack.setTag(this.readCompoundTag());
      return stack;
   }

   // A compound tag as a nameless root tag, or a single 0 for none.
   public PacketBuffer writeCompoundTag(CompoundTag tag) {
      if (tag == null) {
         this.writeByte(0);
      } else {
         try {
            DataOutputStream out = new DataOutputStream(new ByteBufOutputStream(this.buf));
            out.writeByte(tag.getId());
            out.writeUTF("");
            tag.write(out);
         } catch (IOException e) {
            throw new EncoderException(e);
         }
      }

      return this;
   }

   public CompoundTag readCompoundTag() throws IOException {
      int start = this.buf.readerIndex();
      if (this.buf.readByte() == 0) {
         return null;
      }

      this.buf.readerIndex(start);
      DataInputStream in = new DataInputStream(new ByteBufInputStream(this.buf));
      // Unlike the game, which throws unless the root tag is a compound, this skips whatever type
      // byte comes first and parses the rest as a compound.
      in.readByte();
      in.readUTF();
      CompoundTag tag = new CompoundTag();
      tag.read(in, 0, new NbtSizeTracker(2097152L));
      return tag;
   }

   public ConfigNode readTextComponent() {
      return ComponentSerializer.fromJson(this.readString(32767));
   }

   public PacketBuffer writeTextComponent(ConfigNode component) {
      return this.writeString(ComponentSerializer.toJson(component));
   }
}
