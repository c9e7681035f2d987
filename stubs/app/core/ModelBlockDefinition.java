// Stand-in for the game's block-state file: its variants by name and its multipart cases, read through a Gson with the
// first commit's variant-list and multipart-case readers.
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class ModelBlockDefinition {
   static final Gson GSON = new GsonBuilder()
      .registerTypeAdapter(ModelBlockDefinition.class, new Deserializer())
      .registerTypeAdapter(Variant.class, new Variant.Deserializer())
      .registerTypeAdapter(ItemList2.class, new VariantListDeserializer())
      .registerTypeAdapter(VariantSelector.class, new PredicateDeserializer())
      .create();
   private final Map<String, ItemList2> variants;
   private final List<VariantSelector> multipart;

   public ModelBlockDefinition(Map<String, ItemList2> variants, List<VariantSelector> multipart) {
      this.variants = variants;
      this.multipart = multipart;
   }

   public static ModelBlockDefinition parseFromReader(Reader reader) {
      return JsonHelper.fromReader(GSON, reader, ModelBlockDefinition.class, false);
   }

   /**
    * The game's class also looks up a variant by name and throws when it is missing; this stub
    * only returns the map.
    */
   public Map<String, ItemList2> getVariants() {
      return this.variants;
   }

   public List<VariantSelector> getMultipart() {
      return this.multipart;
   }

   static class Deserializer implements JsonDeserializer<ModelBlockDefinition> {
      @Override
      public ModelBlockDefinition deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
         JsonObject json = element.getAsJsonObject();
         Map<String, ItemList2> variants = Maps.newLinkedHashMap();
         if (json.has("variants")) {
            for (Map.Entry<String, JsonElement> entry : JsonHelper.getRequiredJsonObject(json, "variants").entrySet()) {
               variants.put(entry.getKey(), (ItemList2)context.deserialize(entry.getValue(), ItemList2.class));
            }
         }
         List<VariantSelector> multipart = Lists.newArrayList();
         if (json.has("multipart")) {
            for (JsonElement part : JsonHelper.getRequiredJsonArray(json, "multipart")) {
               multipart.add((VariantSelector)context.deserialize(part, VariantSelector.class));
            }
         }
         if (variants.isEmpty() && multipart.isEmpty()) {
            throw new JsonParseException("Neither 'variants' nor 'multipart' found");
         }
         return new ModelBlockDefinition(variants, multipart);
      }
   }
}
