// Stand-in for the selector's volume test: the entity's box overlaps the given box.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class BoundingBoxPredicate implements Predicate<Entity> {
   private final AxisAlignedBox box;

   public BoundingBoxPredicate(AxisAlignedBox box) {
      this.box = box;
   }

   @Override
   public boolean apply(@Nullable Entity entity) {
      return entity != null && entity.getEntityBoundingBox().intersects(this.box);
   }
}
