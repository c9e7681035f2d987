// Stand-in for the game's equipment packet: an entity, a slot and the stack in it.
package app.core;

import java.io.IOException;

public class EntityState implements PacketCodec<PacketHandler3> {
   private int entityId;
   private EquipmentSlot slot;
   private ItemStack stack;

   public EntityState() {
   }

   public EntityState(int entityId, EquipmentSlot slot, ItemStack stack) {
      this.entityId = entityId;
      this.slot = slot;
      this.stack = stack.copy();
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readVarInt();
      this.slot = buf.readEnum(EquipmentSlot.class);
      this.stack = buf.readItemStack();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
      buf.writeEnum(this.slot);
      buf.writeItemStack(this.stack);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
