// Stand-in for the game's item durability listeners of one player: grants each criterion whose instance matches.
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class ListenerManager {
   private final PlayerAdvancements advancements;
   private final Set<TypedEntry<ItemDurabilityInstance>> listeners = Sets.newHashSet();

   public ListenerManager(PlayerAdvancements advancements) {
      this.advancements = advancements;
   }

   public boolean isEmpty() {
      return this.listeners.isEmpty();
   }

   public void addListener(TypedEntry<ItemDurabilityInstance> listener) {
      this.listeners.add(listener);
   }

   public void removeListener(TypedEntry<ItemDurabilityInstance> listener) {
      this.listeners.remove(listener);
   }

   public void notifyListeners(ItemStack stack, int newDamage) {
      List<TypedEntry<ItemDurabilityInstance>> matching = Lists.newArrayList();
      for (TypedEntry<ItemDurabilityInstance> listener : this.listeners) {
         if (listener.getValue().test(stack, newDamage)) {
            matching.add(listener);
         }
      }
      for (TypedEntry<ItemDurabilityInstance> listener : matching) {
         listener.grantCriterion(this.advancements);
      }
   }
}
