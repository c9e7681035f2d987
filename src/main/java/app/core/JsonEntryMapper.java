package app.core;

import com.google.common.base.Function;
import com.google.gson.JsonElement;

import java.util.Map;

import javax.annotation.Nullable;

public final class JsonEntryMapper implements Function<Map.Entry<String, JsonElement>, BlockMatcher>
{
    JsonEntryMapper()
    {
    }

    @Override
    @Nullable
    public BlockMatcher apply(@Nullable Map.Entry<String, JsonElement> entry)
    {
        return entry == null ? null : PredicateDeserializer.parseSingle(entry);
    }
}
