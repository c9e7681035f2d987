// Stand-in for the game's number bounds in advancement JSON: an exact number, or a min and max, either may be left out.
package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import javax.annotation.Nullable;

public class SlotRange {
   public static final SlotRange UNBOUNDED = new SlotRange(null, null);
   private final Float min;
   private final Float max;

   public SlotRange(@Nullable Float min, @Nullable Float max) {
      this.min = min;
      this.max = max;
   }

   public boolean test(float value) {
      return (this.min == null || this.min <= value) && (this.max == null || this.max >= value);
   }

   public boolean testSquare(double squared) {
      return (this.min == null || (double)(this.min * this.min) <= squared) && (this.max == null || (double)(this.max * this.max) >= squared);
   }

   public static SlotRange deserialize(@Nullable JsonElement element) {
      if (element == null || element.isJsonNull()) {
         return UNBOUNDED;
      } else if (element.isJsonPrimitive()) {
         // In this stub a number written as a JSON string, such as "2", is read as 2, and so are
         // "min" and "max" strings; the game takes only JSON numbers and throws for a string.
         float value = element.getAsFloat();
         return new SlotRange(value, value);
      } else if (element.isJsonObject()) {
         JsonObject object = element.getAsJsonObject();
         Float min = object.has("min") ? object.get("min").getAsFloat() : null;
         Float max = object.has("max") ? object.get("max").getAsFloat() : null;
         return new SlotRange(min, max);
      }
      throw new JsonParseException("Expected a number or an object with min and max, was " + element);
   }
}
