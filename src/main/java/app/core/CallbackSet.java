/*
 * Keeps a set of entries tied to one PlayerAdvancements instance, and notifyListeners grants each
 * entry's criterion to that instance.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Set;

public class CallbackSet
{
    private final PlayerAdvancements game;
    private final Set<TypedEntry<SimpleBlock>> callbacks = Sets.newHashSet();

    public CallbackSet(PlayerAdvancements game)
    {
        this.game = game;
    }

    public boolean isEmpty()
    {
        return this.callbacks.isEmpty();
    }

    public void add(TypedEntry<SimpleBlock> listener)
    {
        this.callbacks.add(listener);
    }

    public void remove(TypedEntry<SimpleBlock> listener)
    {
        this.callbacks.remove(listener);
    }

    public void notifyListeners()
    {
        // The loop runs over a copy of the set, so a grantCriterion call that adds or removes
        // entries here does not disturb the iteration.
        for (TypedEntry<SimpleBlock> typedentry : Lists.newArrayList(this.callbacks))
        {
            typedentry.grantCriterion(this.game);
        }
    }
}
