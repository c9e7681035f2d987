/*
 * Turns a JSON block-model object into a ModelBlock. It reads elements, parent, textures, ambient
 * occlusion, display transforms and overrides, using a default for each key that is absent.
 * Elements, transforms and overrides are passed back to the Gson context, so deserializers for
 * those types must be registered with it.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class ModelDeserializer implements JsonDeserializer<ModelBlock>
{
    @Override
    public ModelBlock deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        JsonObject jsonobject = json.getAsJsonObject();
        List <BlockModelFace> list = this.readElements(context, jsonobject);
        String s = this.readParent(jsonobject);
        Map <String, String> map = this.readTextures(jsonobject);
        boolean flag = this.readAmbientOcclusion(jsonobject);
        // Without a display key the shared ItemTransforms.INSTANCE is used.
        ItemTransforms modelrotation = ItemTransforms.INSTANCE;

        if (jsonobject.has("display"))
        {
            JsonObject jsonobject1 = JsonHelper.getRequiredJsonObject(jsonobject, "display");
            modelrotation = (ItemTransforms)context.deserialize(jsonobject1, ItemTransforms.class);
        }

        List <ThresholdCheck> list1 = this.readOverrides(context, jsonobject);
        // readParent returns an empty string when the key is absent, and that becomes a null
        // location. A value such as "block/cube" becomes a ResourceLocation.
        ResourceLocation resourcelocation = s.isEmpty() ? null : new ResourceLocation(s);
        // Elements, textures and overrides are an empty list or map when their keys are missing.
        return new ModelBlock(resourcelocation, list, map, true, flag, modelrotation, list1);
    }

    protected List <ThresholdCheck> readOverrides(JsonDeserializationContext context, JsonObject object)
    {
        List <ThresholdCheck> list = Lists.newArrayList();

        if (object.has("overrides"))
        {
            // Overrides are deserialized in array order, so the list keeps the JSON order.
            for (JsonElement jsonelement : JsonHelper.getRequiredJsonArray(object, "overrides"))
            {
                list.add((ThresholdCheck)context.deserialize(jsonelement, ThresholdCheck.class));
            }
        }

        return list;
    }

    private Map <String, String> readTextures(JsonObject object)
    {
        Map <String, String> map = Maps.newHashMap();

        if (object.has("textures"))
        {
            JsonObject jsonobject = object.getAsJsonObject("textures");

            for (Map.Entry <String, JsonElement> entry : jsonobject.entrySet())
            {
                // Every texture value must be a JSON primitive, since Gson's getAsString throws
                // for objects and arrays.
                map.put(entry.getKey(), entry.getValue().getAsString());
            }
        }

        return map;
    }

    private String readParent(JsonObject object)
    {
        return JsonHelper.getStringOrDefault(object, "parent", "");
    }

    protected boolean readAmbientOcclusion(JsonObject object)
    {
        // Ambient occlusion defaults to true when the key is missing.
        return JsonHelper.getBooleanOrDefault(object, "ambientocclusion", true);
    }

    protected List <BlockModelFace> readElements(JsonDeserializationContext context, JsonObject object)
    {
        List <BlockModelFace> list = Lists.newArrayList();

        if (object.has("elements"))
        {
            // Elements are deserialized one by one in array order.
            for (JsonElement jsonelement : JsonHelper.getRequiredJsonArray(object, "elements"))
            {
                list.add((BlockModelFace)context.deserialize(jsonelement, BlockModelFace.class));
            }
        }

        return list;
    }
}
