// Stand-in for the wither's target filter: living things that are not undead.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class UndeadFilter implements Predicate<Entity> {
   @Override
   public boolean apply(@Nullable Entity entity) {
      return entity instanceof BaseLivingEntity && ((BaseLivingEntity)entity).getCreatureAttribute() != MobType.UNDEAD && ((BaseLivingEntity)entity).canBeTargeted();
   }
}
