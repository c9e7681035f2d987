// Stand-in for the game's window-items packet: every slot of a window at once.
package app.core;

import java.io.IOException;
import java.util.List;

public class WindowItemsPacket implements PacketCodec<PacketHandler3> {
   private int windowId;
   private List<ItemStack> items;

   public WindowItemsPacket() {
   }

   public WindowItemsPacket(int windowId, FilledList<ItemStack> items) {
      this.windowId = windowId;
      this.items = FilledList.withSize(items.size(), ItemStack.EMPTY);
      for (int i = 0; i < items.size(); i++) {
         this.items.set(i, items.get(i).copy());
      }
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.windowId = buf.readUnsignedByte();
      int count = buf.readShort();
      this.items = FilledList.withSize(count, ItemStack.EMPTY);
      for (int i = 0; i < count; i++) {
         this.items.set(i, buf.readItemStack());
      }
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeByte(this.windowId);
      buf.writeShort(this.items.size());
      for (ItemStack stack : this.items) {
         buf.writeItemStack(stack);
      }
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }

   public List<ItemStack> getItems() {
      return this.items;
   }
}
