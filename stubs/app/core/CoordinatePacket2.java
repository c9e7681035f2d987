// Stand-in for the game's window packet that changes one value of a window: a property's value, or the stack in a slot.
package app.core;

import java.io.IOException;

/**
 * Holds a window property value or a copied slot stack, flagged by a boolean after the window id
 * and index; encode reads this layout and decode writes it.
 */
public class CoordinatePacket2 implements PacketCodec<PacketHandler3> {
   private int windowId;
   private int index;
   private int value;
   private ItemStack stack = ItemStack.EMPTY;
   private boolean isStack;

   public CoordinatePacket2() {
   }

   public CoordinatePacket2(int windowId, int property, int value) {
      this.windowId = windowId;
      this.index = property;
      this.value = value;
   }

   public CoordinatePacket2(int windowId, int slot, ItemStack stack) {
      this.windowId = windowId;
      this.index = slot;
      this.stack = stack.copy();
      this.isStack = true;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.windowId = buf.readUnsignedByte();
      this.index = buf.readShort();
      this.isStack = buf.readBoolean();
      if (this.isStack) {
         this.stack = buf.readItemStack();
      } else {
         this.value = buf.readShort();
      }
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeByte(this.windowId);
      buf.writeShort(this.index);
      buf.writeBoolean(this.isStack);
      if (this.isStack) {
         buf.writeItemStack(this.stack);
      } else {
         buf.writeShort(this.value);
      }
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
