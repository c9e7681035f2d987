// Stand-in for the selector's ordering: nearest to the given point first.
package app.core;

import java.util.Comparator;

import net.minecraft.entity.Entity;

public class EntityDistanceComparator implements Comparator<Entity> {
   private final Vec3 center;

   public EntityDistanceComparator(Vec3 center) {
      this.center = center;
   }

   @Override
   public int compare(Entity first, Entity second) {
      return Double.compare(first.getDistanceSq(this.center.xCoord, this.center.yCoord, this.center.zCoord), second.getDistanceSq(this.center.xCoord, this.center.yCoord, this.center.zCoord));
   }
}
