// Stand-in for the game's mob senses: whether the mob can see another entity, remembered until the next tick.
package app.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class MobSenses {
   private final MobEntity mob;
   private final List<Entity> seen = new ArrayList<>();
   private final List<Entity> unseen = new ArrayList<>();

   public MobSenses(MobEntity mob) {
      this.mob = mob;
   }

   public void clearSensingCache() {
      this.seen.clear();
      this.unseen.clear();
   }

   public boolean canSee(Entity entity) {
      if (this.seen.contains(entity)) {
         return true;
      } else if (this.unseen.contains(entity)) {
         return false;
      }
      boolean visible = this.mob.canEntityBeSeen(entity);
      (visible ? this.seen : this.unseen).add(entity);
      return visible;
   }
}
