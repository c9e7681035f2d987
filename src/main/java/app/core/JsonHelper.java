/*
 * Static helpers for reading typed values from Gson trees and for parsing JSON text. The has*
 * checks return false instead of throwing when the object is null or the member is missing or of
 * another kind. Most value types come in three layers: an element reader that checks the kind and
 * throws JsonSyntaxException, using describeElement to say what was found; a required reader that
 * throws when the key is absent; and an OrDefault reader that falls back only when the key is
 * absent. The from* parsers wrap a JsonReader with a chosen leniency and turn IOException into
 * JsonParseException.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class JsonHelper {
    public static boolean hasString(JsonObject jo, String key) {
        // Goes through hasPrimitive, so a missing member and a non-primitive member both give
        // false rather than an exception.
        return !hasPrimitive(jo, key)?false:jo.getAsJsonPrimitive(key).isString();
    }

    /**
     * Works on an element already in hand; only a primitive that holds a string gives true, so
     * numbers and booleans give false.
     */
    public static boolean isString2(JsonElement je) {
        return !je.isJsonPrimitive()?false:je.getAsJsonPrimitive().isString();
    }
    public static boolean isNumber2(JsonElement je) {
        return !je.isJsonPrimitive()?false:je.getAsJsonPrimitive().isNumber();
    }
    /**
     * Returns whether a member is a Boolean.
     */
    public static boolean hasBoolean(JsonObject jo, String key) {
        return !hasPrimitive(jo, key)?false:jo.getAsJsonPrimitive(key).isBoolean();
    }

    /**
     * Returns whether a member is an array.
     */
    public static boolean hasJsonArray(JsonObject jo, String key) {
        return !hasMember(jo, key)?false:jo.get(key).isJsonArray();
    }

    /**
     * Returns whether a member is a primitive.
     */
    public static boolean hasPrimitive(JsonObject jo, String key) {
        // A member set to JSON null is present but is not a primitive, so this gives false for it.
        return !hasMember(jo, key)?false:jo.get(key).isJsonPrimitive();
    }

    /**
     * Returns whether a member exists.
     */
    public static boolean hasMember(JsonObject jo, String key) {
        if (jo == null) {
            return false;
        } else {
            // Gson returns null from get only when the key is absent. A member holding JSON null
            // yields a JsonNull object, so this returns true for it.
            return jo.get(key) != null;
        }
    }


    public static String getString(JsonElement info, String serializedName) {
        if (info.isJsonPrimitive()) {
            // Any primitive is accepted here, not only strings: a number 5 or a boolean true comes
            // back as "5" or "true". Arrays, objects and JSON null throw.
            return info.getAsString();
        } else {
            throw new JsonSyntaxException("Expected " + serializedName + " to be a string, was " + describeElement(info));
        }
    }

    /**
     * Returns a member.
     */
    public static String getRequiredString(JsonObject jo, String key) {
        // A key that is present but holds JSON null still reaches getString, which throws and
        // reports "null (json)".
        if (jo.has(key)) {
            return getString(jo.get(key), key);
        } else {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
        }
    }

    /**
     * Returns a member.
     */
    public static String getStringOrDefault(JsonObject jo, String key, String defaultValue) {
        // The default is used only when the key is absent; a present value of the wrong kind still
        // throws.
        return jo.has(key)?getString(jo.get(key),key):defaultValue;
    }

    public static Item parseItem(JsonElement jo, String key) {
        if (jo.isJsonPrimitive()) {
            String id = jo.getAsString();
            // The primitive's text is looked up as an item name, and an unknown name throws with
            // that name quoted.
            Item item = Item.getItemByName(id);
            if (item == null) {
                throw new JsonSyntaxException("Expected " + key + " to be an item, was unknown string '" + id + "'");
            }
            return item;
        } else {
            throw new JsonSyntaxException("Expected " + key + " to be an item, was " + describeElement(jo));
        }
    }

    /**
     * Returns a member.
     */
    public static Item getItem(JsonObject jo, String key) {
        if (jo.has(key)) {
            return parseItem(jo.get(key), key);
        } else {
            throw new JsonSyntaxException("Missing " + key + ", expected to find an item");
        }
    }

    public static boolean getBoolean(JsonElement info, String serializedName) {
        if (info.isJsonPrimitive()) {
            // Any primitive passes the check. For a string or a number, Gson reads the text with
            // Boolean.parseBoolean, so "true" gives true while 1 gives false.
            return info.getAsBoolean();
        } else {
            throw new JsonSyntaxException("Expected " + serializedName + " to be a Boolean, was " + describeElement(info));
        }
    }

    /**
     * Returns a member.
     */
    public static boolean getRequiredBoolean(JsonObject jo, String key) {
        if (jo.has(key)) {
            return getBoolean(jo.get(key), key);
        } else {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a Boolean");
        }
    }

    /**
     * Returns a member.
     */
    public static boolean getBooleanOrDefault(JsonObject jo, String key, boolean defaultValue) {
        return jo.has(key) ? getBoolean(jo.get(key), key) : defaultValue;
    }

    public static float getFloat(JsonElement info, String serializedName) {
        // Unlike the string and boolean readers, this one requires a numeric primitive, so the
        // string "1.5" is rejected.
        if (!info.isJsonPrimitive() ||!info.getAsJsonPrimitive().isNumber()) {
            throw new JsonSyntaxException("Expected " + serializedName + " to be a Float, was " + describeElement(info));
        } else {
            return info.getAsFloat();
        }
    }

    /**
     * Returns a member.
     */
    public static float getRequiredFloat(JsonObject jo, String key) {
        if (jo.has(key)) {
            return getFloat(jo.get(key), key);
        } else {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a Float");
        }
    }

    /**
     * Returns a member.
     */
    public static float getFloatOrDefault(JsonObject jo, String key, float defaultValue) {
        return jo.has(key) ?  getFloat(jo.get(key), key) : defaultValue;
    }

    public static int getInt(JsonElement info, String serializedName) {
        if (!info.isJsonPrimitive() || !info.getAsJsonPrimitive().isNumber()) {
            throw new JsonSyntaxException("Expected " + serializedName + " to be a Int, was " + describeElement(info));
        } else {
            // A fractional number is narrowed to an int, so 2.7 comes back as 2.
            return info.getAsInt();
        }
    }

    /**
     * Returns a member.
     */
    public static int getRequiredInt(JsonObject jo, String key) {
        if (jo.has(key)) {
            return getInt(jo.get(key), key);
        } else {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a Int");
        }
    }

    /**
     * Returns a member.
     */
    public static int getIntOrDefault(JsonObject jo, String key, int defaultValue) {
        return jo.has(key) ?  getInt(jo.get(key), key) : defaultValue;
    }

    public static JsonObject getJsonObject(JsonElement info, String serializedName) {
        if (info.isJsonObject()) {
            return info.getAsJsonObject();
        } else {
            throw new JsonSyntaxException("Expected " + serializedName + " to be a JsonObject, was " + describeElement(info));
        }
    }

    /**
     * Returns a member.
     */
    public static JsonObject getRequiredJsonObject(JsonObject jo, String key) {
        if (jo.has(key)) {
            return getJsonObject(jo.get(key), key);
        } else {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonObject");
        }
    }

    /**
     * Returns a member.
     */
    public static JsonObject getJsonObjectOrDefault(JsonObject jo, String key, JsonObject defaultValue) {
        // The default is returned as given, including null.
        return jo.has(key) ? getJsonObject(jo.get(key), key) : defaultValue;
    }

    public static JsonArray getJsonArray(JsonElement info, String serializedName) {
        if (info.isJsonArray()) {
            return info.getAsJsonArray();
        } else {
            throw new JsonSyntaxException("Expected " + serializedName + " to be a JsonArray, was " + describeElement(info));
        }
    }

    /**
     * Returns a member.
     */
    public static JsonArray getRequiredJsonArray(JsonObject jo, String key) {
        if (jo.has(key)) {
            return getJsonArray(jo.get(key), key);
        } else {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonArray");
        }
    }

    /**
     * Returns a member.
     */
    public static JsonArray getJsonArrayOrDefault(JsonObject jo, String key, @Nullable JsonArray defaultValue) {
        return jo.has(key) ? getJsonArray(jo.get(key), key) : defaultValue;
    }

    /**
     * Only a Java null counts as missing here; a JsonNull element is handed to the context to
     * deserialize.
     */
    public static <T> T deserializeElement(@Nullable JsonElement info, String key, JsonDeserializationContext ctx, Class<? extends T> clz) {
        if (info != null) {
            return ctx.deserialize(info, clz);
        } else {
            throw new JsonSyntaxException("Missing " + key);
        }
    }

    /**
     * Returns a member.
     */
    public static <T> T deserializeMember(JsonObject jo, String key, JsonDeserializationContext ctx, Class<? extends T> clz) {
        // When the key is present, get returns a non-null element, so the missing-member branch in
        // deserializeElement is not reached from here.
        if (jo.has(key)) {
            return deserializeElement(jo.get(key), key, ctx, clz);
        } else {
            throw new JsonSyntaxException("Missing " + key);
        }
    }

    /**
     * Returns a member.
     */
    public static <T> T deserializeMemberOrDefault(JsonObject jo, String key, T defaultValue, JsonDeserializationContext ctx, Class<? extends T> clz) {
        return jo.has(key)?deserializeElement(jo.get(key), key, ctx, clz):defaultValue;
    }

    /**
     * 描述json元素的类型
     */
    public static String describeElement(JsonElement element) {
        // String.valueOf turns a Java null into "null", so this runs safely before the null check.
        // Text longer than 10 characters is cut to 10 with "..." in the middle; for example,
        // "[1,2,3,4,5,6]" becomes "[1,2...,6]".
        String gsonFormat = StringUtils.abbreviateMiddle(String.valueOf(element), "...", 10);
        if (element == null) {
            return "null (missing)";
        } else if (element.isJsonNull()) {
            return "null (json)";
        } else if (element.isJsonArray()) {
            return "an array (" + gsonFormat + ")";
        } else if (element.isJsonObject()) {
            return "an object (" + gsonFormat + ")";
        } else {
            if (element.isJsonPrimitive()) {
                JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
                if (jsonPrimitive.isNumber()) {
                    return "a number (" + gsonFormat + ")";
                }

                if (jsonPrimitive.isBoolean()) {
                    return "a boolean (" + gsonFormat + ")";
                }
            }

            // A string primitive falls through to its JSON text, quotes included.
            return gsonFormat;
        }
    }

    /**
     * 从读取器解析单个json类。
     */
    @Nullable
    public static <T> T fromReader(Gson gson, Reader reader, Class<T> clz, boolean lenient) {
        try {
            // The caller's reader is wrapped but is not closed here.
            JsonReader jsonreader = new JsonReader(reader);
            // When lenient is true, Gson's reader accepts relaxed syntax, such as comments and
            // unquoted names.
            jsonreader.setLenient(lenient);
            // An adapter gives null for a JSON null literal, which is why the result is @Nullable.
            // Empty input raises EOFException, which is an IOException, so it ends up as a
            // JsonParseException.
            T object = (T)gson.getAdapter(clz).read(jsonreader);
            return object;
        } catch (IOException ioexception) {
            // Rethrows as the unchecked JsonParseException, so callers need no throws clause.
            throw new JsonParseException(ioexception);
        }
    }
    /**
     * 从读取器解析单个json泛型。
     */
    @Nullable
    public static <T> T fromReaderType(Gson gson, Reader reader, Type type, boolean lenient) {
        try {
            JsonReader jsonreader = new JsonReader(reader);
            jsonreader.setLenient(lenient);
            // TypeToken lets a generic Type such as a parameterized list find its matching
            // adapter, which a plain Class cannot express.
            return (T)gson.getAdapter(TypeToken.get(type)).read(jsonreader);
        } catch (IOException ioexception) {
            throw new JsonParseException(ioexception);
        }
    }

    /**
     * 从字符串解析为单个json泛型。
     */
    @Nullable
    public static <T> T fromStringType(Gson gson, String json, Type type, boolean lenient) {
        // A StringReader holds no outside resource, so leaving it unclosed loses nothing.
        return fromReaderType(gson,new StringReader(json),type,lenient);
    }

    /**
     * 从字符串解析为单个json类。
     */
    @Nullable
    public static <T> T fromString(Gson gson, String json, Class<T> clz, boolean lenient) {
        return fromReader(gson,new StringReader(json),clz,lenient);
    }

    /**
     * This shortcut and the three below it each pass a leniency flag of false and forward
     * everything else unchanged.
     */
    @Nullable
    public static <T> T fromReaderTypeLenient(Gson gson, Reader reader, Type type) {
        return fromReaderType(gson, reader, type, false);
    }
    @Nullable
    public static <T> T fromStringTypeLenient(Gson gson, String json, Type type) {
        return fromStringType(gson, json, type, false);
    }
    @Nullable
    public static <T> T fromReaderLenient(Gson gson, Reader reader, Class<T> clz) {
        return fromReader(gson, reader, clz, false);
    }
    @Nullable
    public static <T> T fromStringLenient(Gson gson, String json, Class<T> clz) {
        return fromString(gson, json, clz, false);
    }
}
