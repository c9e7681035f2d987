// Stand-in for the vindicator's filter of what it may go after when it has no other target: living things it can attack.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class VindicatorTargetPredicate implements Predicate<Entity> {
   @Override
   public boolean apply(@Nullable Entity entity) {
      return entity instanceof BaseLivingEntity && ((BaseLivingEntity)entity).canBeTargeted();
   }
}
