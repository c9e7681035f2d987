// Stand-in for the game's target sorter: orders entities by squared distance from one entity.
package app.core;

import java.util.Comparator;

import net.minecraft.entity.Entity;

public class DistanceComparator implements Comparator<Entity> {
   private final Entity origin;

   public DistanceComparator(Entity origin) {
      this.origin = origin;
   }

   @Override
   public int compare(Entity first, Entity second) {
      return Double.compare(this.origin.getDistanceSqToEntity(first), this.origin.getDistanceSqToEntity(second));
   }
}
