/*
 * A fixed-size named inventory that also keeps a map of integer properties keyed by id. It has no
 * lock code and cannot open a menu.
 */
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

public class PropertyContainer extends StackInventory implements StackHolder2
{
    private final String containerName;
    private final Map<Integer, Integer> properties = Maps.<Integer, Integer>newHashMap();

    public PropertyContainer(String containerName, ConfigNode config, int numItems)
    {
        super(config, numItems);
        this.containerName = containerName;
    }

    @Override
    public int getProperty(int id)
    {
        // An id that was never set reads as 0. getPropertyCount counts only the ids that were set,
        // so ids need not be contiguous.
        return this.properties.containsKey(id) ? ((Integer)this.properties.get(id)).intValue() : 0;
    }

    @Override
    public void setProperty(int id, int value)
    {
        this.properties.put(id, value);
    }

    @Override
    public int getPropertyCount()
    {
        return this.properties.size();
    }

    @Override
    public boolean hasStack()
    {
        return false;
    }

    /**
     * The code is ignored, so getStack keeps returning LockCode.EMPTY.
     */
    @Override
    public void setStack(LockCode code)
    {
    }

    @Override
    public LockCode getStack()
    {
        return LockCode.EMPTY;
    }

    @Override
    public String getName3()
    {
        return this.containerName;
    }

    /**
     * Callers must not ask this container for a menu, because the call always throws.
     */
    @Override
    public ContainerMenu createMenu(PlayerInventory playerInventory, AbstractPlayer player)
    {
        throw new UnsupportedOperationException();
    }
}
