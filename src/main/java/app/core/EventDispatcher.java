/*
 * Keeps listener entries for one PlayerAdvancements. On a damage notification, it grants the
 * criterion of every entry whose check accepts the event. Entries live in a HashSet, so adding an
 * equal entry twice keeps one copy, and removing an absent entry does nothing.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class EventDispatcher
{
    private final PlayerAdvancements world;
    private final Set<TypedEntry<DelegatingCollisionCheck>> listeners = Sets.<TypedEntry<DelegatingCollisionCheck>>newHashSet();

    public EventDispatcher(PlayerAdvancements advancements)
    {
        this.world = advancements;
    }

    public boolean isEmpty()
    {
        return this.listeners.isEmpty();
    }

    public void addListener(TypedEntry<DelegatingCollisionCheck> listener)
    {
        this.listeners.add(listener);
    }

    public void removeListener(TypedEntry<DelegatingCollisionCheck> listener)
    {
        this.listeners.remove(listener);
    }

    public void notifyListeners(ServerPlayer target, DamageSource source, float damageDealt, float damageTaken, boolean blocked)
    {
        // The list is created lazily, so a notification that matches no listener allocates
        // nothing.
        List<TypedEntry<DelegatingCollisionCheck>> list = null;

        // Matches are collected before any grant runs. If a grant adds or removes listeners, the
        // set is then not changed while it is being iterated.
        for (TypedEntry<DelegatingCollisionCheck> textcomponent1 : this.listeners)
        {
            if (textcomponent1.getValue().checkCollision(target, source, damageDealt, damageTaken, blocked))
            {
                if (list == null)
                {
                    list = Lists.<TypedEntry<DelegatingCollisionCheck>>newArrayList();
                }

                list.add(textcomponent1);
            }
        }

        if (list != null)
        {
            for (TypedEntry<DelegatingCollisionCheck> listener1 : list)
            {
                listener1.grantCriterion(this.world);
            }
        }
    }
}
