// Stand-in for the game's random value range in loot JSON: a min and a max, rolled as a float or an int.
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Random;

public class FloatRange2 {
   private float min;
   private float max;

   public FloatRange2(float value) {
      this(value, value);
   }

   public FloatRange2(float min, float max) {
      this.min = min;
      this.max = max;
   }

   public boolean isInRange(int value) {
      return (float)value <= this.getMax() && (float)value >= this.getMin();
   }

   public float getMin() {
      return this.min;
   }

   public float getMax() {
      return this.max;
   }

   /** A whole number from min to max, both included. */
   public int generateInt(Random random) {
      return MathHelper.getInt(random, MathHelper.floor(this.min), MathHelper.floor(this.max));
   }

   public float generateFloat(Random random) {
      return this.min >= this.max ? this.min : random.nextFloat() * (this.max - this.min) + this.min;
   }

   /** Reads a number as that one value, or an object as its "min" and "max". */
   public static class Serializer implements JsonDeserializer<FloatRange2> {
      @Override
      public FloatRange2 deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
         if (JsonHelper.isNumber2(element)) {
            return new FloatRange2(JsonHelper.getFloat(element, "value"));
         }
         JsonObject json = JsonHelper.getJsonObject(element, "value");
         return new FloatRange2(JsonHelper.getRequiredFloat(json, "min"), JsonHelper.getRequiredFloat(json, "max"));
      }
   }
}
