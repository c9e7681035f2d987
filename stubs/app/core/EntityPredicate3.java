// Stand-in for the selector's type test: the entity is of the named kind (a player of "player"), or not of it when negated.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityPredicate3 implements Predicate<Entity> {
   private final ResourceLocation type;
   private final boolean negate;

   public EntityPredicate3(ResourceLocation type, boolean negate) {
      this.type = type;
      this.negate = negate;
   }

   @Override
   public boolean apply(@Nullable Entity entity) {
      return entity != null && this.type.equals(entity instanceof AbstractPlayer ? EntityRegistry2.PLAYER : EntityRegistry2.getKey(entity)) != this.negate;
   }
}
