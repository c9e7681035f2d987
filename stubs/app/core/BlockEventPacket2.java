// Stand-in for one of the game's packets to the client, as the client handler names it.
package app.core;

import java.io.IOException;

public class BlockEventPacket2 implements PacketCodec<PacketHandler3> {
   private int windowId;
   private int slot;
   private ItemStack item = ItemStack.EMPTY;

   public BlockEventPacket2() {
   }

   /** Sets the stack in a slot of a window; window -1 with slot -1 is the cursor stack. */
   public BlockEventPacket2(int windowId, int slot, ItemStack item) {
      this.windowId = windowId;
      this.slot = slot;
      this.item = item.copy();
   }

   public int getWindowId() {
      return this.windowId;
   }

   public int getSlot() {
      return this.slot;
   }

   public ItemStack getStack() {
      return this.item;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      buf.writeByte(this.windowId);
      buf.writeShort(this.slot);
      buf.writeItemStack(this.item);
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      this.windowId = buf.readByte();
      this.slot = buf.readShort();
      this.item = buf.readItemStack();
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
