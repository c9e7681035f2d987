/*
 * Holds the advancement listeners for one player's trigger. trigger tests each listener's
 * predicate against the player, entity and damage source, then grants the criterion of every
 * match.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;

public class TriggerRegistry {
	private final PlayerAdvancements context;
	/**
	 * A hash set, so adding a listener that is already present changes nothing.
	 */
	private final Set<TypedEntry<CombinedEntityPredicate>> listeners = Sets.newHashSet();

	public TriggerRegistry(PlayerAdvancements context) {
		this.context = context;
	}

	public boolean isEmpty() {
		return this.listeners.isEmpty();
	}

	public void add(TypedEntry<CombinedEntityPredicate> listener) {
		this.listeners.add(listener);
	}

	public void remove(TypedEntry<CombinedEntityPredicate> listener) {
		this.listeners.remove(listener);
	}

	public void trigger(ServerPlayer user, Entity entity, DamageSource damageSource) {
		List<TypedEntry<CombinedEntityPredicate>> list = null;

		for (TypedEntry<CombinedEntityPredicate> typedentry : this.listeners) {
			if (typedentry.getValue().test(user, entity, damageSource)) {
				// The list is created only on the first match, so a call with no matches allocates
				// nothing.
				if (list == null) {
					list = Lists.newArrayList();
				}

				list.add(typedentry);
			}
		}

		// Grants run after the loop over the set finishes, so changes that granting makes to the
		// listeners cannot disturb that loop.
		if (list != null) {
			for (TypedEntry<CombinedEntityPredicate> typedentry1 : list) {
				typedentry1.grantCriterion(this.context);
			}
		}
	}
}
