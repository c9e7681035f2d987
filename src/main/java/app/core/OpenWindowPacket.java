/*
 * Network message describing a window to open: its title, window id, window type, title flag, slot
 * count and inventory type. encode fills the fields from a buffer and decode writes them back in
 * the same order, which both sides must keep in step. setTarget passes the message to its handler.
 */
package app.core;

import java.io.IOException;

public class OpenWindowPacket implements PacketCodec<PacketHandler2> {
   private String title;
   private int windowId;
   private ChatVisibility windowType;
   private boolean useTitle;
   private int slotCount;
   private MainHand inventoryType;

   public OpenWindowPacket() {
   }

   public OpenWindowPacket(String titleIn, int windowIdIn, ChatVisibility windowTypeIn, boolean useTitleIn, int slotCountIn, MainHand inventoryTypeIn) {
      this.title = titleIn;
      this.windowId = windowIdIn;
      this.windowType = windowTypeIn;
      this.useTitle = useTitleIn;
      this.slotCount = slotCountIn;
      this.inventoryType = inventoryTypeIn;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      // The title is read with a length limit of 16. The id is read as a signed byte and the slot
      // count as an unsigned one, from 0 to 255.
      this.title = buf.readString(16);
      this.windowId = buf.readByte();
      this.windowType = buf.readEnum(ChatVisibility.class);
      this.useTitle = buf.readBoolean();
      this.slotCount = buf.readUnsignedByte();
      this.inventoryType = buf.readEnum(MainHand.class);
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeString(this.title);
      // writeByte keeps only the low 8 bits of each int.
      buf.writeByte(this.windowId);
      buf.writeEnum(this.windowType);
      buf.writeBoolean(this.useTitle);
      buf.writeByte(this.slotCount);
      buf.writeEnum(this.inventoryType);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.handleOpenWindow(this);
   }

   public String getTitle() {
      return this.title;
   }

   public ChatVisibility getWindowType() {
      return this.windowType;
   }

   public boolean isUseTitle() {
      return this.useTitle;
   }

   public int getSlotCount() {
      return this.slotCount;
   }

   public MainHand getInventoryType() {
      return this.inventoryType;
   }
}
