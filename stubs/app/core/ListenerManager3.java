// Stand-in for the nether travel trigger's listeners of one player: those whose criterion is met
// are granted it.
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class ListenerManager3 {
   private final PlayerAdvancements playerAdvancements;
   private final Set<TypedEntry<NetherTravelTriggerInstance>> listeners = Sets.newHashSet();

   public ListenerManager3(PlayerAdvancements playerAdvancements) {
      this.playerAdvancements = playerAdvancements;
   }

   public boolean hasNoListeners() {
      return this.listeners.isEmpty();
   }

   public void addListener(TypedEntry<NetherTravelTriggerInstance> listener) {
      this.listeners.add(listener);
   }

   public void removeListener(TypedEntry<NetherTravelTriggerInstance> listener) {
      this.listeners.remove(listener);
   }

   public void notifyListeners(core.World2 world, Vec3 enteredPos, double x, double y, double z) {
      List<TypedEntry<NetherTravelTriggerInstance>> met = Lists.newArrayList();
      for (TypedEntry<NetherTravelTriggerInstance> listener : this.listeners) {
         if (listener.getValue().test(world, enteredPos, x, y, z)) {
            met.add(listener);
         }
      }
      for (TypedEntry<NetherTravelTriggerInstance> listener : met) {
         listener.grantCriterion(this.playerAdvancements);
      }
   }
}
