/*
 * Base for Gson serializers that each pair a ResourceLocation type id with the class of values
 * they handle. Subclasses turn values into JSON and back through the supplied Gson contexts, while
 * getType and getTargetClass let callers find a serializer by id or by class.
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

public abstract class AbstractJsonSerializer<T extends JsonSerializable>
{
    private final ResourceLocation type;
    private final Class<T> targetClass;

    protected AbstractJsonSerializer(ResourceLocation type, Class<T> targetClass)
    {
        this.type = type;
        this.targetClass = targetClass;
    }

    public ResourceLocation getType()
    {
        return this.type;
    }

    public Class<T> getTargetClass()
    {
        return this.targetClass;
    }

    public abstract JsonElement serialize(T value, JsonSerializationContext context);

    public abstract T deserialize(JsonElement json, JsonDeserializationContext context);
}
