// Stand-in for the game's open-window packet: a window's id, kind, title and number of slots.
package app.core;

import java.io.IOException;

public class EntityInfo implements PacketCodec<PacketHandler3> {
   private int windowId;
   private String guiId;
   private ConfigNode title;
   private int slotCount;
   private int entityId;

   public EntityInfo() {
   }

   public EntityInfo(int windowId, String guiId, ConfigNode title) {
      this(windowId, guiId, title, 0);
   }

   public EntityInfo(int windowId, String guiId, ConfigNode title, int slotCount) {
      this.windowId = windowId;
      this.guiId = guiId;
      this.title = title;
      this.slotCount = slotCount;
   }

   // A horse's window also names the horse.
   public EntityInfo(int windowId, String guiId, ConfigNode title, int slotCount, int entityId) {
      this(windowId, guiId, title, slotCount);
      this.entityId = entityId;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.windowId = buf.readUnsignedByte();
      this.guiId = buf.readString(32);
      this.title = buf.readTextComponent();
      this.slotCount = buf.readUnsignedByte();
      if ("EntityHorse".equals(this.guiId)) {
         this.entityId = buf.readInt();
      }
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeByte(this.windowId);
      buf.writeString(this.guiId);
      buf.writeTextComponent(this.title);
      buf.writeByte(this.slotCount);
      if ("EntityHorse".equals(this.guiId)) {
         buf.writeInt(this.entityId);
      }
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }

   public int getWindowId() {
      return this.windowId;
   }

   public String getGuiId() {
      return this.guiId;
   }

   public ConfigNode getTitle() {
      return this.title;
   }

   public int getSlotCount() {
      return this.slotCount;
   }

   public int getEntityId() {
      return this.entityId;
   }
}
