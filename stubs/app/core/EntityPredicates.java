// Stand-in for the game's entity filters used when searching the world for entities.
package app.core;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;

public final class EntityPredicates {
   public static final Predicate<Entity> IS_ENTITY_VALID = new Predicate<Entity>() {
      @Override
      public boolean apply(Entity entity) {
         return entity.isEntityAlive();
      }
   };
   /** Live entities that hold an inventory (the detector rail reads the first such cart as one). */
   public static final Predicate<Entity> HAS_INVENTORY = new Predicate<Entity>() {
      @Override
      public boolean apply(Entity entity) {
         return entity instanceof Inventory && entity.isEntityAlive();
      }
   };
   public static final Predicate<Entity> NOT_SPECTATOR = new Predicate<Entity>() {
      @Override
      public boolean apply(Entity entity) {
         return !(entity instanceof AbstractPlayer) || !((AbstractPlayer)entity).isSpectator();
      }
   };
   public static final Predicate<Entity> CAN_BE_COLLIDED = new Predicate<Entity>() {
      @Override
      public boolean apply(Entity entity) {
         return entity.isEntityAlive() && entity.canBeCollidedWith();
      }
   };

   private EntityPredicates() {
   }

   public static Predicate<Entity> isCollidableWith(final Entity self) {
      return new Predicate<Entity>() {
         @Override
         public boolean apply(Entity entity) {
            return entity != self && CAN_BE_COLLIDED.apply(entity);
         }
      };
   }

   /** Entities that do not ride the same vehicle as the given one. */
   public static Predicate<Entity> isNotRidingWith(final Entity self) {
      return new Predicate<Entity>() {
         @Override
         public boolean apply(Entity entity) {
            return entity.getLowestRidingEntity() != self.getLowestRidingEntity();
         }
      };
   }
}
