/*
 * Keeps a set of recipe-filter listeners and, for each crafted recipe, notifies the listeners
 * whose filter matches. Adding an entry that is already present has no effect.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class RecipeListenerSet {
   private final PlayerAdvancements advancements;
   private final Set<TypedEntry<SingleTargetFilter>> listeners = Sets.newHashSet();

   public RecipeListenerSet(PlayerAdvancements advancements) {
      this.advancements = advancements;
   }

   public boolean isEmpty() {
      return this.listeners.isEmpty();
   }

   public void addListener(TypedEntry<SingleTargetFilter> listener) {
      this.listeners.add(listener);
   }

   public void removeListener(TypedEntry<SingleTargetFilter> listener) {
      this.listeners.remove(listener);
   }

   public void dispatch(CraftingRecipe recipe) {
      // Matches are gathered first and notified afterwards, so the set is not being iterated while
      // notify runs. The list is created only on the first match.
      List<TypedEntry<SingleTargetFilter>> matching = null;

      for(TypedEntry<SingleTargetFilter> listener : this.listeners) {
         if (listener.getValue().matches(recipe)) {
            if (matching == null) {
               matching = Lists.newArrayList();
            }

            matching.add(listener);
         }
      }

      if (matching != null) {
         for(TypedEntry<SingleTargetFilter> matched : matching) {
            matched.notify(this.advancements);
         }
      }

   }
}
