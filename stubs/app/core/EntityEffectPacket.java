// Stand-in for the game's entity effect packet: an entity id and one of its potion effects.
package app.core;

import java.io.IOException;

public class EntityEffectPacket implements PacketCodec<PacketHandler2> {
   private int entityId;
   private EffectInstance effect;

   public EntityEffectPacket() {
   }

   public EntityEffectPacket(int entityId, EffectInstance effect) {
      this.entityId = entityId;
      this.effect = effect;
   }

   public int getEntityId() {
      return this.entityId;
   }

   public EffectInstance getEffect() {
      return this.effect;
   }

   /**
    * Only the entity id crosses the wire here; the game also sends the effect's id, amplifier,
    * duration and flags.
    */
   @Override
   public void encode(PacketBuffer buffer) throws IOException {
      this.entityId = buffer.readVarInt();
   }

   @Override
   public void decode(PacketBuffer buffer) throws IOException {
      buffer.writeVarInt(this.entityId);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
   }
}
