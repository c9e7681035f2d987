/*
 * Looks up a key through the inherited registry and returns the value fixed at construction
 * whenever that lookup yields null.
 */
package app.core;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class DefaultMap<K, V> extends Registry2<K, V>
{
    private final V defaultValue;

    public DefaultMap(V defaultValueIn)
    {
        this.defaultValue = defaultValueIn;
    }

    @Override
    @Nonnull
    public V get(@Nullable K obj)
    {
        V v = super.get(obj);
        return (v == null ? this.defaultValue : v);
    }
}
