/*
 * Maps every valid state of a block to a model location, with subclasses supplying the location
 * for each state. putStateModels fills the shared stateMap, which keeps insertion order and
 * accumulates across calls, and returns that same map. getPropertyString renders a value map as
 * text.
 */
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

public abstract class StateMapperBase implements StateMapper
{
    protected Map<BlockState, ModelResourceLocation> stateMap = Maps.<BlockState, ModelResourceLocation>newLinkedHashMap();

    /**
     * Joins name=value pairs with commas in the map's iteration order, so a level of 2 gives
     * "level=2"; an empty map gives "normal".
     */
    public String getPropertyString(Map<ValueCodec<?>, Comparable<?>> properties)
    {
        StringBuilder stringbuilder = new StringBuilder();

        for (Map.Entry<ValueCodec<?>, Comparable<?>> entry : properties.entrySet())
        {
            if (stringbuilder.length() != 0)
            {
                stringbuilder.append(",");
            }

            ValueCodec<?> iproperty = entry.getKey();
            stringbuilder.append(iproperty.getName());
            stringbuilder.append("=");
            stringbuilder.append(this.getNameValue(iproperty, entry.getValue()));
        }

        if (stringbuilder.length() == 0)
        {
            stringbuilder.append("normal");
        }

        return stringbuilder.toString();
    }

    private <T extends Comparable<T>> String getNameValue(ValueCodec<T> property, Comparable<?> value)
    {
        // The raw cast lets getValueName accept the wildcard value, and the property's own mapping
        // supplies the text.
        return ((ValueCodec)property).getValueName((T)value);
    }

    @Override
    public Map<BlockState, ModelResourceLocation> putStateModels(Block blockIn)
    {
        for (BlockState iblockstate : blockIn.getStateContainer().getValidStates())
        {
            this.stateMap.put(iblockstate, this.getModelLocation(iblockstate));
        }

        return this.stateMap;
    }

    protected abstract ModelResourceLocation getModelLocation(BlockState state);
}
