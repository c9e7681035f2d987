// Stand-in for the game's location condition of advancement criteria: optional ranges on x, y and
// z; an absent condition matches every place.
package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LocationPredicate {
   public static final LocationPredicate ANY = new LocationPredicate(null, null, null);
   private final float[] x;
   private final float[] y;
   private final float[] z;

   public LocationPredicate(float[] x, float[] y, float[] z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }


   public boolean test(core.World2 world, double px, double py, double pz) {
      return inRange(this.x, px) && inRange(this.y, py) && inRange(this.z, pz);
   }

   static boolean inRange(float[] range, double value) {
      return range == null || (value >= (double)range[0] && value <= (double)range[1]);
   }

   /** A range from a number (exactly it) or an object with optional min and max. */
   static float[] range(JsonObject json, String key) {
      if (json == null || !json.has(key)) {
         return null;
      }
      JsonElement element = json.get(key);
      if (element.isJsonPrimitive()) {
         float value = element.getAsFloat();
         return new float[]{value, value};
      }
      JsonObject bounds = element.getAsJsonObject();
      float min = bounds.has("min") ? bounds.get("min").getAsFloat() : -Float.MAX_VALUE;
      float max = bounds.has("max") ? bounds.get("max").getAsFloat() : Float.MAX_VALUE;
      return new float[]{min, max};
   }

   public static LocationPredicate deserialize(JsonElement element) {
      if (element == null || element.isJsonNull()) {
         return ANY;
      }
      JsonObject json = element.getAsJsonObject();
      JsonObject position = json.has("position") ? json.getAsJsonObject("position") : null;
      return new LocationPredicate(range(position, "x"), range(position, "y"), range(position, "z"));
   }
}
