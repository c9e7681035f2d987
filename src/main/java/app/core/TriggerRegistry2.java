/*
 * Keeps a set of filter entries tied to one PlayerAdvancements instance. fireMatching grants the
 * criterion of each entry whose filter matches the given stack.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class TriggerRegistry2
{
    private final PlayerAdvancements game;
    /**
     * A HashSet, so adding an equal entry twice keeps a single one.
     */
    private final Set<TypedEntry<FilterWrapper>> listeners = Sets.newHashSet();

    public TriggerRegistry2(PlayerAdvancements game)
    {
        this.game = game;
    }

    public boolean isEmpty()
    {
        return this.listeners.isEmpty();
    }

    public void addListener(TypedEntry<FilterWrapper> listener)
    {
        this.listeners.add(listener);
    }

    public void removeListener(TypedEntry<FilterWrapper> listener)
    {
        this.listeners.remove(listener);
    }

    public void fireMatching(ItemStack stack)
    {
        // Matches are gathered first and granted only after the scan, so a grant that changes the
        // set does not break the set's iterator.
        List<TypedEntry<FilterWrapper>> list = null;

        for (TypedEntry<FilterWrapper> entry : this.listeners)
        {
            if (entry.getValue().matches(stack))
            {
                // The list is created lazily. When nothing matches, no list is made and nothing is
                // granted.
                if (list == null)
                {
                    list = Lists.newArrayList();
                }

                list.add(entry);
            }
        }

        if (list != null)
        {
            for (TypedEntry<FilterWrapper> listener : list)
            {
                listener.grantCriterion(this.game);
            }
        }
    }
}
