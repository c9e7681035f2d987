// Stand-in for the game's combat packet: a fight starts, ends (and how long it took), or the player died (and why).
package app.core;

import java.io.IOException;

/**
 * Carries only what each event needs: nothing for ENTER_COMBAT, duration and killer id for
 * END_COMBAT, player id, killer id and message for ENTITY_DIED; no killer is sent as -1. encode
 * reads, decode writes.
 */
public class CombatEventPacket implements PacketCodec<PacketHandler3> {
   private CombatEventType eventType;
   private int playerId;
   private int entityId;
   private int duration;
   private ConfigNode deathMessage;

   public CombatEventPacket() {
   }

   public CombatEventPacket(CombatTracker tracker, CombatEventType eventType) {
      this(tracker, eventType, true);
   }

   public CombatEventPacket(CombatTracker tracker, CombatEventType eventType, boolean withMessage) {
      this.eventType = eventType;
      BaseLivingEntity killer = tracker.getBestKiller();
      if (eventType == CombatEventType.END_COMBAT) {
         this.duration = tracker.getCombatDuration();
         this.entityId = killer == null ? -1 : killer.getEntityId();
      } else if (eventType == CombatEventType.ENTITY_DIED) {
         this.playerId = tracker.getEntity().getEntityId();
         this.entityId = killer == null ? -1 : killer.getEntityId();
         this.deathMessage = withMessage ? tracker.getDeathMessage() : new TextComponent("");
      }
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.eventType = buf.readEnum(CombatEventType.class);
      if (this.eventType == CombatEventType.END_COMBAT) {
         this.duration = buf.readVarInt();
         this.entityId = buf.readInt();
      } else if (this.eventType == CombatEventType.ENTITY_DIED) {
         this.playerId = buf.readVarInt();
         this.entityId = buf.readInt();
         this.deathMessage = buf.readTextComponent();
      }
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeEnum(this.eventType);
      if (this.eventType == CombatEventType.END_COMBAT) {
         buf.writeVarInt(this.duration);
         buf.writeInt(this.entityId);
      } else if (this.eventType == CombatEventType.ENTITY_DIED) {
         buf.writeVarInt(this.playerId);
         buf.writeInt(this.entityId);
         buf.writeTextComponent(this.deathMessage);
      }
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
