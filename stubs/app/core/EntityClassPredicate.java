// Stand-in for the parrot's filter of mobs it may imitate: those, not silent, whose kind has an imitation sound.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class EntityClassPredicate implements Predicate<MobEntity> {
   @Override
   public boolean apply(@Nullable MobEntity mob) {
      return mob != null && !mob.isSilent() && VariantCreature.variantByEntityId.containsKey(EntityRegistry2.registry.getId(mob.getClass()));
   }
}
