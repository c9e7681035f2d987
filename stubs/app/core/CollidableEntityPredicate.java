// Stand-in for the armour stand's filter of what pushes it: rideable minecarts.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class CollidableEntityPredicate implements Predicate<Entity> {
   @Override
   public boolean apply(@Nullable Entity entity) {
      return entity instanceof Input && ((Input)entity).getMinecartType() == MinecartType.RIDEABLE;
   }
}
