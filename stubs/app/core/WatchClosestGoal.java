// Stand-in for the game's goal of looking at the nearest entity of a kind; no behaviour beyond the goal base here.
package app.core;

import net.minecraft.entity.Entity;

public class WatchClosestGoal extends Goal {
   protected final MobEntity mob;
   protected final Class<? extends Entity> watchedClass;
   protected final float maxDistance;

   public WatchClosestGoal(MobEntity mob, Class<? extends Entity> watchedClass, float maxDistance) {
      this.mob = mob;
      this.watchedClass = watchedClass;
      this.maxDistance = maxDistance;
   }
}
