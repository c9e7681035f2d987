// Stand-in for the game's distance condition of advancement criteria: optional ranges on the
// horizontal and the straight-line distance; an absent condition matches every distance.
package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DistancePredicate {
   public static final DistancePredicate ANY = new DistancePredicate(null, null);
   private final float[] horizontal;
   private final float[] absolute;

   public DistancePredicate(float[] horizontal, float[] absolute) {
      this.horizontal = horizontal;
      this.absolute = absolute;
   }

   public boolean test(double x1, double y1, double z1, double x2, double y2, double z2) {
      double dx = x1 - x2;
      double dy = y1 - y2;
      double dz = z1 - z2;
      return LocationPredicate.inRange(this.horizontal, Math.sqrt(dx * dx + dz * dz)) && LocationPredicate.inRange(this.absolute, Math.sqrt(dx * dx + dy * dy + dz * dz));
   }

   public static DistancePredicate fromJson(JsonElement element) {
      if (element == null || element.isJsonNull()) {
         return ANY;
      }
      JsonObject json = element.getAsJsonObject();
      return new DistancePredicate(LocationPredicate.range(json, "horizontal"), LocationPredicate.range(json, "absolute"));
   }
}
