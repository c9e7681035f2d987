/*
 * Gson adapter that writes each non-null value as the string key from the factory's toEnumKey and
 * reads a string back by looking it up in the supplied map. JSON null maps to null in both
 * directions, so a round trip depends on the map holding every key toEnumKey can produce.
 */
package app.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Nullable;

public class MapBackedTypeAdapter extends TypeAdapter
{
    final Map valueMap;
    final LowerCaseEnumAdapterFactory nameMapper;

    MapBackedTypeAdapter(LowerCaseEnumAdapterFactory factory, Map map)
    {
        nameMapper = factory;
        valueMap = map;
    }

    public void write(JsonWriter out, Object value) throws IOException
    {
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            out.value(nameMapper.toEnumKey(value));
        }
    }

    @Override
    @Nullable
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }
        else
        {
            // A string with no entry in the map reads as null rather than raising an error.
            return this.valueMap.get(in.nextString());
        }
    }
}
