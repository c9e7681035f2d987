// Stand-in for a section of the game's crash report: named details, in order.
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class CrashReport2 {
   private final String name;
   private final Map<String, Object> details = new LinkedHashMap<>();

   public CrashReport2(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }

   public Map<String, Object> getDetails() {
      return this.details;
   }

   public void addDetailValue(String key, Object value) {
      this.details.put(key, value);
   }

   public void addDetailSupplied(String key, Callable<?> supplier) {
      try {
         this.details.put(key, supplier.call());
      } catch (Throwable t) {
         this.details.put(key, t);
      }
   }

   public static String describeCoordinates(double x, double y, double z) {
      return String.format("%.2f,%.2f,%.2f", x, y, z);
   }

   public static String describeWorldPosition(int x, int y, int z) {
      // Gives only the coordinates; the game's description also names the surrounding chunk and
      // region.
      return "World: (" + x + "," + y + "," + z + ")";
   }

   public static void addBlockInfo(CrashReport2 category, BlockPos pos, BlockState state) {
      category.addDetailValue("Block", state);
      category.addDetailValue("Block location", describeWorldPosition(pos.getX(), pos.getY(), pos.getZ()));
   }

   public static void addBlockStateDetails(CrashReport2 category, BlockPos pos, BlockState state) {
      addBlockInfo(category, pos, state);
   }
}
