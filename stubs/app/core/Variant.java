// Stand-in for the game's block model variant: which model, whether its textures stay locked when turned, and its weight among the others.
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class Variant {
   private final ResourceLocation model;
   private final boolean uvLock;
   private final int weight;

   public Variant(ResourceLocation model, boolean uvLock, int weight) {
      this.model = model;
      this.uvLock = uvLock;
      this.weight = weight;
   }

   public ResourceLocation getModel() {
      return this.model;
   }

   public boolean isUvLock() {
      return this.uvLock;
   }

   public int getWeight() {
      return this.weight;
   }

   /** Reads the one variant object it is handed: its "model", "uvlock" (false) and "weight" (1). */
   public static class Deserializer implements JsonDeserializer<Variant> {
      @Override
      public Variant deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
         JsonObject json = element.getAsJsonObject();
         return new Variant(new ResourceLocation(JsonHelper.getRequiredString(json, "model")), JsonHelper.getBooleanOrDefault(json, "uvlock", false), JsonHelper.getIntOrDefault(json, "weight", 1));
      }
   }
}
