// Stand-in for the game's filter of hanging entities (paintings, item frames), which may not overlap each other.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class PlayerEntityPredicate implements Predicate<Entity> {
   @Override
   public boolean apply(@Nullable Entity entity) {
      return entity instanceof AbstractHangingEntity;
   }
}
