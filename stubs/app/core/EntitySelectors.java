// Stand-in for the game's marker of monsters (what iron golems and snow golems go after), with its filter
// that answers whether an entity is one.
package app.core;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;

public interface EntitySelectors {
   Predicate<Entity> NOT_SPECTATING = new Predicate<Entity>() {
      @Override
      public boolean apply(Entity entity) {
         return entity instanceof EntitySelectors;
      }
   };
}
