/*
 * Holds inventory-predicate entries for one owner. When notified with an inventory, it grants the
 * criterion of each entry whose predicate matches, passing the owner.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class EventListenerSet2 {
   private final PlayerAdvancements owner;
   /**
    * A hash set, so adding an equal entry twice keeps one copy and the notify order is
    * unspecified.
    */
   private final Set<TypedEntry<InventoryPredicate>> listeners = Sets.newHashSet();

   public EventListenerSet2(PlayerAdvancements playerAdvancements) {
      this.owner = playerAdvancements;
   }

   public boolean hasNoListeners() {
      return this.listeners.isEmpty();
   }

   public void addListener(TypedEntry<InventoryPredicate> listener) {
      this.listeners.add(listener);
   }

   public void removeListener(TypedEntry<InventoryPredicate> listener) {
      this.listeners.remove(listener);
   }

   public void notifyListeners(PlayerInventory inventory) {
      List<TypedEntry<InventoryPredicate>> list = null;

      for (TypedEntry<InventoryPredicate> inventoryPredicateTypedEntry : this.listeners) {
         if (inventoryPredicateTypedEntry.getValue().matches(inventory)) {
            // The list is created only on the first match, so a call with no matches allocates
            // nothing.
            if (list == null) {
               list = Lists.newArrayList();
            }

            list.add(inventoryPredicateTypedEntry);
         }
      }

      // Granting runs in a second pass, after the hash set is no longer being iterated, so changes
      // to the set during granting cannot disturb the matching loop.
      if (list != null) {
         for (TypedEntry<InventoryPredicate> inventoryPredicateTypedEntry : list) {
            inventoryPredicateTypedEntry.grantCriterion(this.owner);
         }
      }

   }
}
