// Stand-in for the game's use-entity packet: attack an entity, or interact with it by hand, maybe at a point on it.
package app.core;

import java.io.IOException;

import net.minecraft.entity.Entity;

/**
 * Unlike the game's packet, this stub cannot look its target up in a world; it only keeps the
 * entity id.
 */
public class UseEntityPacket implements PacketCodec<PacketHandler2> {
   private int entityId;
   private Action action;
   private Hand hand;
   private Vec3 hitVec;

   public UseEntityPacket() {
   }

   public UseEntityPacket(Entity target) {
      this.entityId = target.getEntityId();
      this.action = Action.ATTACK;
   }

   public UseEntityPacket(Entity target, Hand hand) {
      this.entityId = target.getEntityId();
      this.action = Action.INTERACT;
      this.hand = hand;
   }

   public UseEntityPacket(Entity target, Hand hand, Vec3 hitVec) {
      this.entityId = target.getEntityId();
      this.action = Action.INTERACT_AT;
      this.hand = hand;
      this.hitVec = hitVec;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readVarInt();
      this.action = buf.readEnum(Action.class);
      if (this.action == Action.INTERACT_AT) {
         this.hitVec = new Vec3(buf.readFloat(), buf.readFloat(), buf.readFloat());
      }

      if (this.action != Action.ATTACK) {
         this.hand = buf.readEnum(Hand.class);
      }
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
      buf.writeEnum(this.action);
      if (this.action == Action.INTERACT_AT) {
         buf.writeFloat((float)this.hitVec.xCoord);
         buf.writeFloat((float)this.hitVec.yCoord);
         buf.writeFloat((float)this.hitVec.zCoord);
      }

      if (this.action != Action.ATTACK) {
         buf.writeEnum(this.hand);
      }
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.processUseEntity(this);
   }

   public Action getAction() {
      return this.action;
   }

   public Hand getHand() {
      return this.hand;
   }

   public Vec3 getHitVec() {
      return this.hitVec;
   }

   public static enum Action {
      INTERACT,
      ATTACK,
      INTERACT_AT;
   }
}
