/*
 * Keeps data only in memory, with no save handler. Objects are stored and looked up by identifier
 * in the inherited loaded map, the class argument is ignored, saveAll does nothing, and nextId
 * always returns zero.
 */
package app.core;

import javax.annotation.Nullable;

public class NamedObjectRegistry extends DataStore
{
    public NamedObjectRegistry()
    {
        super((SaveHandler)null);
    }

    @Override
    @Nullable
    public Processor loadData(Class <? extends Processor > clazz, String dataIdentifier)
    {
        return this.loaded.get(dataIdentifier);
    }

    @Override
    public void addData(String dataIdentifier, Processor data)
    {
        this.loaded.put(dataIdentifier, data);
    }

    @Override
    public void saveAll()
    {
    }

    @Override
    public int nextId(String data)
    {
        return 0;
    }
}
