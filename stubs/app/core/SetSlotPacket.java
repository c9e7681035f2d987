// Stand-in for the game's entity action packet: which entity, what action, and an extra value (a jump's strength).
package app.core;

import java.io.IOException;

import net.minecraft.entity.Entity;

public class SetSlotPacket implements PacketCodec<PacketHandler2> {
   /**
    * The game's packet turns this id back into an entity through a world; no getter reads it here.
    */
   private int entityId;
   private PlayerAction action;
   private int auxData;

   public SetSlotPacket() {
   }

   public SetSlotPacket(Entity entity, PlayerAction action) {
      this(entity, action, 0);
   }

   public SetSlotPacket(Entity entity, PlayerAction action, int auxData) {
      this.entityId = entity.getEntityId();
      this.action = action;
      this.auxData = auxData;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readVarInt();
      this.action = buf.readEnum(PlayerAction.class);
      this.auxData = buf.readVarInt();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
      buf.writeEnum(this.action);
      buf.writeVarInt(this.auxData);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.processEntityAction(this);
   }

   public PlayerAction getAction() {
      return this.action;
   }

   public int getAuxData() {
      return this.auxData;
   }
}
