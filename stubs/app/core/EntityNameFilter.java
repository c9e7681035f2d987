// Stand-in for the selector's name test: the entity's name is the one given, or is not when negated.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityNameFilter implements Predicate<Entity> {
   private final String name;
   private final boolean negate;

   public EntityNameFilter(String name, boolean negate) {
      this.name = name;
      this.negate = negate;
   }

   @Override
   public boolean apply(@Nullable Entity entity) {
      return entity != null && entity.getName().equals(this.name) != this.negate;
   }
}
