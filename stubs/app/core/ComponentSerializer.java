// Stand-in for the game's JSON form of chat text: {"text": ...}, {"translate": ..., "with": [...]}, {"score": {"name": ...,
// "objective": ..., "value": ...}} or {"selector": ...}, the style's members beside them, and the appended parts under "extra".
package app.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Gson uses this adapter for every ConfigNode type, building and reading one component tree
 * recursively, and the static helpers all go through GSON.
 */
public class ComponentSerializer implements JsonSerializer<ConfigNode>, JsonDeserializer<ConfigNode> {
   private static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(ConfigNode.class, new ComponentSerializer()).disableHtmlEscaping().create();

   @Override
   public JsonElement serialize(ConfigNode component, Type type, JsonSerializationContext context) {
      JsonObject object = new JsonObject();
      if (component instanceof TranslatableText) {
         TranslatableText translatable = (TranslatableText)component;
         object.addProperty("translate", translatable.getKey());
         if (translatable.getArgs().length > 0) {
            JsonArray with = new JsonArray();
            for (Object arg : translatable.getArgs()) {
               with.add(arg instanceof ConfigNode ? this.serialize((ConfigNode)arg, arg.getClass(), context) : new JsonPrimitive(String.valueOf(arg)));
            }
            object.add("with", with);
         }
      } else if (component instanceof ScoreComponent) {
         ScoreComponent score = (ScoreComponent)component;
         JsonObject parts = new JsonObject();
         parts.addProperty("name", score.getName());
         parts.addProperty("objective", score.getObjective());
         parts.addProperty("value", score.getScoreText());
         object.add("score", parts);
      } else if (component instanceof SelectorComponent) {
         object.addProperty("selector", ((SelectorComponent)component).getPattern());
      } else {
         // Any other kind is written as a text member here, where the game throws for a kind it
         // cannot serialize.
         object.addProperty("text", component.getText());
      }
      for (Map.Entry<String, JsonElement> member : new StyleAdapter().serialize(component.getValue(), Style.class, context).getAsJsonObject().entrySet()) {
         object.add(member.getKey(), member.getValue());
      }

      if (!component.getChildren().isEmpty()) {
         JsonArray extra = new JsonArray();
         for (ConfigNode child : component.getChildren()) {
            extra.add(this.serialize(child, child.getClass(), context));
         }
         object.add("extra", extra);
      }

      return object;
   }

   @Override
   public ConfigNode deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
      if (!json.isJsonObject()) {
         return new ComponentDeserializer().deserialize(json, type, context);
      }

      JsonObject object = json.getAsJsonObject();
      ConfigNode component;
      if (object.has("text")) {
         component = new TextComponent(object.get("text").getAsString());
      } else if (object.has("translate")) {
         Object[] args = new Object[0];
         if (object.has("with")) {
            JsonArray with = object.getAsJsonArray("with");
            args = new Object[with.size()];
            for (int i = 0; i < args.length; i++) {
               // Each argument is kept as the component read here; the game replaces one that is
               // plain text with no style or appended parts by its string.
               args[i] = this.deserialize(with.get(i), type, context);
            }
         }
         component = new TranslatableText(object.get("translate").getAsString(), args);
      } else if (object.has("score")) {
         JsonObject score = object.getAsJsonObject("score");
         if (!score.has("name") || !score.has("objective")) {
            throw new JsonParseException("A score component needs at least a name and an objective");
         }
         component = new ScoreComponent(score.get("name").getAsString(), score.get("objective").getAsString());
         if (score.has("value")) {
            ((ScoreComponent)component).setValue(score.get("value").getAsString());
         }
      } else if (object.has("selector")) {
         component = new SelectorComponent(object.get("selector").getAsString());
      } else {
         throw new JsonParseException("Don't know how to turn " + json + " into a Component");
      }
      component.setValue(new StyleAdapter().deserialize(object, Style.class, context));

      if (object.has("extra")) {
         // An empty extra array passes here, where the game rejects it as a parse error.
         for (JsonElement child : object.getAsJsonArray("extra")) {
            component.merge(this.deserialize(child, type, context));
         }
      }

      return component;
   }

   public static String toJson(ConfigNode component) {
      return GSON.toJson(component);
   }

   public static String serialize(ConfigNode component) {
      return toJson(component);
   }

   public static ConfigNode fromJson(String json) {
      return GSON.fromJson(json, ConfigNode.class);
   }

   public static ConfigNode parse(String json) {
      return fromJson(json);
   }

   public static ConfigNode deserialize(String json) {
      return fromJson(json);
   }

   public static ConfigNode fromLenientJson(String json) {
      JsonReader reader = new JsonReader(new StringReader(json));
      reader.setLenient(true);
      return GSON.getAdapter(ConfigNode.class).fromJsonTree(new com.google.gson.JsonParser().parse(reader));
   }
}
